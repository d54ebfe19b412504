/*
 * Builds the sign-in form: a title, then three groups of input rows (email login, phone login,
 * email register or bind) stacked on top of each other. Every title and row sits in a
 * SigninAnimatedView whose show flag is true only for the modes its group serves, and whose index
 * counts up from 0 for the title and from 1 inside each group. The caller owns the MutableState
 * values. The same password state goes to all three groups, and the same email state goes to both
 * email groups. Row callbacks write new text straight into those states, while the forgot-password
 * and country-code actions are passed on to the caller's lambdas unchanged.
 */
package com.miratec.landador.signin.login.composeview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import com.miratec.landador.signin.login.SigninComposeActivity

@Composable
fun LoginAndRegisterView(
    modifier: Modifier,
    mode: SigninComposeActivity.Mode,
    animationLTR: Boolean,
    email: MutableState<String>,
    countryCode: MutableState<Int>,
    phoneNo: MutableState<String>,
    password: MutableState<String>,
    onForgetEmailPassword: () -> Unit,
    onForgetPhonePassword: () -> Unit,
    onSelectCountryCode: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // The title's flag is true for EMAIL_LOGIN, EMAIL_REGISTER, EMAIL_BIND and PHONE_LOGIN.
        // Any other Mode value passes false for the title too.
        SigninAnimatedView(
            show = mode == SigninComposeActivity.Mode.EMAIL_LOGIN ||
                    mode == SigninComposeActivity.Mode.EMAIL_REGISTER ||
                    mode == SigninComposeActivity.Mode.EMAIL_BIND ||
                    mode == SigninComposeActivity.Mode.PHONE_LOGIN,
            index = 0,
            animationLTR = animationLTR,
        ) {
            Text(
                text = stringResource(
                    when (mode) {
                        SigninComposeActivity.Mode.EMAIL_REGISTER -> R.string.common_sign_up_with_phone_title
                        SigninComposeActivity.Mode.EMAIL_BIND -> R.string.common_bind_email
                        else -> R.string.common_log_in
                    }
                ),
                modifier = Modifier.padding(start = 44.dp),
                color = landadorColor.textMain,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(25.dp))
        // TopStart places all three groups at the same origin, so they overlap, and their show
        // flags decide between them. Each group is wrapped in a Column so it gets the ColumnScope
        // its extension function needs, for example Modifier.align(Alignment.End) on the
        // forgot-password row.
        Box(contentAlignment = Alignment.TopStart) {
            Column {
                EmailLoginView(mode, animationLTR, email, password, onForgetEmailPassword)
            }
            Column {
                PhoneLoginView(
                    mode,
                    animationLTR,
                    countryCode,
                    phoneNo,
                    password,
                    onForgetPhonePassword,
                    onSelectCountryCode
                )
            }
            Column {
                EmailRegisterView(mode, animationLTR, email, password)
            }
        }
    }
}

@Composable
fun ColumnScope.PhoneLoginView(
    mode: SigninComposeActivity.Mode,
    animationLTR: Boolean,
    countryCode: MutableState<Int>,
    phoneNo: MutableState<String>,
    password: MutableState<String>,
    onForgetPhonePassword: () -> Unit,
    onSelectCountryCode: () -> Unit
) {
    // All four phone rows use the same flag, PHONE_LOGIN, with indices 1 to 4.
    SigninAnimatedView(
        show = mode == SigninComposeActivity.Mode.PHONE_LOGIN,
        index = 1,
        animationLTR = animationLTR,
    ) {
        // The row gets only the current code and reports a tap through onSelectCountryCode. For a
        // new code to appear, the caller must write it into countryCode.
        CountryCodeInputView(
            countryCode.value,
            { onSelectCountryCode() })
    }
    Spacer(modifier = Modifier.height(10.dp))
    SigninAnimatedView(
        show = mode == SigninComposeActivity.Mode.PHONE_LOGIN,
        index = 2,
        animationLTR = animationLTR,
    ) {
        // The check lambda reads countryCode.value and phoneNo.value each time it runs, so it
        // always checks the latest pair rather than the values at composition.
        PhoneInputView(
            phoneNo.value, { verifyPhoneFormat(countryCode.value, phoneNo.value) },
            { phoneNo.value = it })
    }
    Spacer(modifier = Modifier.height(10.dp))
    SigninAnimatedView(
        show = mode == SigninComposeActivity.Mode.PHONE_LOGIN,
        index = 3,
        animationLTR = animationLTR,
    ) {
        PasswordInputView(
            password.value,
            { password.value = it })
    }
    Spacer(modifier = Modifier.height(5.dp))
    SigninAnimatedView(
        show = mode == SigninComposeActivity.Mode.PHONE_LOGIN,
        index = 4,
        animationLTR = animationLTR,
        modifier = Modifier.align(Alignment.End)
    ) {
        // Modifier order matters. The outer end padding of 25dp sits outside the clickable area,
        // while the inner 5dp padding is inside it and widens the touch target around the text.
        Text(
            text = stringResource(R.string.common_forgot_password),
            modifier = Modifier
                .padding(end = 25.dp)
                .clickable { onForgetPhonePassword() }
                .padding(5.dp),
            color = landadorColor.subTextColor,
            fontSize = 12.sp
        )
    }

}

@Composable
fun ColumnScope.EmailLoginView(
    mode: SigninComposeActivity.Mode,
    animationLTR: Boolean,
    email: MutableState<String>,
    password: MutableState<String>,
    onForgetEmailPassword: () -> Unit
) {
    // Each email-login row is tied to EMAIL_LOGIN alone, so this group gets a false flag in every
    // other mode.
    SigninAnimatedView(
        show = mode == SigninComposeActivity.Mode.EMAIL_LOGIN,
        index = 1,
        animationLTR = animationLTR,
    ) {
        EmailInputView(email.value, { email.value = it })
    }
    Spacer(modifier = Modifier.height(10.dp))
    SigninAnimatedView(
        show = mode == SigninComposeActivity.Mode.EMAIL_LOGIN,
        index = 2,
        animationLTR = animationLTR,
    ) {
        PasswordInputView(
            password.value,
            { password.value = it })
    }
    Spacer(modifier = Modifier.height(5.dp))
    SigninAnimatedView(
        show = mode == SigninComposeActivity.Mode.EMAIL_LOGIN,
        index = 3,
        animationLTR = animationLTR,
        modifier = Modifier.align(Alignment.End)
    ) {
        Text(
            text = stringResource(R.string.common_forgot_password),
            modifier = Modifier
                .padding(end = 25.dp)
                .clickable { onForgetEmailPassword() }
                .padding(5.dp),
            color = landadorColor.subTextColor,
            fontSize = 12.sp
        )
    }
}

@Composable
fun ColumnScope.EmailRegisterView(
    mode: SigninComposeActivity.Mode,
    animationLTR: Boolean,
    email: MutableState<String>,
    password: MutableState<String>
) {
    // Register and bind share these rows, with no forgot-password link. Because email and password
    // are the same state objects the login groups use, text typed in one mode is still there after
    // switching to another.
    SigninAnimatedView(
        show = mode == SigninComposeActivity.Mode.EMAIL_REGISTER || mode == SigninComposeActivity.Mode.EMAIL_BIND,
        index = 1,
        animationLTR = animationLTR,
    ) {
        EmailInputView(email.value, { email.value = it })
    }
    Spacer(modifier = Modifier.height(10.dp))
    SigninAnimatedView(
        show = mode == SigninComposeActivity.Mode.EMAIL_REGISTER || mode == SigninComposeActivity.Mode.EMAIL_BIND,
        index = 2,
        animationLTR = animationLTR,
    ) {
        PasswordInputView(
            password.value,
            { password.value = it })
    }
}

/*
 * Lays out the password-reset step of sign-in as a column of four animated sections: an empty
 * first slot, a verification message naming the phone number, an SMS code input, and a password
 * input. The caller owns phone, password and smsCode as MutableState, and edits are written
 * straight into those states rather than reported through callbacks. Each section gets the same
 * RESET_PASSWORD flag and animationLTR, and its own index from 0 to 3.
 */
package com.miratec.landador.signin.login.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import com.miratec.landador.signin.login.SigninComposeActivity
import com.miratec.landador.util.buildBmstyleAnnotated

@Composable
fun PhoneSetPasswordView(
    modifier: Modifier, mode: SigninComposeActivity.Mode, animationLTR: Boolean,
    phone: MutableState<String>,
    password: MutableState<String>,
    smsCode: MutableState<String>,
    resendSms: () -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Index 0 is given an empty body, so the later sections keep indices 1 to 3.
        SigninAnimatedView(mode == SigninComposeActivity.Mode.RESET_PASSWORD, 0, animationLTR = animationLTR) {
        }
        Spacer(modifier = Modifier.height(20.dp))
        SigninAnimatedView(mode == SigninComposeActivity.Mode.RESET_PASSWORD, 1, animationLTR = animationLTR) {
            // Read inside the section because buildBmstyleAnnotated needs a Context, and the
            // string resource is formatted with the current phone.value.
            val context = LocalContext.current
            Text(
                text = buildBmstyleAnnotated(
                    context, stringResource(
                        R.string.signin_verification_phone, phone.value
                    )
                ),
                modifier = Modifier.padding(horizontal = 35.dp),
                color = landadorColor.subTextColor,
                fontSize = 14.sp
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        SigninAnimatedView(mode == SigninComposeActivity.Mode.RESET_PASSWORD, 2, animationLTR = animationLTR) {
            // Each new code typed is stored into smsCode; resendSms is passed through unchanged.
            SmsCodeInputView(
                smsCode.value,
                { newCode -> smsCode.value = newCode },
                resendSms
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        SigninAnimatedView(mode == SigninComposeActivity.Mode.RESET_PASSWORD, 3, animationLTR = animationLTR) {
            // Password rules are shown only while the password field has focus
            var focused by remember { mutableStateOf(false) }
            Column {
                PasswordInputView(
                    password.value,
                    { password.value= it },
                    { focused = it }
                )
                if (focused) {
                    // Receives the MutableState itself rather than its value.
                    VerifyPasswordView(password)
                }
            }
        }
    }
}

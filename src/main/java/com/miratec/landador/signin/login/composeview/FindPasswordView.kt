/*
 * Draws the first reset step for both account types from one composable. mode decides which inputs
 * show, and the email input and the phone inputs sit in one Box at the same top-start corner, each
 * wrapped in SigninAnimatedView with its own show flag. Typed text goes straight into the caller's
 * MutableState holders. The country field only reports taps through onSelectCountry, and the
 * chosen code later arrives through countryCode.
 */
package com.miratec.landador.signin.login.composeview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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

/**
 * First step of "forgot password": the account to reset, an email in EMAIL_FIND_PASSWORD, a
 * calling code and phone number in PHONE_FIND_PASSWORD. The main button of the screen sends it.
 * Laid out like LoginAndRegisterView, whose states it shares.
 */
@Composable
fun FindPasswordView(
    modifier: Modifier,
    mode: SigninComposeActivity.Mode,
    animationLTR: Boolean,
    email: MutableState<String>,
    countryCode: MutableState<Int>,
    phoneNo: MutableState<String>,
    onSelectCountry: () -> Unit
) {
    // Any mode other than these two leaves both flags false, so the title and every input are
    // hidden.
    val emailMode = mode == SigninComposeActivity.Mode.EMAIL_FIND_PASSWORD
    val phoneMode = mode == SigninComposeActivity.Mode.PHONE_FIND_PASSWORD
    Column(modifier = modifier) {
        // The title shows in either reset mode at index 0, ahead of the inputs at indexes 1 and 2.
        SigninAnimatedView(
            show = emailMode || phoneMode,
            index = 0,
            animationLTR = animationLTR,
        ) {
            Text(
                text = stringResource(R.string.common_forgot_password),
                modifier = Modifier.padding(start = 44.dp),
                color = landadorColor.textMain,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(25.dp))
        // Both columns share the Box's top-start corner, so the email and phone fields occupy the
        // same space, and only the one whose show flag is true appears.
        Box(contentAlignment = Alignment.TopStart) {
            Column {
                SigninAnimatedView(show = emailMode, index = 1, animationLTR = animationLTR) {
                    EmailInputView(email.value, { email.value = it })
                }
            }
            Column {
                SigninAnimatedView(show = phoneMode, index = 1, animationLTR = animationLTR) {
                    CountryCodeInputView(countryCode.value, { onSelectCountry() })
                }
                // This spacer sits outside any animated view, so it stays in the phone column in
                // both modes.
                Spacer(modifier = Modifier.height(10.dp))
                SigninAnimatedView(show = phoneMode, index = 2, animationLTR = animationLTR) {
                    // The check reads countryCode.value and phoneNo.value when it is called, not
                    // when this is composed, so it always sees the current input.
                    PhoneInputView(
                        phoneNo.value, { verifyPhoneFormat(countryCode.value, phoneNo.value) },
                        { phoneNo.value = it })
                }
            }
        }
    }
}

/*
 * Renders the sign-in panel shown when an entered e-mail address or phone number already has an
 * account or has none. Everything sits inside SigninAnimatedView, whose visibility flag is derived
 * from four modes and whose direction comes from animationLTR. Within it, the mode decides which
 * account value is echoed, which status message and button label appear, and whether a
 * forgot-password link is offered. The button and the link only forward clicks to the caller's
 * callbacks. The account line reads the MutableState values during composition, so when the caller
 * changes email or phoneNo, the shown text recomposes.
 */
package com.miratec.landador.signin.login.composeview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import com.miratec.landador.signin.login.SigninComposeActivity

/**
 * The email and phoneNo states are only read here, never written. The caller owns them and decides
 * what each click means for the current mode.
 */
@Composable
fun AccountExceptionView(
    modifier: Modifier,
    mode: SigninComposeActivity.Mode,
    animationLTR: Boolean,
    email: MutableState<String>,
    phoneNo: MutableState<String>,
    onAccountException: () -> Unit,
    onForgetAccount: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The flag is true only for the four account-exception modes, so any other mode passes
        // false. The zero delay is passed through unchanged.
        SigninAnimatedView(
            visible = mode == SigninComposeActivity.Mode.EMAIL_ACCOUNT_EXIST
                    || mode == SigninComposeActivity.Mode.PHONE_ACCOUNT_EXIST
                    || mode == SigninComposeActivity.Mode.EMAIL_ACCOUNT_NOT_FOUND
                    || mode == SigninComposeActivity.Mode.PHONE_ACCOUNT_NOT_FOUND,
            delayTimeMillis = 0,
            animationLTR = animationLTR,
            content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Phone modes show the phone number, all others the e-mail address
                    val account =
                        if (mode != SigninComposeActivity.Mode.PHONE_ACCOUNT_EXIST
                            && mode != SigninComposeActivity.Mode.PHONE_ACCOUNT_NOT_FOUND
                        ) {
                            // Both e-mail modes land here. So does any mode outside the four,
                            // because only the two phone modes are tested.
                            email
                        } else {
                            phoneNo
                        }
                    // The 45dp start padding is shared with the status message, so the two lines
                    // align as one block.
                    Text(
                        text = account.value,
                        modifier = Modifier.padding(start = 45.dp),
                        color = landadorColor.textMain,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Both NOT_FOUND modes share one message. EMAIL_ACCOUNT_EXIST gets its own
                    // string, and PHONE_ACCOUNT_EXIST, like any other mode, falls to the generic
                    // exist string.
                    val existAccount = stringResource(
                        id =
                            if (mode == SigninComposeActivity.Mode.EMAIL_ACCOUNT_NOT_FOUND
                                || mode == SigninComposeActivity.Mode.PHONE_ACCOUNT_NOT_FOUND
                            ) {
                                R.string.common_account_not_exist
                            } else if (mode == SigninComposeActivity.Mode.EMAIL_ACCOUNT_EXIST) {
                                R.string.common_email_exist
                            } else {
                                R.string.common_account_exist
                            }
                    )
                    // An alpha of 0.3 dims the status message beneath the bold account value.
                    Text(
                        text = existAccount,
                        modifier = Modifier
                            .padding(start = 45.dp)
                            .alpha(0.3f),
                        color = landadorColor.textMain,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.height(35.dp))
                    // The horizontal padding comes before background and clickable, so both the
                    // pill fill and the touch area are inset 30dp on each side. A 22dp corner
                    // radius is half of the 44dp height, which gives fully rounded ends.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .padding(horizontal = 30.dp)
                            .background(
                                landadorColor.themeColor,
                                shape = RoundedCornerShape(22.dp)
                            )
                            .clickable {
                                // One callback serves every mode, so the caller must check the
                                // mode to tell sign-up from log-in.
                                onAccountException()
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(
                                id = when {
                                    // NOT_FOUND is tested first, so PHONE_ACCOUNT_NOT_FOUND gets
                                    // the sign-up label rather than the phone log-in one.
                                    mode == SigninComposeActivity.Mode.EMAIL_ACCOUNT_NOT_FOUND
                                        || mode == SigninComposeActivity.Mode.PHONE_ACCOUNT_NOT_FOUND
                                    -> {
                                        R.string.common_sign_up_with_email_another
                                    }
                                    mode == SigninComposeActivity.Mode.PHONE_ACCOUNT_EXIST -> {
                                        R.string.common_log_in_with_phone
                                    }
                                    else -> {
                                        // EMAIL_ACCOUNT_EXIST reaches this branch, as would any
                                        // mode the earlier branches don't match.
                                        R.string.common_login_with_email
                                    }
                                }
                            ),
                            color = landadorColor.whiteForce,
                            style = TextStyle(
                                fontSize = 16.sp, fontWeight = FontWeight.Normal,
                            )
                        )

                    }
                    // The link is hidden only for the two NOT_FOUND modes, where there is no
                    // password to recover.
                    if (!(mode == SigninComposeActivity.Mode.EMAIL_ACCOUNT_NOT_FOUND
                                || mode == SigninComposeActivity.Mode.PHONE_ACCOUNT_NOT_FOUND)
                    ) {
                        // The 25dp end padding is applied before clickable and stays outside the
                        // touch area. The 5dp padding after clickable enlarges the touch target
                        // around the small text. align(End) pins the link to the column's end
                        // edge.
                        Text(
                            text = stringResource(id = R.string.common_forgot_password),
                            modifier = Modifier
                                .padding(end = 25.dp)
                                .align(Alignment.End)
                                .clickable { onForgetAccount() }
                                .padding(5.dp),
                            color = landadorColor.subTextColor,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        )
    }
}

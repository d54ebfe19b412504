/*
 * Draws the confirmation page shown after a reset mail is sent: a title, a line naming the
 * address, and a rounded button. All three sit in one SigninAnimatedView, so they appear and
 * disappear together when visible changes, with animationLTR passed through unchanged. The caller
 * supplies the email text and decides, through onClick, what the button does.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R

/**
 * The "mail sent" page of the email password reset: names the address the reset mail went to and
 * offers the way back to log-in ([onClick]).
 */
@Composable
fun EmailVerifyView(
    modifier: Modifier,
    visible: Boolean,
    animationLTR: Boolean,
    email: String,
    onClick: () -> Unit
) {
    Column(modifier = modifier) {
        // A delay of 0 starts the animation as soon as visible changes; the whole inner column is
        // the animated content.
        SigninAnimatedView(visible = visible, delayTimeMillis = 0, animationLTR = animationLTR) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(R.string.signin_email_sent_title),
                    modifier = Modifier.padding(start = 44.dp),
                    color = landadorColor.textMain,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(15.dp))
                // email fills the format argument of signin_email_sent, so the text always names
                // the address the caller passed.
                Text(
                    text = stringResource(R.string.signin_email_sent, email),
                    modifier = Modifier.padding(horizontal = 45.dp),
                    color = landadorColor.subTextColor,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.height(35.dp))
                // The modifier order sets both the size and the touch area. The padding comes
                // before the background, so the drawn pill is inset 30dp on each side. clickable
                // comes after the background, so only that inset pill responds to taps. A height
                // of 44dp with a 22dp corner radius gives fully round ends.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .padding(horizontal = 30.dp)
                        .background(landadorColor.themeColor, shape = RoundedCornerShape(22.dp))
                        .clickable { onClick() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button is labelled with common_login_with_email, while onClick alone
                    // decides where the tap leads.
                    Text(
                        text = stringResource(R.string.common_login_with_email),
                        color = landadorColor.whiteForce,
                        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
                    )
                }
            }
        }
    }
}

/*
 * Draws the control for switching between phone and email login: a small caption between two short
 * dividers, above a pill-shaped button whose icon and label name the other login mode. Everything
 * is wrapped in SigninAnimatedView, which gets a mode check and the animationLTR direction. The
 * view keeps no state. A tap only calls switchMode, so the caller must change mode and recompose
 * before the button shows the new target.
 */
package com.miratec.landador.signin.login.composeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import com.miratec.landador.signin.login.SigninComposeActivity

/**
 * The given modifier gets 22dp of horizontal padding before it is passed on, so any padding the
 * caller already set adds to it.
 */
@Composable
fun SigninModeView(
    modifier: Modifier,
    mode: SigninComposeActivity.Mode,
    animationLTR: Boolean,
    switchMode: () -> Unit
) {
    // This first argument is true only for PHONE_LOGIN and EMAIL_LOGIN, and false for every other
    // Mode.
    SigninAnimatedView(
        mode == SigninComposeActivity.Mode.PHONE_LOGIN || mode == SigninComposeActivity.Mode.EMAIL_LOGIN,
        0,
        modifier.padding(horizontal = 22.dp),
        animationLTR
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Divider(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(30.dp),
                    thickness = 1.dp,
                    color = landadorColor.dividerColor2
                )
                // weight(1f) gives the caption all the width left after the two fixed 30dp
                // dividers and their 10dp start paddings, so it stays centred between them.
                Text(
                    text = stringResource(R.string.swtich_to_other_methods),
                    modifier = Modifier.weight(1f),
                    color = landadorColor.subTextColor,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                    )
                )
                // On this divider the start padding is the gap after the caption, matching the
                // 10dp the first divider keeps from the row edge.
                Divider(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(30.dp),
                    thickness = 1.dp,
                    color = landadorColor.dividerColor2
                )
            }
            // The button below is 50dp tall with 25dp corners, which is half its height, so both
            // ends are full semicircles; the whole row is the click target.
            Spacer(Modifier.height(10.dp))
            // switch btn
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .border(
                        1.dp,
                        colorResource(R.color.border),
                        RoundedCornerShape(25.dp)
                    )
                    .clickable { switchMode() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the mode to switch to: PHONE_LOGIN gets the email icon, while EMAIL_LOGIN
                // and any other mode get the phone icon.
                Image(
                    painter = painterResource(
                        id = if (mode == SigninComposeActivity.Mode.PHONE_LOGIN) {
                            R.drawable.sign_icon_email
                        } else {
                            R.drawable.sign_icon_phone
                        }
                    ), contentDescription = ""
                )
                // The label uses the same PHONE_LOGIN test as the icon, so the two always name the
                // same target mode.
                Text(
                    modifier = Modifier.padding(start = 10.dp),
                    text = stringResource(
                        id = if (mode == SigninComposeActivity.Mode.PHONE_LOGIN) {
                            R.string.common_login_with_email
                        } else {
                            R.string.common_log_in_with_phone
                        }
                    ),
                    color = landadorColor.textMain,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            // Leaves a 25dp gap between the button and whatever the caller places below this view.
            Spacer(Modifier.height(25.dp))
        }
    }
}

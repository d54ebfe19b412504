/*
 * A password text field whose text is owned by the caller: edits and focus changes are sent back
 * through callbacks. Two remembered flags, focus and clear-text visibility, live only inside this
 * composable. Together with whether the password is empty, they decide what overlay sits on the
 * field's right edge. While focused, a show/hide toggle appears. While unfocused, a check or cross
 * from CommonUtil.isPassword appears. Empty text shows neither.
 */
package com.miratec.landador.signin.login.composeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import com.miratec.landador.util.CommonUtil

/**
 * The field always displays exactly password. A caller that does not write onValueChange's input
 * back into password will see typing have no visible effect. A null onFocusChange just skips the
 * focus report.
 */
@Composable
fun PasswordInputView(
    password: String,
    onValueChange: (String) -> Unit,
    onFocusChange: ((Boolean) -> Unit)? = null
) {
    // Written only by onFocusChanged. It selects between the toggle overlay and the validity
    // overlay.
    val focused = remember {
        mutableStateOf(false)
    }

    // Starts false, so the text is masked by PasswordVisualTransformation until the toggle is
    // tapped. The state is lost when the composable leaves composition.
    val passwordVisible = remember {
        mutableStateOf(false)
    }

    // The overlay images come after the TextField, so they draw on top of it and receive taps
    // first. align(CenterEnd) pins them to the box's right edge.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        TextField(
            value = password,
            onValueChange = { input ->
                onValueChange(input)
            },
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .fillMaxWidth()
                .height(60.dp)
                .onFocusChanged {
                    // The local flag is stored before the callback, so the caller sees the same
                    // focus value that the overlay choice uses.
                    focused.value = it.isFocused
                    onFocusChange?.invoke(focused.value)
                },
            textStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 15.sp),
            label = { Text(text = stringResource(R.string.login_password_placeholder), color = landadorColor.themeColor) },
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = landadorColor.textMain,
                backgroundColor = landadorColor.white,
                cursorColor = landadorColor.textMain,
                focusedIndicatorColor = landadorColor.transparent,
                unfocusedIndicatorColor = landadorColor.transparent,
                focusedLabelColor = landadorColor.themeColor,
                unfocusedLabelColor = Color(0xFF616161),
            ),
            maxLines = 1,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        )
        // While focused: toggle for showing/hiding the password
        if (focused.value && password.isNotEmpty()) {
            // The icon reflects the current state, and a tap flips it. For example, with visible
            // true the show icon appears, and a tap sets false, so the next recomposition masks
            // the text again.
            if (passwordVisible.value) {
                // Modifier order matters here. The 55dp box is clickable before the inner 20dp
                // padding, so the whole 55dp square takes taps while the icon draws in 55 − 2×20 =
                // 15dp. The 45dp end padding places it 15dp inside the field's 30dp side padding.
                Image(painter = painterResource(R.drawable.btn_login_password_show),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 45.dp)
                        .width(55.dp)
                        .height(55.dp)
                        .align(Alignment.CenterEnd)
                        .clickable {
                            passwordVisible.value = false
                        }
                        .padding(20.dp)
                )
            } else
                Image(painter = painterResource(R.drawable.btn_login_password_hide),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 45.dp)
                        .width(55.dp)
                        .height(55.dp)
                        .align(Alignment.CenterEnd)
                        .clickable {
                            passwordVisible.value = true
                        }
                        .padding(20.dp)
                )
        // While not focused: validity indicator for the entered password
        } else if (!focused.value && password.isNotEmpty()) {
            // Validity is judged only after focus leaves. This keeps the mark from changing on
            // every keystroke while the user types.
            if (CommonUtil.isPassword(password)) {
                Image(
                    painter = painterResource(R.drawable.icon_login_check_right_big_new),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 45.dp)
                        .width(35.dp)
                        .height(35.dp)
                        .padding(10.dp)
                        .align(Alignment.CenterEnd)
                )
            } else {
                // Uses the same geometry as the check mark: 35 − 2×10 = 15dp drawn. Neither mark
                // is clickable.
                Image(
                    painter = painterResource(R.drawable.icon_login_check_wrong_big),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 45.dp)
                        .width(35.dp)
                        .height(35.dp)
                        .padding(10.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }
}

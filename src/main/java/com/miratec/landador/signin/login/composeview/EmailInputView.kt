/*
 * Shows an email text field with a status icon on its right edge, driven by the caller's text and
 * a local focus flag. The caller owns the text: edits and clears go out through onValueChange, and
 * the field shows only what comes back as email. While focused with text, a clear icon appears.
 * Once unfocused, a check or cross icon appears, depending on verifyEmailFormat, which runs length
 * and byte checks before deferring to CommonUtil.isEmail.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import com.miratec.landador.util.CommonUtil

@Composable
fun EmailInputView(email: String, onValueChange: (String) -> Unit) {
    // Kept across recompositions and set only by onFocusChanged below; it decides which icon
    // branch runs.
    var focused by remember { mutableStateOf(false) }

    // The Box lets an icon be drawn over the text field; each icon is placed with
    // align(CenterEnd).
    Box(
        modifier = Modifier, contentAlignment = Alignment.TopStart
    ) {
        // The field is controlled, so typed text shows only after the caller passes the updated
        // value back as email.
        TextField(
            value = email,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.padding(horizontal = 30.dp)
                .fillMaxWidth()
                .height(60.dp)
                .onFocusChanged { focused = it.isFocused },
            textStyle = TextStyle(
                fontSize = 15.sp, fontWeight = FontWeight.Medium
            ),
            label = {
                Text(
                    "Email Address",
                    fontFamily = FontFamily.Default
                )
            },
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = landadorColor.textMain,
                backgroundColor = landadorColor.white,
                focusedIndicatorColor = landadorColor.transparent,
                unfocusedIndicatorColor = landadorColor.transparent,
                cursorColor = landadorColor.textMain,
                focusedLabelColor = landadorColor.themeColor,
                unfocusedLabelColor = Color(0xFF616161),
            )
        )

        // With an empty email neither branch matches, so no icon shows whether focused or not.
        if (focused && email.length > 0) {
            //如果输入框聚焦有输入，显示圆圈x图标
            Image(
                painter = painterResource(id = R.drawable.ic_popup_icon_close2),
                contentDescription = "",
                Modifier
                    .padding(0.dp, 0.dp, 45.dp, 0.dp)
                    .width(35.dp)
                    .height(35.dp)
                    .padding(10.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = { onValueChange("") })
            )
        } else if (focused.not() && email.length > 0) {
            // Validation runs only after focus leaves the field, and it runs again on every
            // recomposition while unfocused.
            if (verifyEmailFormat(email)) {
                // Both result icons use the same layout as the clear icon: 35dp wide minus 10dp
                // padding on each side leaves a 15dp image, and the 45dp end padding places it
                // inside the field's 30dp horizontal inset.
                Image(
                    painter = painterResource(id = R.drawable.icon_login_check_right_big_new),
                    contentDescription = "",
                    Modifier
                        .padding(0.dp, 0.dp, 45.dp, 0.dp)
                        .width(35.dp)
                        .height(35.dp)
                        .padding(10.dp)
                        .align(Alignment.CenterEnd)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.icon_login_check_wrong_big),
                    contentDescription = "",
                    Modifier
                        .padding(0.dp, 0.dp, 45.dp, 0.dp)
                        .width(35.dp)
                        .height(35.dp)
                        .padding(10.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }
}

//邮箱格式验证：最后一个 . 之后的后缀长度需为 2 到 4，@ 之前只能是单字节字符，其余交给 CommonUtil 校验。
fun verifyEmailFormat(email: String): Boolean {
    val localPart = email.split("@").firstOrNull()
    // This takes the text after the last dot anywhere in the string. For "a@b" there is no dot, so
    // the suffix is "a@b" (length 3), which passes this check.
    val domainSuffix = email.split(".").lastOrNull()
    // toByteArray encodes as UTF-8, so any non-ASCII character in the local part makes the byte
    // count exceed the char count. An empty email yields suffix "" (length 0) and fails.
    return if (domainSuffix == null || domainSuffix.length < 2 || domainSuffix.length >= 5 || (localPart?.toByteArray()?.size
            ?: 0) != localPart?.length
    ) {
        false
    } else {
        CommonUtil.isEmail(email)
    }
}

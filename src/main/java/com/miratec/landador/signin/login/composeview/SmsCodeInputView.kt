/*
 * Puts a tappable "resend" link inside the trailing end of the SMS code text field by stacking
 * both in one Box, so the link sits over the field rather than beside it. The field keeps no text
 * of its own: each edit is filtered and handed to onChange, and the screen shows a change only
 * when the caller passes it back as code. The link's only effect is to call resend.
 */
package com.miratec.landador.signin.login.composeview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R

/**
 * Field for the SMS code of the reset-password step, with a "resend" link at its end. The text
 * belongs to the caller: [code] is shown and every edit goes to [onChange].
 */
@Composable
fun SmsCodeInputView(code: String, onChange: (String) -> Unit, resend: () -> Unit) {
    // The Box takes its size from the field, which is 60dp tall and fills the width minus 30dp on
    // each side, so CenterEnd on the link means vertically centred inside that 60dp band.
    Box(contentAlignment = Alignment.TopStart) {
        // A pasted "12 34" reaches onChange as "1234". If the caller ignores the update, the field
        // keeps showing the old code.
        TextField(
            value = code,
            // Only digits are kept, since the code is sent as a number.
            onValueChange = { onChange(it.filter { c -> c.isDigit() }) },
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .fillMaxWidth()
                .height(60.dp),
            textStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium),
            label = { Text(text = stringResource(R.string.signin_sms_code)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            maxLines = 1,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = landadorColor.textMain,
                backgroundColor = landadorColor.white,
                cursorColor = landadorColor.textMain,
                focusedIndicatorColor = landadorColor.transparent,
                unfocusedIndicatorColor = landadorColor.transparent,
                focusedLabelColor = landadorColor.themeColor,
                unfocusedLabelColor = Color(0xFF616161),
            )
        )
        // The 40dp end padding is applied before clickable, so it is not tappable and keeps the
        // link 10dp inside the field's 30dp edge. The 5dp padding applied after clickable enlarges
        // the tap area around the text.
        Text(
            text = stringResource(R.string.signin_resend_code),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 40.dp)
                .clickable { resend() }
                .padding(5.dp),
            color = landadorColor.themeColor,
            fontSize = 13.sp
        )
    }
}

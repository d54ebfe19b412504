/*
 * Draws a single-line phone number field with a status icon on its right, and checks a phone
 * number's format for a country code. PhoneInputView keeps no copy of the text. The caller owns
 * phoneNo and gets every edit through onValueChange, so the field shows only what the caller
 * passes back. A local focus flag picks the icon: a clear button while focused with text, or a
 * check or cross from the caller's verify lambda once focus leaves. verifyPhoneFormat adds a
 * leading-digit and length rule for country code 86 before the shared mobile-number check.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import com.miratec.landador.util.CommonUtil

@Composable
fun PhoneInputView(
    phoneNo: String,
    verify: ( ) -> Boolean,
    onValueChange: ( String ) -> Unit
) {
    // Focus is remembered across recompositions and starts false, so a number filled in before the
    // field gets focus shows its check or cross straight away.
    val isFocus = remember {
        mutableStateOf( false )
    }
    Box( contentAlignment = Alignment.TopStart ) {
        TextField(
            value = phoneNo,
            onValueChange = {
                onValueChange( it )
            },
            modifier = Modifier
                .padding( horizontal = 30.dp )
                .fillMaxWidth()
                .height( 60.dp )
                .onFocusChanged {
                    // Writing this state from the field's focus events makes the icon branch below
                    // recompose when focus moves in or out.
                    isFocus.value = it.isFocused
                },
            textStyle = TextStyle( fontSize = 15.sp, fontWeight = FontWeight.Medium ),
            label = {
                Text(
                    text = stringResource( id = R.string.login_26 ),
                    color = Color.Unspecified
                )
            },
            maxLines = 1,
            shape = RoundedCornerShape( 4.dp ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = landadorColor.textMain,
                backgroundColor = landadorColor.white,
                cursorColor = landadorColor.textMain,
                focusedIndicatorColor = landadorColor.transparent,
                unfocusedIndicatorColor = landadorColor.transparent,
                focusedLabelColor = landadorColor.themeColor,
                unfocusedLabelColor = Color( 0xff616161 )
            )
        )
        // The icons sit on top of the field inside the Box. The 45dp end padding keeps them inside
        // the field, which itself has 30dp of horizontal padding.
        if ( isFocus.value && phoneNo.isNotEmpty() ) {
            // Clear button while editing
            Image(
                painter = painterResource( id = R.drawable.ic_popup_icon_close2 ),
                contentDescription = "",
                modifier = Modifier
                    .padding( top = 0.dp, end = 45.dp )
                    .width( 35.dp )
                    .height( 35.dp )
                    .padding( 10.dp )
                    .align( Alignment.CenterEnd )
                    .clickable {
                         // Clearing goes through the same callback as typing, so the caller's
                         // value becomes empty and this button disappears on the next
                         // recomposition.
                         onValueChange( "" )
                    }
            )
        } else if ( !isFocus.value ) {
            // An empty field without focus shows no icon, and verify is not called.
            if ( phoneNo.isNotEmpty() ) {
                // verify is called during composition, once on every recomposition while the field
                // is unfocused and holds text.
                if (verify()) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_login_check_right_big_new),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 0.dp, end = 45.dp)
                            .width(35.dp)
                            .height(35.dp)
                            .padding(10.dp)
                            .align(Alignment.CenterEnd)
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.icon_login_check_wrong_big),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 0.dp, end = 45.dp)
                            .width(35.dp)
                            .height(35.dp)
                            .padding(10.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
            }
        }
    }
}

/**
 * Text made only of whitespace returns false before CommonUtil is reached.
 */
fun verifyPhoneFormat( countryCode: Int, phoneNo: String ): Boolean {
    if ( phoneNo.trim().isEmpty() ) {
        return false
    }
    // For code 86 the text must start with "1" and be exactly 11 characters long, counted without
    // trimming. For example, "1" followed by ten digits goes on to isMobilePhoneNum, while a
    // 10-character entry returns false at once.
    return if (countryCode == 86) {
        if (phoneNo.startsWith("1") && phoneNo.length == 11) {
            CommonUtil.isMobilePhoneNum(phoneNo)
        } else {
            false
        }
    } else {
        // Every other country code relies only on CommonUtil.isMobilePhoneNum, with no length rule
        // here.
        CommonUtil.isMobilePhoneNum(phoneNo)
    }
}

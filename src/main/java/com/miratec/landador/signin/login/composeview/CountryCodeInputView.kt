package com.miratec.landador.signin.login.composeview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import com.miratec.landador.signin.country.CountryCodeList

/**
 * The calling-code field of the phone form, drawn like the text fields beside it. It only shows
 * [code]; a tap calls [onClick], which opens the country list, and the picked code comes back to
 * the caller.
 */
@Composable
fun CountryCodeInputView(code: Int, onClick: () -> Unit) {
    // The country's name comes from the loaded list; a code not in the list shows only "+code".
    val countryName = CountryCodeList.countryChildList.firstOrNull { it.code == code }?.text
    Column(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .height(60.dp)
            .background(landadorColor.white, RoundedCornerShape(4.dp))
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.signin_country_region),
            color = Color(0xFF616161),
            fontSize = 12.sp
        )
        Text(
            text = if (countryName.isNullOrEmpty()) "+$code" else "+$code  $countryName",
            color = landadorColor.textMain,
            style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
        )
    }
}

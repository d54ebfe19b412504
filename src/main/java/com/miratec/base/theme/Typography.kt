/*
 * Declares the Poppins font family from bundled font resources, plus TextStyles at four weights
 * that set no size, so callers supply fontSize themselves.
 */
package com.miratec.base.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.miratec.landador.base.R

/**
 * Each weight maps to one resource file, and a weight not listed here resolves to the nearest
 * available file.
 */
val Poppins = FontFamily(
    Font(R.font.poppins_black, FontWeight.Black),
    Font(R.font.poppins_bold, FontWeight.Bold),
    Font(R.font.poppins_light, FontWeight.Light),
    Font(R.font.poppins_medium, FontWeight.Medium),
    Font(R.font.poppins_regular, FontWeight.Normal),
    Font(R.font.poppins_semibold, FontWeight.SemiBold),
)

val poppinsRegular = TextStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = Poppins
)

val poppinsMedium = TextStyle(
    fontWeight = FontWeight.Medium,
    fontFamily = Poppins
)

val poppinsSemiBold = TextStyle(
    fontWeight = FontWeight.SemiBold,
    fontFamily = Poppins
)

val poppinsBold = TextStyle(
    fontWeight = FontWeight.Bold,
    fontFamily = Poppins
)

/**
 * This family holds only the Medium file, so every weight renders from that one font.
 */
val PoppinsMedium = FontFamily(Font(R.font.poppins_medium, FontWeight.Medium))

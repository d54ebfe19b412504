package com.miratec.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val lightThemeColor = Color(0xFF61C097)

val lightTextMain = Color(0xFF2D2D2D)

val lightNormalBackgroundColor = Color(0xFFF8F8F8)

val lightTransparent = Color(0x00000000)

/**
 * This has the same value as LightThemeColor, so the accent color stays the same in both themes.
 */
val darkThemeColor = Color(0xFF61C097)

val darkTextMain = Color(0xFFF2F2F2)

//暗黑背景
val darkNormalBackgroundColor = Color(0xFF191E24)

//暗黑二级背景
val darkNormalSecondaryBackground = Color(0xFF29313B)


val darkTransparent = Color(0x00000000)

//浅色主题配色
val lightLandadorColor = FastingColor(
  Color(0xFFFF7873),
  Color(0xFFFFA9A9),
  Color(0xFFFF928E),
  Color(0xFFFFEE29),
  Color(0xFF2D2D2D),
  Color(0xFF2D2D2D),
  Color(0xFFF0F1F1),
  Color(0xFFFFFFFF),
  Color(0xFFFFFFFF),
  Color(0xFFFFFFFF),
  Color(0x262D2D2D),
  Color(0xFF37404C),
  Color(0xFFE3E3E3),
  Color(0x802D2D2D),
  Color(0x0C2D2D2D),
  Color(0xFFF8F8F8),
  Color(0x0D2D2D2D),
  Color(0xFFFFFFFF),
  Color(0xFFFFFFFF),
  Color(0x00000000),
  Color(0x76000000),
  Color(0xFF888888),
  Color(0xFF000000),
  Color(0xFFFFA146),
  Color(0xFFFF9320),
  Color(0xFFFF5D20),
  Color(0xFFA954FF),
  Color(0xFFF4F4F4),
  Color(0xFF5E97FF),
  Color(0xFF8694E5),
  Color(0xFFB8B8B8),
  Color(0xFFDEE6F2),
  Color(0xFFEEEEEE),
  Color(0xFFF5BC7F),
  Color(0xFF5399FF),
  Color(0xFFADC83F),
  Color(0xFFF09C70),
  Color(0xFFFEA146),
  Color(0xFFDCF0EB),
  Color(0xFFE6EDF5),
  Color(0xFFF7F5F8),
  Color(0xFFFEF2D7),
  Color(0xFFFFFA00),
  Color(0xFFF8F9F9),
  Color(0xFFE3F8F8),
  Color(0xFFFFF5EA),
  Color(0xFFC8C8C8),
  Color(0xFFA1D49E),
  Color(0xFFF8C98D),
  Color(0xFFADA0FA),
  Color(0xFFF4A7A7),
  Color(0xFFD1ECC7),
  Color(0xFF78E18E),
  Color(0xFFFAFAFA),
  Color(0xFFE9FFED),
  Color(0xFFEFF8F4),
  Color(0xFFFFD016),
  Color(0xFFFFFFFF),
)


/**
 * The default is lightLandadorColor, so a read without a provider gets the light colors. That palette
 * is built from positional arguments, so their order must follow FastingColor's parameters.
 * Because this local is static, providing a new value recomposes the whole subtree below the
 * provider.
 */
val LocalLandadorColor: ProvidableCompositionLocal<FastingColor> = staticCompositionLocalOf {
  lightLandadorColor
}

/**
 * Returns the nearest provided palette. It can only be read during composition.
 */
val landadorColor: FastingColor
  @Composable get() = LocalLandadorColor.current

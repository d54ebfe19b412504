/*
 * Builds the app's Compose theme from Material 3 color schemes, default shapes and a Poppins-based
 * typography, and LandadorTheme applies it. LandadorTheme first provides the preview flag and the
 * Landador color set through composition locals, then wraps the content in MaterialTheme with the
 * light scheme. Any composable inside can therefore read both the custom locals and the Material
 * values.
 */
package com.miratec.base.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Primary and secondary share one color, as do onPrimary and onSecondary, so Material components
 * tint alike whichever role they use.
 */
private val lightColorScheme = lightColorScheme(
    primary = lightThemeColor,
    onPrimary = lightTextMain,
    secondary = lightThemeColor,
    onSecondary = lightTextMain,
    background = lightNormalBackgroundColor,
    surface = lightTransparent
)

/**
 * Unlike the light scheme, secondary here takes a background color rather than the theme color.
 */
private val darkColorScheme = darkColorScheme(
    primary = darkThemeColor,
    onPrimary = darkTextMain,
    secondary = darkNormalSecondaryBackground,
    onSecondary = darkTextMain,
    background = darkNormalBackgroundColor,
    surface = darkTransparent
)

private val shapes = Shapes()

private val titleStyle =
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.ExtraBold, fontFamily = Poppins)
private val subtitleStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = Poppins)
private val bodyStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = Poppins)
private val bodyMediumStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, fontFamily = Poppins)
private val captionStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = Poppins)
private val smallStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = Poppins)

/**
 * Maps the local styles onto Material slots, so MaterialTheme.typography.bodyLarge gives 15sp
 * Medium Poppins and bodySmall gives 12sp; only titleLarge is ExtraBold, and the rest are Medium.
 */
val FastingTypography = Typography(
    titleLarge = titleStyle,
    titleMedium = subtitleStyle,
    titleSmall = bodyStyle,
    bodyLarge = bodyMediumStyle,
    bodyMedium = captionStyle,
    bodySmall = smallStyle,
)

/**
 * Defaults to false when no LandadorTheme is above. Being static, a changed value recomposes the
 * whole provided subtree rather than tracking individual reads.
 */
val LocalPreview: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

@Composable
fun LandadorTheme(isPreview: Boolean = false, content: @Composable () -> Unit) {
    // The locals are provided outside MaterialTheme so content sees the preview flag and the
    // Landador colors alongside the Material theme.
    CompositionLocalProvider(
        LocalPreview provides isPreview,
        LocalLandadorColor provides lightLandadorColor
    ) {
        MaterialTheme(
            colorScheme = lightColorScheme,
            shapes = shapes,
            typography = FastingTypography,
            content = content
        )
    }
}

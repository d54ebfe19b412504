package com.miratec.landador.signin.link

import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import kotlin.math.max
import kotlin.math.roundToInt

// Pieces of LinkAccountActivity's button area, the same as SigninComposeActivity's SigninLayout
// and SigninButton draw inline.

/**
 * Layout of the spacer under the button: as tall as the keyboard less the status bar and less the
 * part of the screen already below the spacer ([keyboardSize]), so the button rides on the
 * keyboard.
 */
fun signinLayoutPlacement(
    ime: WindowInsets,
    statusBars: WindowInsets,
    keyboardSize: MutableState<Int>
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val wh = max(ime.getBottom(this) - keyboardSize.value - statusBars.getTop(this), 0)
    val placeable = measurable.measure(constraints.copy(minHeight = wh, maxHeight = wh))
    layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
    }
}

/**
 * Records the gap between the spacer's bottom edge and the bottom of the screen, which the
 * placement above subtracts on the next pass.
 */
fun signinPositioned(
    configuration: Configuration,
    keyboardSize: MutableState<Int>
): (LayoutCoordinates) -> Unit = {
    // dp to px: dp * densityDpi / DisplayMetrics.DENSITY_DEFAULT.
    val screenHeight = configuration.screenHeightDp * configuration.densityDpi / DisplayMetrics.DENSITY_DEFAULT
    keyboardSize.value = max(screenHeight - it.positionInRoot().y.roundToInt() - it.size.height, 0)
}

@Composable
fun signinButtonLabel(enabled: Boolean) {
    Text(
        text = stringResource(id = R.string.common_next),
        color = if (enabled) landadorColor.whiteForce else landadorColor.white,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}

/** The spinner the button shows while the keyboard is open. */
@Composable
fun signinButtonProgress() {
    CircularProgressIndicator(color = landadorColor.whiteForce)
}

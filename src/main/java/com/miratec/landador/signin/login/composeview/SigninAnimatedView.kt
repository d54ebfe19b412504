package com.miratec.landador.signin.login.composeview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows or hides the content of one row of the sign-in form, sliding in from the side the
 * user moves towards ([animationLTR]); rows further down ([index]) start a little later.
 */
@Composable
fun SigninAnimatedView(
    show: Boolean,
    index: Int,
    modifier: Modifier = Modifier,
    animationLTR: Boolean,
    content: @Composable () -> Unit
) {
    AnimatedRow(show, index * 60, animationLTR, modifier, content)
}

@Composable
fun SigninAnimatedView(
    visible: Boolean,
    delayTimeMillis: Int,
    animationLTR: Boolean,
    content: @Composable () -> Unit
) {
    AnimatedRow(visible, delayTimeMillis, animationLTR, Modifier, content)
}

@Composable
private fun AnimatedRow(
    visible: Boolean,
    delayTimeMillis: Int,
    animationLTR: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val direction = if (animationLTR) 1 else -1
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(300, delayTimeMillis)) +
            slideInHorizontally(tween(300, delayTimeMillis)) { it / 4 * direction },
        exit = fadeOut(tween(200)) + slideOutHorizontally(tween(200)) { -it / 4 * direction }
    ) {
        content()
    }
}

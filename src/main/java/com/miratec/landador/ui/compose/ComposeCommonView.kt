/*
 * Plays a Lottie animation loaded from an asset path, optionally with an image folder for its
 * embedded bitmaps. The composition is loaded and remembered, a progress state animates it for the
 * requested iterations, and LottieAnimation draws each frame at that progress.
 */
package com.miratec.landador.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieFromAssert(
    assertRes: String,
    imageAssetsFolder: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    iterations: Int = LottieConstants.IterateForever,
    modifier: Modifier = Modifier
) {
    val composition = rememberLottieComposition(
        LottieCompositionSpec.Asset(assertRes),
        imageAssetsFolder = imageAssetsFolder
    )
    // Progress is driven from composition.value, which stays null until loading finishes; by
    // default the animation loops forever via IterateForever.
    val progress by animateLottieCompositionAsState(
        composition.value,
        iterations = iterations
    )
    LottieAnimation(
        composition = composition.value,
        progress = progress,
        contentScale = contentScale,
        modifier = modifier
    )
}

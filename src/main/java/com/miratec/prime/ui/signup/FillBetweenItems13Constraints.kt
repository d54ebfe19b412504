/*
 * Stretches a composable vertically from 10 dp below item1's top to 10 dp above item3's bottom,
 * and centers it horizontally within item1's start and end.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FillBetweenItems13Constraints(
    val item1: ConstrainedLayoutReference,
    val item3: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(item1.top, margin = 10.dp)
            bottom.linkTo(item3.bottom, margin = 10.dp)
            start.linkTo(item1.start)
            end.linkTo(item1.end)
            // fillToConstraints makes the height the distance between those two anchors rather
            // than the content's own height.
            height = Dimension.fillToConstraints
        }
    }
}

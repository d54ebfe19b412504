/*
 * Places a composable 10 dp below item3's top and centers it horizontally between item3's start
 * and end, with no bottom link, so it keeps its own height.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class MatchItem3Constraints(val item3: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(item3.top, margin = 10.dp)
            start.linkTo(item3.start)
            end.linkTo(item3.end)
        }
    }
}

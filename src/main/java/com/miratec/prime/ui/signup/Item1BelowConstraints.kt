/*
 * Anchors a composable 25 dp from the parent's start and 41 dp below item1's bottom, with no end
 * or height link, so it keeps its wrap-content size.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class Item1BelowConstraints(val item1: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 25.dp)
            top.linkTo(item1.bottom, margin = 41.dp)
        }
    }
}

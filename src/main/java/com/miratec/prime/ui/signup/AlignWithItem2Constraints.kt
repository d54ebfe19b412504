/*
 * Places a composable 15 dp to the right of item2's end and, by linking both its top and bottom to
 * item2, centers it vertically on item2.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AlignWithItem2Constraints(val item2: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(item2.end, margin = 15.dp)
            top.linkTo(item2.top)
            bottom.linkTo(item2.bottom)
        }
    }
}

/*
 * Places a composable 15 dp to the right of item3's end and, by linking both its top and bottom to
 * item3, centers it vertically on item3.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AlignWithItem3Constraints(val item3: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(item3.end, margin = 15.dp)
            top.linkTo(item3.top)
            bottom.linkTo(item3.bottom)
        }
    }
}

/*
 * Spans a composable across the parent with 20 dp on each side and places it 8 dp below titleRef's
 * bottom.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BelowTitleConstraints(val titleRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Bias 0 holds it at the start margin when it is narrower than the space, and
            // preferredWrapContent lets it wrap its content but shrink to stay within both
            // margins.
            linkTo(parent.start, parent.end, startMargin = 20.dp, endMargin = 20.dp, bias = 0f)
            top.linkTo(titleRef.bottom, margin = 8.dp)
            width = Dimension.preferredWrapContent
        }
    }
}

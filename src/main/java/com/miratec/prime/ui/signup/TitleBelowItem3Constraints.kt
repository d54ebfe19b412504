/*
 * Positions a composable 5 dp below titleRef3's bottom, inside the horizontal band that runs from
 * item3's end to the parent's end.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TitleBelowItem3Constraints(
    val titleRef3: ConstrainedLayoutReference,
    val item3: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(titleRef3.bottom, margin = 5.dp)
            // Bias 0 keeps it against item3 with a 15 dp gap, and preferredWrapContent lets it
            // wrap its content but shrink rather than cross the 20 dp end margin.
            linkTo(item3.end, parent.end, startMargin = 15.dp, endMargin = 20.dp, bias = 0f)
            width = Dimension.preferredWrapContent
        }
    }
}

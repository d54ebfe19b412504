/*
 * Pins a view to the parent's start with a 15 dp margin and centres it vertically; the period
 * column uses it.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object PriceViewStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start, margin = 15.dp)
        constraint.top.linkTo(constraint.parent.top)
        constraint.bottom.linkTo(constraint.parent.bottom)
    }

}

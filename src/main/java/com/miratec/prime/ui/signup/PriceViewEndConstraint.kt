/*
 * Pins a view to the parent's end with a 10 dp margin and centres it vertically between the
 * parent's top and bottom.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object PriceViewEndConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(constraint.parent.end, margin = 10.dp)
        constraint.top.linkTo(constraint.parent.top)
        constraint.bottom.linkTo(constraint.parent.bottom)
    }

}

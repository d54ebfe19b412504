/*
 * Pins a view to the parent's end with a 10 dp margin and centres it vertically between
 * popularRef's bottom edge and the parent's bottom.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PriceViewPopularEndConstraint(private val popularRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(constraint.parent.end, margin = 10.dp)
        constraint.top.linkTo(popularRef.bottom)
        constraint.bottom.linkTo(constraint.parent.bottom)
    }

}

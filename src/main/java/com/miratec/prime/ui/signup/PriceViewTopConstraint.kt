/*
 * Links only a view's top edge to the parent's top and leaves the other edges unconstrained.
 */
package com.miratec.prime.ui.signup

import androidx.constraintlayout.compose.ConstrainScope

object PriceViewTopConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.top.linkTo(constraint.parent.top)
    }

}

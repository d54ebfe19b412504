/*
 * Pins a composable to the parent's top and sets its height from its width at 375:308, so 375 dp
 * wide gives 308 dp tall.
 */
package com.miratec.prime.ui.signup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object RatioBoxConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            height = Dimension.ratio("375:308")
        }
    }
}

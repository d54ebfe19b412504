/*
 * Insets a composable 20 dp from the parent's start and 45 dp from its top, leaving its size to
 * its content.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ParentInsetConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 20.dp)
            top.linkTo(parent.top, margin = 45.dp)
        }
    }
}

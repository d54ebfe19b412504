/*
 * Places a composable 25 dp from the parent's start and 21.5 dp below subtitleRef's bottom, with
 * no end or height link, so it keeps its measured size.
 */
package com.miratec.prime.ui.signup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SubtitleBelowConstraints(val subtitleRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 25.dp)
            top.linkTo(subtitleRef.bottom, margin = 21.5.dp)
        }
    }
}

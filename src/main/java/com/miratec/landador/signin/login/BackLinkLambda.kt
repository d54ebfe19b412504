/*
 * Supplies a ConstraintLayout constraint block that places its element 16dp from the parent's
 * start edge, directly under backRef's bottom edge.
 */
package com.miratec.landador.signin.login

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class BackLinkLambda(private val backRef: ConstrainedLayoutReference) : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 16.dp)
        // No margin here, so the element sits flush against backRef.
        constrainAs.top.linkTo(backRef.bottom)
    }

}

package com.miratec.landador.signin.login

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class IconLinkLambda(private val backgroundRef: ConstrainedLayoutReference) : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // The negative margin pulls this element 30dp up, overlapping the bottom of backgroundRef.
        constrainAs.top.linkTo(backgroundRef.bottom, (-30).dp)
    }

}

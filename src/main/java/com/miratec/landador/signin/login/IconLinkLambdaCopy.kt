package com.miratec.landador.signin.login

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

/**
 * Same constraints as IconLinkLambda: parent start, and 30dp up into backgroundRef's bottom.
 */
internal class IconLinkLambdaCopy(private val backgroundRef: ConstrainedLayoutReference) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(backgroundRef.bottom, (-30).dp)
    }

}

package com.miratec.landador.signin.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class SigninModeLinkLambda(private val signinModeRef: ConstrainedLayoutReference, private val positionState: MutableState<Boolean>) :
    Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Sits above the sign-in mode row when the position flag is set, otherwise at the parent's bottom
        if(positionState.value) {
            constrainAs.bottom.linkTo(signinModeRef.top, 5.dp)
        }
        else {
            constrainAs.bottom.linkTo(constrainAs.parent.bottom, 25.dp)
        }
    }

}

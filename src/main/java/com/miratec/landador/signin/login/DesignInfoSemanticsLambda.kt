/*
 * Semantics block that attaches the given ConstraintLayout Measurer to a node as its
 * designInfoProvider property.
 */
package com.miratec.landador.signin.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

/**
 * The same Measurer instance is assigned on every invocation.
 */
class DesignInfoSemanticsLambda(private val measurer: Measurer) :
    Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}

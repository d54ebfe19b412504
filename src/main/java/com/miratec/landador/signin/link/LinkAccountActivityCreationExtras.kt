package com.miratec.landador.signin.link

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] for `by viewModels`: the producer's extras if given,
 * otherwise the activity's default ones.
 */
class LinkAccountActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * A null producer falls back to the activity's default extras. A given producer's extras are
     * used as returned.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

/*
 * Renders one price row inside a ConstraintLayout by implementing the compiled composable shape
 * (composer, change flags) directly. Each call either skips or resets the shared
 * ConstraintLayoutScope and runs the content lambda with flags derived from realChanged.
 * Afterwards it calls onHelpersChanged if the scope's helper hash changed. The content places the
 * period column through PriceViewStartConstraint and the fee column through
 * PriceViewEndConstraint.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // helpersHashCode is @PublishedApi internal in ConstraintLayoutScope

package com.miratec.prime.ui.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.miratec.base.theme.PoppinsMedium
import com.miratec.base.theme.landadorColor
import com.miratec.landador.prime.R
import com.miratec.prime.model.SkuDetailsModel
import com.miratec.prime.util.PrimeDataUtil

/**
 * The scope is reset on every call that is not skipped, so the refs the content creates are
 * rebuilt each time.
 */
class PriceViewConstraintContent(
    private val constraintScope: ConstraintLayoutScope,
    private val realChanged: Int,
    private val onHelpersChanged: () -> Unit,
    private val activity: PrimeSignUpActivity,
    private val sku: SkuDetailsModel,
) : Function2<Composer, Int, Unit> {

    // Period and total fee on the start side, monthly fee on the end side.
    private val content: @Composable ConstraintLayoutScope.() -> Unit = {
        val refs = createRefs()
        val periodRef = refs.component1()
        val feeRef = refs.component2()
        Column(modifier = Modifier.constrainAs(periodRef, PriceViewStartConstraint),
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            Text(text = activity.getPeriod(LocalContext.current, sku.plan),
                color = landadorColor.textMain,
                fontSize = 16.sp,
                fontFamily = PoppinsMedium)
            // Monthly plans show only the period. Other plans add a dimmer line with the total fee
            // from PrimeDataUtil.
            if (sku.type != SkuDetailsModel.TYPE.MONTHLY) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = PrimeDataUtil.getTotalFee(sku),
                    color = landadorColor.textMain.copy(alpha = 0.5f),
                    fontSize = 13.sp,
                    fontFamily = PoppinsMedium)
            }
        }
        Column(modifier = Modifier.constrainAs(feeRef, PriceViewEndConstraint),
            horizontalAlignment = Alignment.End) {
            Text(text = PrimeDataUtil.getPreMonthFee(LocalContext.current, sku),
                color = landadorColor.textMain,
                fontSize = 16.sp,
                fontFamily = PoppinsMedium)
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = stringResource(R.string.prime_permonth),
                color = landadorColor.textMain.copy(alpha = 0.5f),
                fontSize = 13.sp,
                fontFamily = PoppinsMedium)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The call skips only when changed and 0xb equals 2 and the composer allows skipping. For
        // example, changed 2 gives 2 xor 2 = 0 and can skip, while changed 3 gives 1 and always
        // runs.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Read before the reset, so that it can be compared with the hash after the content has
        // run.
        val helpersHashCode = constraintScope.helpersHashCode
        constraintScope.reset()
        // Shifts the caller's flags right by three, keeps the bits in 0x70, then sets 8. For
        // example, realChanged 0x100 becomes 0x20 and then 0x28.
        val contentChanged = ((realChanged shr 3) and 0x70) or 8
        // A composable lambda with a receiver compiles to a function taking the receiver, the composer and the change flags
        @Suppress("UNCHECKED_CAST")
        (content as (ConstraintLayoutScope, Composer, Int) -> Unit)(constraintScope, composer, contentChanged)
        // A different hash means the content changed the scope's helpers, so the owner is told
        // through the callback.
        if (constraintScope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }

}

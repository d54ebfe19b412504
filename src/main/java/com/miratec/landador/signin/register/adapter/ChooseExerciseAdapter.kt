/*
 * Binds each ChooseExerciseModel to a row of the exercise choice list, showing its text, image and
 * selected state.
 */
package com.miratec.landador.signin.register.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miratec.landador.signin.R
import com.miratec.landador.signin.register.entity.ChooseExerciseModel

class ChooseExerciseAdapter :
    BaseQuickAdapter<ChooseExerciseModel, BaseViewHolder>(R.layout.item_recycler_choose_exercise) {

    override fun convert(holder: BaseViewHolder, item: ChooseExerciseModel) {
        holder.setText(R.id.tv_exercise_problem, item.content)
        holder.setImageResource(R.id.iv_exercise, item.drawableId)
        // Read on every bind, so a changed isSelected shows only after this row is bound again.
        holder.getView<ConstraintLayout>(R.id.content).isSelected = item.isSelected
    }
}

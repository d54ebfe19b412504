/*
 * Binds each FocusAreaChooseModel to one row of item_recycler_choose_features and shows its
 * content text.
 */
package com.landador.other.focusarea.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landador.other.focusarea.entity.FocusAreaChooseModel
import com.miratec.landador.other.R

class FocusAreaAdapter : BaseQuickAdapter<FocusAreaChooseModel, BaseViewHolder>(R.layout.item_recycler_choose_features) {
    override fun convert(helper: BaseViewHolder, item: FocusAreaChooseModel) {
        helper.setText(R.id.tv_item_features_problem, item.content)
        // Copying isSelected into the view's selected state lets state-based styling show the
        // choice once the row is rebound.
        helper.getView<TextView>(R.id.tv_item_features_problem).isSelected = item.isSelected
    }
}

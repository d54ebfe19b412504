/*
 * Shows emotions read-only, each with its selected icon and its name, and has no selection logic.
 * When the list holds exactly one item, that row uses a separate single-item layout; otherwise
 * every row uses the normal layout.
 */
package com.miratec.module.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miratec.bodystatus.model.EmotionInfo
import com.miratec.landador.record.databinding.ItemDiaryHomeEmotionBinding
import com.miratec.landador.record.databinding.ItemDiaryHomeEmotionSingleBinding
import com.miratec.landador.ui.BaseAdapter
import com.miratec.landador.util.view.setImageRes

class DiaryHomeEmotionAdapter(context: Context) : BaseAdapter<EmotionInfo>(context) {

    /**
     * View type for the single-item layout; it differs from 0, the type every other row gets.
     */
    val TYPE_SINGLE = -3

    override fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  if(viewType == TYPE_SINGLE) {
            ViewHolderSingle(ItemDiaryHomeEmotionSingleBinding.inflate(layoutInflater, parent, false))
        } else {
            ViewHolder(ItemDiaryHomeEmotionBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun toBindViewHolder(holder: RecyclerView.ViewHolder, item: EmotionInfo, position: Int) {
        // Both holders fill the same icon and text, but they need separate branches because their
        // bindings are different generated classes.
        if(holder is ViewHolder) {
            with(holder.binding) {
                ivIcon.setImageRes(item.selectedIcon)
                tvText.text = context.getString(item.nameRes)
            }
        } else if(holder is ViewHolderSingle) {
            with(holder.binding) {
                ivIcon.setImageRes(item.selectedIcon)
                tvText.text = context.getString(item.nameRes)
            }
        }

    }

    /**
     * The view type depends on the list size, not the position: a dataSize of 1 gives TYPE_SINGLE
     * (-3), and a dataSize of 3 gives 0 for all rows.
     */
    override fun getViewType(position: Int): Int {
        if(dataSize == 1) return TYPE_SINGLE
        return 0
    }

    class ViewHolder(val binding: ItemDiaryHomeEmotionBinding): RecyclerView.ViewHolder(binding.root)
    class ViewHolderSingle(val binding: ItemDiaryHomeEmotionSingleBinding): RecyclerView.ViewHolder(binding.root)
}

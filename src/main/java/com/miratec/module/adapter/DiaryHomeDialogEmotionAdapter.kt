/*
 * Lists emotions in a dialog and lets the user tap them to select or deselect, either one at a
 * time or several, depending on the constructor flag. Selection state is kept on each item's
 * select field within data, so the getters, setSelectData and the tap handler all read and write
 * the same list. Each change to that state is followed by notifyDataSetChanged so every row
 * redraws its icon from select.
 */
package com.miratec.module.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miratec.bodystatus.model.EmotionInfo
import com.miratec.landador.record.databinding.ItemDiaryHomeDialogEmotionBinding
import com.miratec.landador.ui.BaseAdapter
import com.miratec.landador.util.view.click
import com.miratec.landador.util.view.setImageRes

/**
 * When isEditMode is false, taps do nothing and the selection can change only through
 * setSelectData.
 */
class DiaryHomeDialogEmotionAdapter(context: Context, private val canMultipleChoice: Boolean, private var isEditMode: Boolean = true) : BaseAdapter<EmotionInfo>(context) {

    var onItemClickListener: (() -> Unit)? = null

    fun getSelectEmotions(): List<EmotionInfo> {
        return data.filter { it.select }
    }

    fun getSelectValue(): Int {
        // Adds up the type values of the selected items; for example, selected types 1 and 4 give
        // 5.
        return data.filter { it.select }.sumOf { it.type }
    }

    fun getSelectList(): List<Int> {
        return data.filter { it.select }.map { it.type }
    }

    /**
     * Only marks items whose type matches one in the given list as selected; it never clears
     * existing selections, and incoming types with no match are ignored.
     */
    fun setSelectData(data: List<EmotionInfo>) {
        data.forEach { item ->
            this.data.forEach {
                if(item.type == it.type) {
                    it.select = true
                }
            }
        }

        notifyDataSetChanged()
    }

    override fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  ViewHolder(
            ItemDiaryHomeDialogEmotionBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun toBindViewHolder(holder: RecyclerView.ViewHolder, item: EmotionInfo, position: Int) {
        with((holder as ViewHolder).binding) {
            tvText.text = context.getString(item.nameRes)
            // The icon is picked from select on every bind, so a full refresh is enough to show
            // any selection change.
            if(item.select) {
                ivIcon.setImageRes(item.selectedIcon)
            } else {
                ivIcon.setImageRes(item.normalIcon)
            }

            rlBox.click {
                if(!isEditMode) return@click

                if(item.select) {
                    item.select = false
                } else {
                    // In single choice every item is cleared first, so at most one stays selected;
                    // tapping the selected item deselects it and leaves none selected.
                    if(!canMultipleChoice) {
                        data.forEach { it.select = false }
                    }
                    item.select = true
                }

                // Runs after select has been updated, so the listener sees the new state through
                // the getters.
                onItemClickListener?.invoke()
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(val binding: ItemDiaryHomeDialogEmotionBinding): RecyclerView.ViewHolder(binding.root)
}

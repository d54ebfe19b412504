/*
 * Bottom-anchored, full-width dialog that shows a list of strings, with a divider between rows.
 * The strings are read from the arguments bundle in initArgument and handed to the adapter in
 * initView. Tapping a row passes its position to onItemClickListener and then dismisses the
 * dialog. The cancel view dismisses without calling the listener.
 */
package com.miratec.landador.ui.dialog.simple

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miratec.landador.common.R
import com.miratec.landador.common.databinding.DialogBottomListBinding
import com.miratec.landador.ui.BaseAdapter
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click

class BottomListDialog : BaseMVVMDialogFragment<DialogBottomListBinding>() {
    private var list: List<String> = listOf()
    /**
     * Lazy because requireContext only works once the fragment is attached, so the adapter must
     * first be touched from a view callback.
     */
    private val adapter: BottomListAdapter by lazy { BottomListAdapter(requireContext()) }
    /**
     * Receives the tapped row's index into the strings list; when null, a tap only dismisses.
     */
    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun initArgument(arguments: Bundle?) {
        super.initArgument(arguments)
        // Missing arguments or a missing key both give an empty list, so the dialog then shows no
        // rows.
        list = arguments?.getStringArrayList("bundle_key_data") ?: listOf()
    }

    override fun setDialogLayoutParams(params: WindowManager.LayoutParams) {
        // The animation style goes on the dialog window itself, while width and gravity are
        // written into the params passed in.
        dialog?.window?.run {
            attributes.windowAnimations = R.style.DiaryDialogStyle
        }
        params.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            rvDialogBottomList.adapter = adapter
            rvDialogBottomList.layoutManager = LinearLayoutManager(requireContext())
            adapter.setData(list)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvDialogBottomListCancel.click { dismiss() }
    }

    inner class BottomListAdapter(context: Context) : BaseAdapter<String>(context) {
        override fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.dialog_bottom_item,
                    parent,
                    false
                )
            )
        }

        override fun toBindViewHolder(holder: RecyclerView.ViewHolder, item: String, position: Int) {
            val viewHolder = holder as ViewHolder
            viewHolder.tvContent.text = data[position]
            holder.itemView.click {
                // The listener runs before dismiss, so it can still act while the dialog is
                // showing.
                onItemClickListener?.invoke(position)
                dismiss()
            }

            // Reads the outer dialog's list, which this inner class can reach; with three strings
            // only position 2 hides its divider.
            if (position == list.size - 1) {
                viewHolder.divider.visibility = View.GONE
            } else {
                viewHolder.divider.visibility = View.VISIBLE
            }
        }
    }


    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The dialog_bottom_item layout must contain both ids, or creating the holder throws.
         */
        val tvContent: TextView = itemView.findViewById(R.id.tv_item_dialog_bottom)!!
        val divider: View = itemView.findViewById(R.id.divider)!!
    }
}

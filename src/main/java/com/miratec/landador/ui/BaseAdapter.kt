/*
 * Base RecyclerView adapter that shows header views, then data items, then footer views, all in
 * one adapter position space. Data positions passed to and from the public methods are indices
 * into the data list, and each method adds the header count before notifying RecyclerView.
 * getItemViewType sorts each position into header, footer or a subclass type. Headers and footers
 * get an empty FrameLayout holder, and the matching view is moved into it at bind time. Data
 * positions go to the subclass's toCreateViewHolder and toBindViewHolder. Adding or removing a
 * header or footer refreshes the whole list.
 */
package com.miratec.landador.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.miratec.landador.util.view.click

abstract class BaseAdapter<T>(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mList: MutableList<T> = mutableListOf()
    private val mHeaderList: MutableList<View> = mutableListOf()
    private val mFooterList: MutableList<View> = mutableListOf()

    protected var onClickListener: ((Int, T) -> Unit)? = null
    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    val data: List<T>
        get() = this.mList

    val dataSize: Int
        get() = this.mList.size

    val headerCount: Int
        get() = this.mHeaderList.size

    val footerCount: Int
        get() = this.mFooterList.size

    companion object {
        /**
         * These are negative so they stay apart from getViewType's default of 0, but a subclass
         * type equal to -1 or -2 would still get an empty holder.
         */
        const val TYPE_HEADER = -1
        const val TYPE_FOOTER = -2
    }

    open fun setData(data: List<T>) {
        mList.clear()
        mList.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<T>?) {
        if (!data.isNullOrEmpty()) {
            val size = mList.size
            mList.addAll(data)
            // With 2 headers and 5 items, adding 3 items notifies an insert at adapter positions 7
            // to 9.
            notifyItemRangeInserted(size + mHeaderList.size, data.size)
        }
    }

    fun addData(data: T?) {
        if (data != null) {
            val size = mList.size
            mList.add(data)
            notifyItemRangeInserted(size + mHeaderList.size, 1)
        }
    }

    fun deleteData(position: Int) {
        val pos = headerCount + position
        mList.removeAt(position)
        notifyItemRemoved(pos)
        // Later items are rebound because each item's click listener captures its data index at
        // bind time, and that index shifts down by one after a removal.
        notifyItemRangeChanged(pos, data.size)
    }

    fun updateData(position: Int) {
        notifyItemChanged(position + mHeaderList.size)
    }

    fun updateRangeData(startPosition: Int, endPosition: Int) {
        // endPosition is exclusive, so updating 2 to 5 notifies three items starting after the
        // headers.
        notifyItemRangeChanged(mHeaderList.size + startPosition, endPosition - startPosition)
    }

    final override fun getItemViewType(position: Int): Int {
        return when {
            position < mHeaderList.size -> {
                TYPE_HEADER
            }
            // Every position past the last data item is a footer, so with 2 headers and 5 items,
            // footers start at position 7.
            position >= mHeaderList.size + mList.size -> {
                TYPE_FOOTER
            }
            else -> {
                getViewType(position = position - mHeaderList.size)
            }
        }
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> {
                // All headers share one view type, so the header view for a position is attached
                // to this container at bind time.
                EmptyViewHolder(itemView = FrameLayout(context))
            }
            TYPE_FOOTER -> {
                EmptyViewHolder(itemView = FrameLayout(context))
            }
            else -> {
                toCreateViewHolder(
                    parent = parent,
                    viewType = viewType
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This branch picks the header or footer view by position and moves it into the holder's
        // FrameLayout. It returns before the click wiring, so headers and footers never call
        // onClickListener.
        if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) {
            attachExtraView(
                holder.itemView as ViewGroup,
                if (position < mHeaderList.size) mHeaderList[position]
                else mFooterList[position - mHeaderList.size - mList.size]
            )
            return
        }

        val i: Int = position - mHeaderList.size

        // The listener is replaced on every bind, so a recycled holder reports the index and item
        // it currently shows.
        holder.itemView.click {
            onClickListener?.invoke(i, mList[i])
        }

        toBindViewHolder(
            holder = holder,
            item = mList[i],
            position = i
        )
    }

    override fun getItemCount(): Int = mList.size + mHeaderList.size + mFooterList.size

    private fun attachExtraView(container: ViewGroup, view: View) {
        // A View can have only one parent. When holders are recycled, the view may still sit in
        // another container, so it is detached from there before it is added here.
        if (view.parent === container) return
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
    }


    fun addHeader(view: View) {
        mHeaderList.add(view)
        notifyDataSetChanged()
    }

    fun addFooter(view: View) {
        mFooterList.add(view)
        notifyDataSetChanged()
    }

    fun removeHeader(position: Int) {
        // Indices at or past the end are ignored, with no change and no notify.
        if (mHeaderList.size > position) {
            mHeaderList.removeAt(position)
            notifyDataSetChanged()
        }
    }

    fun removeFooter(position: Int) {
        if (mFooterList.size > position) {
            mFooterList.removeAt(position)
            notifyDataSetChanged()
        }
    }

    fun getHeader(position: Int): View? {
        if (mHeaderList.size > position)
            return mHeaderList[position]
        return null
    }

    fun getFooter(position: Int): View? {
        if (mFooterList.size > position)
            return mFooterList[position]
        return null
    }

    fun setOnItemClickListener(
        listener: (position: Int, data: T) -> Unit
    ) {
        onClickListener = listener
    }

    abstract fun toBindViewHolder(holder: RecyclerView.ViewHolder, item: T, position: Int)

    abstract fun toCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    /**
     * The default gives all data items one view type, so a single-layout subclass need not
     * override this.
     */
    open fun getViewType(position: Int): Int = 0

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

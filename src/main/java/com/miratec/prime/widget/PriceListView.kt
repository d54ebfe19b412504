/*
 * Shows subscription plans as a grid of selectable price cards. setPriceInfo sizes the grid and
 * its spacing from the number of plans, picks a default selection, and installs one of two
 * adapters: a free-trial style when the caller allows a trial and some plan offers one, otherwise
 * a plain style. Each adapter owns the selected position and reports every in-range change through
 * a listener, which the view forwards to onPlanSelectListener. getSelectSku reads the current
 * choice back.
 */
package com.miratec.prime.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miratec.landador.prime.R
import com.miratec.landador.prime.databinding.PrimeLayoutItemPrice1Binding
import com.miratec.landador.prime.databinding.PrimeLayoutItemPrice2Binding
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.landador.util.view.click
import com.miratec.landador.widgets.recycler.decoration.GridAverageSpanDecoration
import com.miratec.prime.model.SkuDetailsModel
import com.miratec.prime.util.PrimeDataUtil
import kotlin.math.max

class PriceListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Built in code in init, so no layout XML is needed for the grid itself.
     */
    private val recyclerView: RecyclerView
    private val gridLayoutManager: GridLayoutManager
    /**
     * Stays null until setPriceInfo receives a non-empty list; replaced by a new adapter on each
     * such call.
     */
    private var priceAdapter: PriceAdapterInterface? = null
    /**
     * Holds the last list passed to setPriceInfo, including an empty one, so getSelectSku can
     * short-circuit without the adapter.
     */
    var skuList: List<SkuDetailsModel>? = null
        private set

    /**
     * Called with the newly selected plan on the initial selection and on each tap that changes
     * the selection.
     */
    var onPlanSelectListener: ((plan: SkuDetailsModel) -> Unit)? = null

    init {
        recyclerView = RecyclerView(context)
        // Starts at two spans; setPriceInfo raises this to the plan count when there are more
        // plans.
        gridLayoutManager = GridLayoutManager(context, 2)
        addView(
            recyclerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        recyclerView.layoutManager = gridLayoutManager
    }

    fun setPriceInfo(
        skuList: List<SkuDetailsModel>,
        hasFreeTrailChance: Boolean,
        popularShowIndex: Int? = null
    ) {
        this.skuList = skuList
        if (skuList.isEmpty()) {
            // An empty list clears any existing adapter. Position -1 is out of range, so no
            // selection is reported. Span count, spacing and margins keep their previous values.
            priceAdapter?.setListAndSelectPosition(emptyList(), -1)
            return
        } else {
            // Puts every plan on one row. For example, 1 plan gives 2 spans, so the card fills
            // half the width, while 4 plans give 4 equal columns.
            gridLayoutManager.spanCount = max(2, skuList.size)
            // Clears decorations from earlier calls so spacing does not pile up when the list is
            // set again.
            for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                recyclerView.removeItemDecorationAt(i)
            }
            // The cast holds because LinearLayout turns the plain params passed to addView into
            // its own LayoutParams, which carry margins.
            val lp = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            // Converts dp to pixels. At density 3.0, a 15dp gap becomes 45px and a 30dp margin
            // becomes 90px.
            val density = Resources.getSystem().displayMetrics.density
            // With two or fewer columns, cards get wider gaps and side margins. With three or
            // more, both shrink so the narrower cards still fit.
            if (gridLayoutManager.spanCount <= 2) {
                recyclerView.addItemDecoration(
                    GridAverageSpanDecoration(
                        (density * 15).toInt(),
                        (density * 15).toInt()
                    )
                )
                lp.leftMargin = (density * 30).toInt()
                lp.rightMargin = (density * 30).toInt()
            } else {
                recyclerView.addItemDecoration(
                    GridAverageSpanDecoration(
                        (density * 10).toInt(),
                        (density * 10).toInt()
                    )
                )
                lp.leftMargin = (density * 20).toInt()
                lp.rightMargin = (density * 20).toInt()
            }
            recyclerView.layoutParams = lp
            var showIndex = popularShowIndex ?: 0
            // The last plan that has an icon becomes the default selection
            skuList.forEachIndexed { index, info ->
                val icon = info.plan.icon
                if (!icon.isNullOrEmpty()) {
                    showIndex = index
                }
            }
            // Guards against a caller index outside the list. For example, popularShowIndex 5 with
            // three plans and no icons falls back to 0.
            if (showIndex < 0 || showIndex >= skuList.size) {
                showIndex = 0
            }
            // The trial layout needs two things: the caller says the user may still start a trial,
            // and at least one plan has trial days.
            val hasFreeTrial = skuList.any { it.plan.freeTrialDays > 0 }
            val adapter: PriceAdapterInterface = if (hasFreeTrailChance && hasFreeTrial) {
                FreeTrailPriceAdapter(context).apply {
                    setListAndSelectPosition(skuList, showIndex)
                }
            } else {
                PriceAdapter(context).apply {
                    setListAndSelectPosition(skuList, showIndex)
                }
            }
            // The interface does not extend RecyclerView.Adapter, so the cast relies on both
            // implementations being BaseQuickAdapter subclasses.
            recyclerView.adapter = adapter as BaseQuickAdapter<*, *>
            // Registering the listener re-applies the current position, so onPlanSelectListener
            // fires once here for the default selection.
            adapter.setSelectChangedListener { onPlanSelectListener?.invoke(it) }
            // Passes the caller's index unclamped. Null makes each card show the badge based on
            // its own plan icon instead.
            adapter.setPopularShowIndex(popularShowIndex)
            priceAdapter = adapter
        }
    }

    class FreeTrailPriceViewHolder(
        var binding: PrimeLayoutItemPrice1Binding
    ) :
        BaseViewHolder(binding.root)

    class PriceViewHolder(
        var binding: PrimeLayoutItemPrice2Binding
    ) : BaseViewHolder(binding.root)

    fun getSelectSku(): SkuDetailsModel? {
        if (skuList.isNullOrEmpty()) return null
        /**
         * A single plan counts as chosen regardless of what the adapter holds.
         */
        if (skuList?.size == 1) return skuList!!.first()
        return priceAdapter?.getSelectSku()
    }

    class FreeTrailPriceAdapter(context: Context) :
        BaseQuickAdapter<SkuDetailsModel, FreeTrailPriceViewHolder>(R.layout.prime_layout_item_price1),
        PriceAdapterInterface {
        private val layoutInflater = LayoutInflater.from(context)

        /**
         * The setter reports the plan only when the value falls within the adapter's item count.
         * Setting -1 or an out-of-range index stores it silently.
         */
        internal var selectPosition: Int = -1
            set(value) {
                field = value
                val count = itemCount
                if (field in 0..<count) {
                    onSelectChangedListener?.invoke(data[field])
                }
            }
        private var weeklyNormalPrice: Long? = null
        private var onSelectChangedListener: ((SkuDetailsModel) -> Unit)? = null
        private var popularShowIndex: Int? = null

        override fun setListAndSelectPosition(skuList: List<SkuDetailsModel>, selectPosition: Int) {
            // The first weekly plan's price becomes the baseline for the savings titles shown on
            // plans without a trial or title key.
            weeklyNormalPrice = skuList.firstOrNull { it.type == SkuDetailsModel.TYPE.WEEKLY }?.priceAmountMicros
            setList(skuList)
            this.selectPosition = selectPosition
        }

        override fun getSelectSku(): SkuDetailsModel? {
            return data.getOrNull(selectPosition)
        }

        override fun setSelectChangedListener(listener: ((SkuDetailsModel) -> Unit)?) {
            onSelectChangedListener = listener
            // Assigning the property to itself re-runs the setter, replaying the current selection
            // to the new listener.
            this.selectPosition = selectPosition
        }

        override fun setPopularShowIndex(index: Int?) {
            this.popularShowIndex = index
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): FreeTrailPriceViewHolder {
            val binding = PrimeLayoutItemPrice1Binding.inflate(layoutInflater, parent, false)
            val viewHolder = FreeTrailPriceViewHolder(binding)
            // A tap on the selected card does nothing. Otherwise every card is rebound, so both
            // the old and new card update their highlight.
            binding.root.click {
                val position = viewHolder.adapterPosition
                if (selectPosition == position) return@click
                selectPosition = position
                notifyItemRangeChanged(0, getDefItemCount())
            }
            return viewHolder
        }

        override fun convert(holder: FreeTrailPriceViewHolder, info: SkuDetailsModel) {
            val position = holder.adapterPosition
            val plan = info.plan
            with(holder.binding) {
                when {
                    // Title priority: trial days first, then the plan's title key, then savings
                    // against the weekly price, then the generic text.
                    plan.freeTrialDays > 0 -> tvTitle.text = context.getFormatStringSafe(R.string.prime_text_freetrial, plan.freeTrialDays.toString())
                    else -> {
                        when {
                            plan.planTitleKey.isNullOrEmpty().not() -> tvTitle.text = plan.planTitleKey
                            weeklyNormalPrice != null -> tvTitle.text = PrimeDataUtil.getSavePrice(context, weeklyNormalPrice!!, info)
                            else -> tvTitle.text = context.getString(R.string.prime_text_normal)
                        }
                    }
                }
                // An explicit popular index shows the badge on exactly that position; without one,
                // any plan with a non-blank icon shows it.
                if (popularShowIndex != null) {
                    ivPopular.isVisible = position == popularShowIndex
                } else {
                    val icon = info.plan.icon
                    ivPopular.isVisible = icon.isNullOrBlank().not()
                }
                tvType.text = PrimeDataUtil.getPeriod(context, info.plan)
                tvPrice.text = PrimeDataUtil.getTotalFee(info)
                tvPriceDaily.text = PrimeDataUtil.getPreDayFee(context, info)
                // The selected flag goes on both the price area and the title, so both can change
                // appearance for the chosen card.
                val select = position == selectPosition
                layoutPrice.isSelected = select
                tvTitle.isSelected = select
            }
        }
    }

    class PriceAdapter(context: Context) :
        BaseQuickAdapter<SkuDetailsModel, PriceViewHolder>(R.layout.prime_layout_item_price2),
        PriceAdapterInterface {
        private val layoutInflater = LayoutInflater.from(context)

        /**
         * Same selection rules as the free-trial adapter: only in-range assignments reach the
         * listener.
         */
        internal var selectPosition: Int = -1
            set(value) {
                field = value
                val count = itemCount
                if (field in 0..<count) {
                    onSelectChangedListener?.invoke(data[field])
                }
            }
        private var onSelectChangedListener: ((SkuDetailsModel) -> Unit)? = null
        private var popularShowIndex: Int? = null

        override fun setListAndSelectPosition(skuList: List<SkuDetailsModel>, selectPosition: Int) {
            setList(skuList)
            this.selectPosition = selectPosition
        }

        override fun getSelectSku(): SkuDetailsModel? {
            return data.getOrNull(selectPosition)
        }

        override fun setSelectChangedListener(listener: ((SkuDetailsModel) -> Unit)?) {
            onSelectChangedListener = listener
            // Self-assignment replays the stored selection to the newly set listener.
            this.selectPosition = selectPosition
        }

        override fun setPopularShowIndex(index: Int?) {
            this.popularShowIndex = index
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
            val binding = PrimeLayoutItemPrice2Binding.inflate(layoutInflater, parent, false)
            val viewHolder = PriceViewHolder(binding)
            val density = Resources.getSystem().displayMetrics.density
            // Holders are created after setList, so the size is known here. Three or more cards
            // share one row, so text shrinks and vertical padding grows from 20dp to 25dp.
            if (data.size >= 3) {
                binding.tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.tvPriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.layoutPrice.setPadding(
                    (5 * density).toInt(),
                    (25 * density).toInt(),
                    (5 * density).toInt(),
                    (25 * density).toInt(),
                )
            } else {
                binding.tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.tvPriceDaily.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.layoutPrice.setPadding(
                    (5 * density).toInt(),
                    (20 * density).toInt(),
                    (5 * density).toInt(),
                    (20 * density).toInt(),
                )
            }
            // Same tap handling as the free-trial adapter: ignore repeats, then rebind all cards
            // to move the highlight.
            binding.root.click {
                val position = viewHolder.adapterPosition
                if (selectPosition == position) return@click
                selectPosition = position
                notifyItemRangeChanged(0, getDefItemCount())
            }
            return viewHolder
        }

        override fun convert(holder: PriceViewHolder, info: SkuDetailsModel) {
            val position = holder.adapterPosition
            with(holder.binding) {
                // Badge rules match the free-trial adapter, but this layout has no title to
                // select.
                if (popularShowIndex != null) {
                    ivPopular.isVisible = position == popularShowIndex
                } else {
                    val icon = info.plan.icon
                    ivPopular.isVisible = icon.isNullOrBlank().not()
                }
                tvType.text = PrimeDataUtil.getPeriod(context, info.plan)
                tvPrice.text = PrimeDataUtil.getTotalFee(info)
                tvPriceDaily.text = PrimeDataUtil.getPreDayFee(context, info)
                val select = position == selectPosition
                layoutPrice.isSelected = select
            }
        }
    }

    /**
     * Lets PriceListView fill, query and listen to either adapter without knowing which one is
     * installed.
     */
    interface PriceAdapterInterface {
        fun setListAndSelectPosition(skuList: List<SkuDetailsModel>, selectPosition: Int)
        fun getSelectSku(): SkuDetailsModel?
        fun setSelectChangedListener(listener: ((SkuDetailsModel) -> Unit)? = null)
        fun setPopularShowIndex(index: Int? = null)
    }
}

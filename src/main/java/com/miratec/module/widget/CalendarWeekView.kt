/*
 * Shows one week per page in a horizontal list that snaps page by page. Each day cell shows its
 * date number, today's styling, the selected state, and a dot when the day has a stored emotion
 * entry. The adapter turns each page position into a week offset from the current week and binds
 * seven cells from Sunday on. Each cell stores its start-of-day timestamp as a view tag. A tap
 * sets the adapter's selected day, reports it through onItemSelect to onClickListener and rebinds
 * every page. When scrolling settles, the visible page's Sunday tag goes to onPageListener. No
 * dots appear until setRepository is called.
 */
package com.miratec.module.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.belvatix.be.model.bodystatus.BodyStatus
import cn.belvatix.be.model.bodystatus.Emotions
import com.google.gson.Gson
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.model.BodyStatusModel
import com.miratec.bodystatus.repository.BodyStatusRepository
import com.miratec.landador.record.R
import com.miratec.landador.record.databinding.ItemCalendarWeekBinding
import com.miratec.landador.record.databinding.LayoutCalendarWeekBinding
import com.miratec.landador.util.time.TimeUtil
import com.miratec.landador.util.time.toIntTimestamp
import com.miratec.landador.util.time.toLongTimestamp
import com.miratec.landador.util.view.click
import java.text.DateFormatSymbols
import java.util.Calendar

class CalendarWeekView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCalendarWeekBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val calendarAdapter = CalendarAdapter(context)
    var onClickListener: ((Long) -> Unit)? = null
    var onPageListener: ((Long) -> Unit)? = null

    /**
     * Returns the same value as getCurrentSelect: the start-of-day timestamp of the selected day,
     * which is today until a cell is tapped.
     */
    fun getCurrentClickTimestamp(): Long = calendarAdapter.selectDayTimestamp

    init {
        binding.rvCalendar.adapter = calendarAdapter
        // 设置LinearLayoutManager
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCalendar.layoutManager = manager
        // 添加PagerSnapHelper
        PagerSnapHelper().attachToRecyclerView(binding.rvCalendar)
        // The snap helper leaves one week page fully visible when scrolling stops. Its Sunday
        // cell's tag holds that week's start, and 0 is sent if the tag is missing.
        binding.rvCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = manager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        val holder = binding.rvCalendar.findViewHolderForAdapterPosition(position)
                        if (holder is CalendarAdapter.ViewHolder) {
                            val timestamp = holder.binding.tvSun.getTag(tagKey) as? Long?
                            onPageListener?.invoke(timestamp ?: 0L)
                        }
                    }
                }
            }
        })
        // Opens on the last page, which the adapter binds as the current week. Earlier weeks lie
        // to the left, and there is no page for a later week.
        binding.rvCalendar.scrollToPosition(Integer.MAX_VALUE - 1)
        calendarAdapter.onItemSelect = { timestamp ->
            onClickListener?.invoke(timestamp)
        }
        calendarAdapter.onPageSelect = { timestamp ->
            onPageListener?.invoke(timestamp)
        }
        // 获取当前语言环境的星期几名称
        val daysOfWeek = DateFormatSymbols.getInstance().shortWeekdays
        // shortWeekdays leaves index 0 unused and holds Sunday through Saturday at 1 to 7,
        // matching Calendar.SUNDAY to Calendar.SATURDAY. The size check keeps these indices in
        // range.
        if (daysOfWeek.size > 7) {
            binding.tvSun.text = daysOfWeek[1]
            binding.tv1.text = daysOfWeek[2]
            binding.tv2.text = daysOfWeek[3]
            binding.tv3.text = daysOfWeek[4]
            binding.tv4.text = daysOfWeek[5]
            binding.tv5.text = daysOfWeek[6]
            binding.tv6.text = daysOfWeek[7]
        }
    }

    fun setRepository(bodyStatusRepository: BodyStatusRepository, userRepository: UserRepository) {
        calendarAdapter.setRepository(bodyStatusRepository, userRepository)
    }


    /**
     * Selecting through onSelectTime also fires onClickListener and rebinds all pages. The scroll
     * then brings the current week back into view.
     */
    fun selectToday() {
        val todayTimestamp = TimeUtil.getDateBeginTimeInMillis(System.currentTimeMillis())
        calendarAdapter.onSelectTime(todayTimestamp)
        binding.rvCalendar.scrollToPosition(Integer.MAX_VALUE - 1)
    }

    /** Rebinds the pages, so their dots follow the stored entries. */
    fun refresh() {
        calendarAdapter.notifyDataSetChanged()
    }

    fun getCurrentSelect(): Long {
        return calendarAdapter.selectDayTimestamp
    }

    /**
     * Position Int.MAX_VALUE - 1 is the current week, and each lower position is one week earlier.
     */
    class CalendarAdapter(val context: Context) :
        RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {

        var onItemSelect: ((Long) -> Unit)? = null
        var onPageSelect: ((Long) -> Unit)? = null
        /**
         * Both timestamps hold the start of a day, so setStyle can compare them to each day with
         * ==. todayTimestamp is set when the adapter is created and again on each bind.
         */
        var selectDayTimestamp: Long
        private var todayTimestamp: Long
        private var repository: BodyStatusRepository? = null
        private var user: UserRepository? = null
        private val gson = Gson()

        /**
         * Both values start at the beginning of the current day, so the view opens with today
         * selected.
         */
        init {
            val selectCalendar = Calendar.getInstance()
            selectDayTimestamp = TimeUtil.getDateBeginTimeInMillis(selectCalendar.timeInMillis)
            val todayCalendar = Calendar.getInstance()
            todayTimestamp = TimeUtil.getDateBeginTimeInMillis(todayCalendar.timeInMillis)
        }

        fun setRepository(repository: BodyStatusRepository, user: UserRepository) {
            this.repository = repository
            this.user = user
        }

        class ViewHolder(val binding: ItemCalendarWeekBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemCalendarWeekBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        }

        private val centerNum: Int by lazy {
            Int.MAX_VALUE / 2
        }


        /**
         * Refreshing todayTimestamp on each bind lets pages bound after midnight move the today
         * mark. Example: binding position Int.MAX_VALUE - 2 on a Wednesday (DAY_OF_WEEK 4) moves
         * back 7 days, then 3 more, and lands on the previous week's Sunday.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = TimeUtil.getDateBeginTimeInMillis(calendar.timeInMillis)
            todayTimestamp = calendar.timeInMillis
            val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
            // The calendar was cut to the start of the day above, so every date derived from it is
            // a day start. This lets setStyle compare it to the stored timestamps with ==.
            calendar.add(Calendar.DAY_OF_MONTH, (position - Int.MAX_VALUE + 1) * 7)
            calendar.add(Calendar.DAY_OF_MONTH, -weekDay + 1)
            // The range runs from the page's Sunday across seven days, since 604800 is seven days
            // in seconds. With no repository set, the ?. call skips the query, user!! is never
            // evaluated, and emotionList stays null.
            val emotionList = repository?.getBodyStatusByTimeRange(
                BodyStatus.StatusType.EMOTIONS, calendar.timeInMillis,
                calendar.timeInMillis + 604800.toLongTimestamp(), user!!.userId
            )
            holder.binding.tvSun.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            setStyle(holder.binding.tvSun, calendar, holder.binding.dotSun, emotionList)
            // Each step moves the calendar one day forward, so every setStyle call receives its
            // own cell's date.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            holder.binding.tv1.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            setStyle(holder.binding.tv1, calendar, holder.binding.dot1, emotionList)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            holder.binding.tv2.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            setStyle(holder.binding.tv2, calendar, holder.binding.dot2, emotionList)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            holder.binding.tv3.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            setStyle(holder.binding.tv3, calendar, holder.binding.dot3, emotionList)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            holder.binding.tv4.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            setStyle(holder.binding.tv4, calendar, holder.binding.dot4, emotionList)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            holder.binding.tv5.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            setStyle(holder.binding.tv5, calendar, holder.binding.dot5, emotionList)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            holder.binding.tv6.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            setStyle(holder.binding.tv6, calendar, holder.binding.dot6, emotionList)

        }

        override fun getItemCount(): Int {
            return Integer.MAX_VALUE
        }

        /**
         * Rebinding every page restyles both the previously selected cell and the new one,
         * whichever weeks they are in.
         */
        fun onSelectTime(timestamp: Long) {
            selectDayTimestamp = timestamp
            onItemSelect?.invoke(timestamp)
            notifyDataSetChanged()

        }

        /**
         * Both flags are reset first because holders are reused for other weeks. A day after today
         * is disabled and never marked selected, even when it equals selectDayTimestamp.
         */
        private fun setStyle(
            tv: TextView, calendar: Calendar, dot: View, emotionList: List<BodyStatusModel>?
        ) {
            tv.isEnabled = true
            tv.isSelected = false
            if (calendar.timeInMillis > todayTimestamp) {
                tv.isEnabled = false
            } else if (calendar.timeInMillis == selectDayTimestamp) {
                tv.isSelected = true
            }
            // The click handler below reads this tag back, and for the Sunday cell so does the
            // view's scroll listener.
            tv.setTag(tagKey, calendar.timeInMillis)
            // Today keeps its stroked background whether or not it is selected; only its text
            // colour follows the selection.
            if (calendar.timeInMillis == todayTimestamp) {
                tv.setBackgroundResource(R.drawable.selector_ss_theme_10_and_stroke)
                if (!tv.isSelected) {
                    tv.setTextColor(context.getColor(R.color.theme_color))
                } else {
                    tv.setTextColor(context.getColor(R.color.white))
                }
            } else {
                if (tv.isSelected){
                    tv.setTextColor(context.getColor(R.color.white))
                }else if (tv.isEnabled){
                    tv.setTextColor(context.getColor(R.color.title_text_color))
                }else{
                    tv.setTextColor(Color.parseColor("#662D2D2D"))
                }
                tv.setBackgroundResource(R.drawable.selector_ss_theme_10_and_trans)
            }
            tv.click {
                val timestamp = tv.getTag(tagKey) as? Long
                onSelectTime(timestamp ?: 0L)
            }
            // The dot shows only when the day's entry parses to an Emotions with a nonzero
            // inheritedTypes or a non-blank custom text. A missing entry or an empty detail leaves
            // it hidden.
            val currentStatus = findBodyStatus(calendar.timeInMillis, emotionList)
            var emotion: Emotions? = null
            if (currentStatus != null && currentStatus.detail.isNotEmpty()) {
                emotion = gson.fromJson(currentStatus.detail, Emotions::class.java)
            }
            if (emotion == null) {
                dot.visibility = View.GONE
            } else {
                if (emotion.inheritedTypes == 0 && emotion.custom.isNullOrBlank()) {
                    dot.visibility = View.GONE
                } else {
                    dot.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Converts the millisecond day start with toIntTimestamp and returns the first entry whose
         * timestamp equals it exactly. Only entries stored at that exact value match, and a null
         * list or no match gives null.
         */
        private fun findBodyStatus(
            timestamp: Long,
            list: List<BodyStatusModel>?
        ): BodyStatusModel? {
            if (list == null) {
                return null
            }
            val dayTimestamp = timestamp.toIntTimestamp()
            for (i in list) {
                if (dayTimestamp == i.timestamp) {
                    return i
                }
            }
            return null
        }
    }

    companion object {
        /**
         * Key under which each day cell stores its timestamp through setTag.
         */
        const val tagKey = -99
    }
}

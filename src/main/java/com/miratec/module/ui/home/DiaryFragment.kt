/*
 * Shows a diary screen where a calendar view drives a view model that loads one day's emotions,
 * diary text and exercise totals. Observers then push each result into the title, icon grid, text,
 * button and record view. initView starts a body-status load. When that load completes, the
 * fragment re-queries the clicked day and redraws the calendar. The record button always opens a
 * new edit dialog, while the text and icons open it only when the view model reports today.
 */
package com.miratec.module.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.progressRequest
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.channel.receiveTagLive
import com.landador.other.praisedialog.PraiseDialog
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.model.EmotionInfo
import com.miratec.landador.record.databinding.FragmentDiaryBinding
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.ui.fragment.FragmentSelectStateListener
import com.miratec.landador.util.time.TimeUtil
import com.miratec.landador.util.view.click
import com.miratec.landador.widgets.request.DialogLoadingHelper
import com.miratec.module.adapter.DiaryHomeEmotionAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DiaryFragment : Hilt_DiaryFragment<FragmentDiaryBinding>(), FragmentSelectStateListener {

    companion object {
        private const val PAGE_NAME = "KG_Record页"
    }

    /**
     * Each call builds a new dialog, so every tap shows an editor with no state carried over from
     * earlier opens.
     */
    private fun getDiaryDialog() = DiaryEditDialog()
    private val viewModel: DiaryViewModel by viewModels()
    private var hasCheckSave = false

    /**
     * Lazy so requireContext() runs only once the view is being set up; the same instance is
     * reattached whenever the layout manager changes.
     */
    private val adapter by lazy { DiaryHomeEmotionAdapter(requireContext()) }

    override fun initView(savedInstanceState: Bundle?) {
        // Uses the current time; completion is reported through bodyStatusLoaded, which then
        // queries the clicked day.
        viewModel.loadLatelyBodyStatus(System.currentTimeMillis())
        DialogLoadingHelper.observeRequest(viewModel.progressRequest, this)
        binding.rvLogIcon.adapter = adapter
        // The default is a four-column grid; refreshLogIconUi swaps in a vertical list when
        // exactly one emotion is shown.
        binding.rvLogIcon.layoutManager = GridLayoutManager(requireContext(), 4)

        binding.cwvDiary.run {
            binding.tvTopTitle.text = TimeUtil.getMonthNameWhole(System.currentTimeMillis())
            // A day click queries that day's emotions, while a page swipe only retitles the header
            // with the new page's month.
            onClickListener = { viewModel.getEmotionByDay(it) }
            onPageListener = { binding.tvTopTitle.text = TimeUtil.getMonthNameWhole(it) }

            setRepository(viewModel.bodyStatusRepository, viewModel.userRepository)
        }

        // Taps on icons of any day other than today do nothing.
        adapter.setOnItemClickListener { _, _ ->
            if (viewModel.isToday()) {
                getDiaryDialog().show(childFragmentManager)
            }
        }

    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvRecord.click {
            getDiaryDialog().show(childFragmentManager)
        }

        binding.tvLogText.click {
            if (viewModel.isToday()) {
                getDiaryDialog().show(childFragmentManager)
            }
        }
    }

    /**
     * For example, a size of 1 gives a LinearLayoutManager and a size of 3 gives the four-column
     * grid.
     */
    private fun refreshLogIconUi(size: Int) {

        if (size==1) {
            binding.rvLogIcon.adapter = adapter
            binding.rvLogIcon.layoutManager = LinearLayoutManager(requireContext())
        }else{
            binding.rvLogIcon.adapter = adapter
            binding.rvLogIcon.layoutManager = GridLayoutManager(requireContext(), 4)
        }
    }

    @Inject
    lateinit var userBindingRepository: UserBindingRepository
    @Inject lateinit var userRepository: UserRepository

    override fun registerObserver(savedInstanceState: Bundle?) {
        viewModel.selectText.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.tvLogText.visibility = View.VISIBLE
                binding.tvLogText.text = it
            } else {
                binding.tvLogText.visibility = View.GONE
            }
        }

        // The list is copied into a new ArrayList before setData; an empty list only hides the
        // grid and leaves the adapter's old data in place.
        viewModel.selectDayEmotionList.observe(this) {
            if (it.isNotEmpty()) {
                binding.rvLogIcon.visibility = View.VISIBLE
                val list = ArrayList<EmotionInfo>().apply {
                    addAll(it)
                }
                adapter.setData(list)
                refreshLogIconUi(list.size)
            } else {
                binding.rvLogIcon.visibility = View.GONE
            }
        }

        viewModel.showEmpty.observe(this) {
            if (it) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.nslRecord.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.nslRecord.visibility = View.VISIBLE
            }
        }

        // Besides retitling, a new timestamp re-requests exercise time, whose result arrives
        // through recordSecond and squeezeCount.
        viewModel.selectTimestamp.observe(this) {
            binding.tvTopTitle.text = TimeUtil.getMonthNameWhole(it)
            viewModel.getExerciseRecordTime(it)
        }

        viewModel.buttonText.observe(this) {
            binding.tvRecord.text = it
        }


        viewModel.bodyStatusLoaded.observe(this) {
            // Reads the calendar's clicked timestamp, so the day shown after loading stays the one
            // the user picked.
            viewModel.getEmotionByDay(binding.cwvDiary.getCurrentClickTimestamp())
            binding.cwvDiary.refresh()
        }

        viewModel.recordSecond.observe(this) {
            binding.dailyRecordView.setTime(it)
        }

        viewModel.squeezeCount.observe(this) {
            binding.dailyRecordView.setSqueezeCount(it)
        }


        // A channel event with this tag makes the calendar jump to today.
        receiveTagLive("Diary_Change_To_Today") {
            binding.cwvDiary.selectToday()
        }

        // The editor has saved (or not) by the time it closes: the calendar redraws its dots.
        viewModel.editDialogClose.observe(this) {
            binding.cwvDiary.refresh()
        }

        viewModel.saveRecord.observe(this){
            // The praise dialog is tagged with "Record" under praiseSourceKey, and checkShow
            // receives both injected repositories.
            val praiseDialog = PraiseDialog().also {
                val bundle = Bundle().apply {
                    putString("praiseSourceKey", "Record")
                }
                it.arguments = bundle
            }
            praiseDialog.checkShow(childFragmentManager, userBindingRepository, userRepository)
        }
    }

    override fun onSelect() {

    }


    override fun onResume() {
        super.onResume()

        SensorsDataManager.getInstance().trackViewScreen(binding.root as ViewGroup, PAGE_NAME, PAGE_NAME)

        // Runs on every resume, so the clicked day's exercise values reload each time the screen
        // returns to the foreground.
        viewModel.getExerciseRecordTime(binding.cwvDiary.getCurrentClickTimestamp())
    }
}

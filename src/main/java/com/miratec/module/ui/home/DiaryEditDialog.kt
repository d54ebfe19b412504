/*
 * A full-screen bottom dialog for editing one day's diary entry, made of a free-text note and a
 * horizontal list of emotions that allows several choices. The view model is shared with the
 * parent fragment: its selectText, selectDayEmotionList and selectTimestamp streams load the
 * existing entry into the editor, and Save sends the time, an Emotions object and the chosen
 * emotions back through saveEmotion. The Save button's enabled state is recomputed after each text
 * change, emotion click and data load. Destroying the view signals editDialogClose on the same
 * view model.
 */
package com.miratec.module.ui.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belvatix.be.model.bodystatus.BodyStatus
import cn.belvatix.be.model.bodystatus.Emotions
import com.miratec.bodystatus.model.EmotionInfo
import com.miratec.bodystatus.util.BodyStatusDataHelper
import com.miratec.landador.record.R
import com.miratec.landador.record.databinding.DialogDiaryHomeBinding
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.util.TimeUtil
import com.miratec.landador.util.hideInputMethod
import com.miratec.landador.util.view.click
import com.miratec.module.adapter.DiaryHomeDialogEmotionAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 日记编辑DIALOG，支持多选情绪 描述
 * 用已加载的历史日记信息作为当前编辑的内容
 */
@AndroidEntryPoint
class DiaryEditDialog : Hilt_DiaryEditDialog() {
    private val TAG = "DiaryEditDialog"
    /**
     * The view model is scoped to the parent fragment, so the dialog and the fragment that opened
     * it read and write the same state; requireParentFragment throws if the dialog has no parent
     * fragment.
     */
    private val viewModel: DiaryViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    private lateinit var binding: DialogDiaryHomeBinding

    private val emotionsAdapter: DiaryHomeDialogEmotionAdapter by lazy {
        DiaryHomeDialogEmotionAdapter(requireActivity(), true)
    }

    /**
     * Holds the current time until selectTimestamp emits, and is the timestamp passed to
     * saveEmotion.
     */
    private var selectTime = System.currentTimeMillis()
    /**
     * Together with oldList, this snapshots the entry as loaded; if either is non-empty,
     * refreshButton keeps Save enabled even after all content is removed.
     */
    private var oldText = ""
    private var oldList: ArrayList<EmotionInfo> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDiaryHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window fills the screen on a transparent background, so the dialog layout alone
            // decides where content appears.
            it.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            it.setWindowAnimations(R.style.BottomDialogAnimation)
        }

        // The adapter is attached and given its default emotions before bindData starts observing,
        // so loaded selections are applied to a list that is already in place.
        initView()

        initClick()

        bindData()

    }

    private fun initView() {
        initRecyclerView()
        binding.etDiary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvDiaryNumber.text =
                    buildString {
                        // The counter shows typed length over the configured limit, for example 12
                        // characters gives "12/" followed by the limit.
                        append("${s.toString().length}")
                        append("/")
                        append(context?.resources?.getInteger(com.miratec.landador.other.R.integer.dialog_feedback_input_length))
                    }
                refreshButton()
            }
        })
        emotionsAdapter.onItemClickListener = {
            refreshButton()
        }
    }

    private fun initClick() {
        binding.root.click {
            hideInputMethod(binding.etDiary)
        }

        binding.tvSkinDiary.click {
            hideInputMethod(binding.etDiary)
        }

        binding.tvCancel.click {
            dismiss()
        }
        binding.tvSave.click {
            val emotion: Emotions = Emotions()
            emotion.setInheritedTypes(emotionsAdapter.getSelectValue())
            // The note is only stored as custom text when it holds a non-whitespace character, so
            // a note of only spaces is dropped while the selected emotion types are still saved.
            if (binding.etDiary.text.toString().isNullOrEmpty().not()) {
                if (binding.etDiary.text.toString().isBlank().not()) {
                    emotion.setCustom(binding.etDiary.text.toString())
                }
            }
            val selectList = emotionsAdapter.getSelectEmotions()

            viewModel.saveEmotion(
                selectTime,
                emotion,
                selectList
            )
            // Logs a body-status record event tagged with the EMOTIONS type after the save request
            // is made.
            SensorsUtil.traceEvent(
                "RecordBodyStatus",
                "type" to BodyStatus.StatusType.EMOTIONS.name
            )
            dismiss()
        }
    }

    private fun bindData() {
        viewModel.selectText.observe(this, {

            binding.etDiary.setText(it)
            oldText = it
            refreshButton()
        })
        viewModel.selectDayEmotionList.observe(this) {
            emotionsAdapter.setSelectData(it)
            oldList.clear()
            oldList.addAll(it)
            refreshButton()
        }
        viewModel.selectTimestamp.observe(this) {
            binding.tvDate.text =
                when (TimeUtil.daysBetween(it, System.currentTimeMillis())) {
                    0 -> {
                        binding.root.context.getString(R.string.record_title_today)
                    }

                    1 -> {
                        binding.root.context.getString(R.string.record_blank_yesterdaybold)
                    }

                    else -> {
                        com.miratec.landador.util.time.TimeUtil.getMonthDayName(it)
                    }
                }
            selectTime = it
        }
    }

    private fun initRecyclerView() {
        binding.rvEmotions.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvEmotions.adapter = emotionsAdapter.also {
            it.setData(BodyStatusDataHelper.getDefaultEmotionList())
        }

    }

    fun show(manager: FragmentManager) {
        try {
            // A second call while the dialog is already added does nothing.
            if (this.isAdded) return
            manager.beginTransaction().remove(this).commit()
            // Showing after the host's state is saved would make the commit throw, so the dialog
            // is simply not shown then; any other exception is printed and swallowed.
            if (!manager.isStateSaved) {
                super.show(manager, TAG)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新按钮状态
     * 没有内容不可保存，用于手动输入，加载数据的时候同理
     */
    private fun refreshButton() {
        // For a new entry, typing only spaces leaves Save disabled, while selecting one emotion
        // enables it even with no text.
        if (oldText.isNullOrEmpty() && oldList.isNullOrEmpty()) {
            binding.tvSave.isEnabled = binding.etDiary.text.toString().run {
                isEmpty().not() && isBlank().not()
            } || emotionsAdapter.getSelectList().isNullOrEmpty().not()
        } else {
            binding.tvSave.isEnabled = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fresh Any is assigned on each close, so observers receive a new value every time the
        // dialog goes away.
        viewModel.editDialogClose.value = Any()
    }
}

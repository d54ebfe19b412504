/*
 * Keeps the diary screen's state for one selected day: the emotions and free text recorded for it,
 * whether that day counts as empty, and its exercise totals. Loading a day stores the timestamp,
 * fetches the emotion record through progressRequest and fills the LiveData. Saving writes a
 * record, sends a refresh tag, then copies the saved values into local state without fetching
 * again. Views observe the read-only LiveData, and only this class writes the private backing
 * fields.
 */
package com.miratec.module.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import androidx.lifecycle.viewModelScope

import cn.belvatix.be.model.bodystatus.BodyStatus
import cn.belvatix.be.model.bodystatus.Emotions

import com.drake.channel.sendTag
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.model.EmotionInfo
import com.miratec.bodystatus.repository.BodyStatusRepository
import com.miratec.bodystatus.repository.ExerciseRecordRepository
import com.miratec.bodystatus.util.BodyStatusDataHelper
import com.miratec.landador.util.time.TimeUtil

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * 日记页面
 */
class DiaryViewModel @Inject constructor(
    val bodyStatusRepository: BodyStatusRepository,
    val userRepository: UserRepository,
    private val exerciseRepo: ExerciseRecordRepository,
) : ViewModel() {

    /**
     * The emotions shown for the selected day, built by matching the stored record against the
     * helper's default emotion list.
     */
    private val _selectDayEmotionList = MutableLiveData<List<EmotionInfo>>()
    val selectDayEmotionList: LiveData<List<EmotionInfo>> = _selectDayEmotionList

    //用户输入内容
    private val _selectText = MutableLiveData<String>()
    val selectText: LiveData<String> = _selectText

    private val _buttonText = MutableLiveData<String>()
    val buttonText: LiveData<String> = _buttonText

    //单日中都是默认状态时为 true
    private val _showEmpty = MutableLiveData<Boolean>()
    val showEmpty: LiveData<Boolean> = _showEmpty

    // 用于跟踪是否是今天
    fun isToday(): Boolean = TimeUtil.getDateBeginTimeInMillis(_selectTimestamp.value ?: System.currentTimeMillis()) ==
            TimeUtil.getDateBeginTimeInMillis(System.currentTimeMillis())

    //关闭编辑Dialog
    val editDialogClose = MutableLiveData<Any>()

    //选中时间
    private val _selectTimestamp = MutableLiveData<Long>()
    /**
     * This is set before each day's request starts, and isToday falls back to the current time
     * while it is unset.
     */
    val selectTimestamp: LiveData<Long> = _selectTimestamp

    private val _recordSecond = MutableLiveData<Int>()
    val recordSecond: LiveData<Int> = _recordSecond

    private val _squeezeCount = MutableLiveData<Int>()
    val squeezeCount: LiveData<Int> = _squeezeCount


    //日记保存结果
    val saveRecord: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun getEmotionByDay(timestamp: Long) {
        //保存选中时间
        _selectTimestamp.value = timestamp
        progressRequest.requestWithNoProgress(_selectTimestamp) {
            bodyStatusRepository.getBodyStatusByDay(
                BodyStatus.StatusType.EMOTIONS,
                Emotions::class.java,
                timestamp,
                userRepository.userId
            )?.let {  //有数据返回
                // BodyStatusDataHelper turns the record's inheritedTypes value into entries of the
                // default emotion list.
                _selectDayEmotionList.value = BodyStatusDataHelper.getEmotionByType(
                    it.inheritedTypes,
                    BodyStatusDataHelper.getDefaultEmotionList()
                )
                _selectText.value = it.custom ?: ""
                // The day counts as empty only when there are no emotions and no custom text. For
                // example, a record with emotions but a blank note gives false.
                _showEmpty.value =
                    _selectDayEmotionList.value.isNullOrEmpty() && it.custom.isNullOrEmpty()
            } ?: run {   //无数据返回
                // When there is no record, all three values are reset so the previous day's data
                // does not stay on screen.
                _showEmpty.value = true
                _selectDayEmotionList.value = listOf()
                _selectText.value = ""
            }
        }
    }

    /**
     * 以日期为单位保存情绪记录
     */
    fun saveEmotion(timestamp: Long, emotions: Emotions, emotionInfo: List<EmotionInfo>) {
        progressRequest.requestWithProgress(saveRecord) {
            // A record with inheritedTypes 0 and no custom text is the default state, which later
            // marks the day as empty.
            val isDefault = emotions.inheritedTypes == 0 && emotions.custom.isNullOrEmpty()
            bodyStatusRepository.addBodyStatus(
                userRepository.userId,
                userRepository.familyMemberId,
                BodyStatus.StatusType.EMOTIONS,
                emotions,
                Emotions::class.java,
                timestamp = timestamp
            )
            //通知更新前端数据
            sendTag("Status_add_new_record")
            // Local state is filled from the arguments rather than read back, so the caller's
            // emotionInfo must match emotions.
            _selectDayEmotionList.value = emotionInfo
            _selectText.value = emotions.custom ?: ""
            _showEmpty.value = isDefault
            // This is set only after addBodyStatus returns. It is the same LiveData that is passed
            // to requestWithProgress.
            saveRecord.value = true
        }
    }

    /**
     * Set to true after syncAllData finishes. Nothing in this class ever sets it back to false.
     */
    private val _bodyStatusLoaded = MutableLiveData<Boolean>()
    val bodyStatusLoaded: LiveData<Boolean> = _bodyStatusLoaded

    //同步最新数据
    fun loadLatelyBodyStatus(timestamp: Long) {
        progressRequest.requestWithNoProgress(_bodyStatusLoaded) {
            bodyStatusRepository.syncAllData(
                BodyStatus.StatusType.EMOTIONS, timestamp,
                userRepository.userId,
                userRepository.familyMemberId
            )
            _bodyStatusLoaded.value = true
        }
    }

    /**
     * Runs directly in viewModelScope with no progress wrapper. When there is no exercise record,
     * seconds and squeeze count both become 0.
     */
    fun getExerciseRecordTime(selectedTime: Long) {
        viewModelScope.launch {
            exerciseRepo.getExerciseRecordByCreateTime(
                userRepository.userId,
                selectedTime
            )?.let {
                _recordSecond.value = it.exerciseSeconds
                _squeezeCount.value = it.squeezeCount
            } ?: run {
                _recordSecond.value = 0
                _squeezeCount.value = 0
            }
        }
    }
}

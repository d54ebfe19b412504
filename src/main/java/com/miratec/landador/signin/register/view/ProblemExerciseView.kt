/*
 * Lets the user pick one goal from a two-column grid of six exercise options, and which six
 * depends on the earlier childbirth answer held in the step model. Each time the page is selected,
 * onPageSelect copies haveChildBirth into selectYes, and setupRecycler rebuilds the adapter list
 * from exerciseFromYes or exerciseFromNo with nothing selected. A tap marks only that item, stores
 * the matching ExerciseType as an int in selectExercise, and enables the continue button. Continue
 * saves that type to LandadorExerciseInfo, traces a SetGoal event, writes the value back to the
 * step model and invokes the page callback.
 */
package com.miratec.landador.signin.register.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.belvatix.be.model.User
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.miratec.landador.entity.UserStepModel
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.signin.databinding.LayoutChooseExerciseBinding
import com.miratec.landador.signin.register.ExerciseChooseHelper
import com.miratec.landador.signin.register.adapter.ChooseExerciseAdapter
import com.miratec.landador.signin.register.entity.ChooseExerciseModel
import com.miratec.landador.util.view.click
import com.miratec.user.ExerciseType
import com.miratec.user.ExerciseType.Companion.toValue
import com.miratec.user.LandadorExerciseInfo

class ProblemExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChooseView<LayoutChooseExerciseBinding>(context, attrs), OnItemClickListener {

    /**
     * Created on first access, and the same adapter is kept across page selections; only its list
     * is replaced.
     */
    private val exerciseAdapter: ChooseExerciseAdapter by lazy {
        ChooseExerciseAdapter()
    }

    /**
     * Options for a yes answer. Index i here matches row i of the list built by initData, and
     * onItemClick relies on that to map a tapped position to a type.
     */
    private val exerciseFromYes = arrayOf(
        ExerciseChooseHelper.getExerciseData(ExerciseType.MUSCLE),
        ExerciseChooseHelper.getExerciseData(ExerciseType.SEXLIFE),
        ExerciseChooseHelper.getExerciseData(ExerciseType.PREGNANCY),
        ExerciseChooseHelper.getExerciseData(ExerciseType.CHILDBIRTH),
        ExerciseChooseHelper.getExerciseData(ExerciseType.LEAKAGE),
        ExerciseChooseHelper.getExerciseData(ExerciseType.PROLAPSE),
    )
    /**
     * Options for a no answer, in the same order as exerciseFromYes except that CHILDBIRTH is
     * dropped and TRY is appended. So position 3 maps to LEAKAGE here but to CHILDBIRTH in the yes
     * list.
     */
    private val exerciseFromNo = arrayOf(
        ExerciseChooseHelper.getExerciseData(ExerciseType.MUSCLE),
        ExerciseChooseHelper.getExerciseData(ExerciseType.SEXLIFE),
        ExerciseChooseHelper.getExerciseData(ExerciseType.PREGNANCY),
        ExerciseChooseHelper.getExerciseData(ExerciseType.LEAKAGE),
        ExerciseChooseHelper.getExerciseData(ExerciseType.PROLAPSE),
        ExerciseChooseHelper.getExerciseData(ExerciseType.TRY),
    )
    /**
     * Set only by the secondary constructor.
     */
    private var user: User? = null

    /**
     * With the two-argument constructor userStep stays null, so the page always shows the no list
     * and continue skips writing the selection back.
     */
    constructor(context: Context, user: User, userStepModel: UserStepModel, attrs: AttributeSet? = null) : this(context, attrs){
        this.user = user
        this.userStep = userStepModel
    }

    override fun onPageSelect() {
        // Must run before setupRecycler, since initData reads selectYes to pick the list. It
        // follows the current answer each time.
        selectYes = userStep?.haveChildBirth==true
        setupRecycler()
    }

    override fun initListener() {
        binding.tvProblemContinue.click {
            // The stored int is converted back to ExerciseType both for saving and for the traced
            // goal name.
            LandadorExerciseInfo.saveExerciseType(ExerciseType.convertFromInt(selectExercise))
            SensorsUtil.traceEvent("SetGoal","goal" to LandadorExerciseInfo.getCourseSensorNameByExerciseType(
                ExerciseType.convertFromInt(selectExercise)))
            // Written before callback runs, so the step model already holds the goal when the next
            // step is triggered.
            userStep?.selectExercise = selectExercise
            callback?.invoke()
        }
    }

    /**
     * Mirrors userStep.haveChildBirth as of the last onPageSelect, and decides which array
     * initData and onItemClick index.
     */
    private var selectYes: Boolean = false
    /**
     * Holds an ExerciseType as its toValue int and changes only when an unselected item is tapped.
     */
    private var selectExercise: Int = 0
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val chooseExerciseModel = exerciseAdapter.data[position]
        // Tapping the item that is already selected changes nothing, so a selection can't be
        // cleared by tapping it.
        if (chooseExerciseModel.isSelected) {
        } else {
            // Every flag is cleared first so that at most one row is ever selected.
            exerciseAdapter.data.forEach { model ->
                model.isSelected = false
            }
            chooseExerciseModel.isSelected = true
            // position is a valid index into both arrays because initData builds exactly six rows
            // in array order.
            selectExercise = if (selectYes) {
                exerciseFromYes[position].type.toValue()
            } else exerciseFromNo[position].type.toValue()
        }
        // A full refresh redraws both the newly selected row and the previously selected one.
        adapter.notifyDataSetChanged()
        // Always true after a tap, since the tapped item is selected by this point.
        binding.tvProblemContinue.isEnabled = processDataSelected()
    }

    private var userStep: UserStepModel? = null

    override fun initViewBinding(): LayoutChooseExerciseBinding {
        return LayoutChooseExerciseBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    /**
     * True if any adapter row is flagged selected, and false for an empty list.
     */
    private fun processDataSelected(): Boolean {
        var isSelected = false
        exerciseAdapter.data.forEach { model ->
            if (model.isSelected) isSelected = true
        }
        return isSelected
    }

    /**
     * Runs on every page selection. It rebinds the adapter and a two-column grid and replaces the
     * list with fresh unselected rows, which leaves continue disabled until the next tap.
     */
    private fun setupRecycler() {
        binding.rvProblemExercise.apply {
            adapter = exerciseAdapter
            layoutManager =
                GridLayoutManager(context, 2)
        }
        exerciseAdapter.setList(initData())
        binding.tvProblemContinue.isEnabled = processDataSelected()
        exerciseAdapter.setOnItemClickListener(this)
    }

    /**
     * Builds six rows from whichever array selectYes picks, resolving each name as a string
     * resource and keeping its icon. The fixed count of 6 matches the size of both arrays.
     */
    private fun initData(): List<ChooseExerciseModel> {
        val data = arrayListOf<ChooseExerciseModel>()
        for (i in 0 until 6) {
            if (selectYes) {
                data.add(
                    ChooseExerciseModel(
                        false,
                        context.getString(exerciseFromYes[i].name),
                        exerciseFromYes[i].icon
                    )
                )
            } else {
                data.add(
                    ChooseExerciseModel(
                        false,
                        context.getString(exerciseFromNo[i].name),
                        exerciseFromNo[i].icon
                    )
                )
            }
        }
        return data
    }
}

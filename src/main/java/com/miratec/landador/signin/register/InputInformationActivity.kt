/*
 * Drives a paged questionnaire that runs after sign-in. The answers are stored as a JSON
 * UserStepModel in UserBindingRepository, and getUserInfoProgress reads that JSON to find the
 * first page still to show. initView builds seven ChooseView pages over one shared UserStepModel
 * and puts them in a ViewPager2 that the user cannot swipe. Each page's event callback asks the
 * view model to save the user together with the answers. When that save reports true, the observer
 * refreshes the local user, works out the next step and calls showPageIndex, which reports the
 * page to analytics, updates the title and progress bar, and leaves the flow once the index
 * reaches seven.
 */
package com.miratec.landador.signin.register

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.progressRequest
import androidx.lifecycle.ui
import androidx.recyclerview.widget.RecyclerView
import cn.belvatix.be.model.User
import com.alibaba.android.arouter.launcher.ARouter
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.landador.entity.UserStepModel
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.signin.R
import com.miratec.landador.signin.databinding.ActivityInputInformationBinding
import com.miratec.landador.signin.databinding.SigninLayoutMatchBinding
import com.miratec.landador.signin.register.view.ChooseView
import com.miratec.landador.signin.register.view.ExercisePlanView
import com.miratec.landador.signin.register.view.ProblemAgeView
import com.miratec.landador.signin.register.view.ProblemBirthTimeView
import com.miratec.landador.signin.register.view.ProblemDiscreetlyView
import com.miratec.landador.signin.register.view.ProblemExerciseView
import com.miratec.landador.signin.register.view.ProblemFinishView
import com.miratec.landador.signin.register.view.ProblemStartView
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.toast
import com.miratec.landador.util.ToolImmersionBar
import com.miratec.landador.widgets.request.DialogLoadingHelper
import com.belvatix.android.tool.ToolView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
@Route(path = ARouterPath.SIGNIN_REGISTER_INPUT_INFO)
class InputInformationActivity :
    Hilt_InputInformationActivity<ActivityInputInformationBinding>() {

    companion object {
        /**
         * Equals titleList.size + 2, the index that showPageIndex treats as leaving the flow, so a
         * finished questionnaire exits at once.
         */
        const val END_INFO_PAGE = 7

        // Returns the first unanswered registration step, or END_INFO_PAGE when every step is done.
        fun getUserInfoProgress(userBindingRepository: UserBindingRepository): Int {
            val requestUserAnswerJson =
                userBindingRepository.getStringState(
                    "signin_module_constant_user_step_answer",
                    ""
                )
            // Gson returns null for an empty JSON string, so a user with no saved answers starts
            // at page 0.
            val userStepModel =
                GsonUtil.gson.fromJson(requestUserAnswerJson, UserStepModel::class.java)
                    ?: return 0
            if (userStepModel.haveChildBirth == null) {
                return 0
            }
            // Page 1 (birth time) applies only to a yes answer; with haveChildBirth false and
            // selectExercise -1 the checks fall through to return 2, skipping page 1.
            if (userStepModel.haveChildBirth == true && userStepModel.lastBirthTime == 0) {
                return 1
            } else if (userStepModel.selectExercise == -1) {
                return 2
            } else if (userStepModel.age == 0) {
                return 3
            } else if (userStepModel.exerciseDiscreetly == null) {
                return 4
            } else if (!userStepModel.hadCreatePlan) {
                return 5
            } else if (!userStepModel.hadReadPlan) {
                return 6
            } else {
                return END_INFO_PAGE
            }

        }
    }

    /**
     * The same instance is handed to every page and to updateUser, so whatever a page sets is what
     * the save sends.
     */
    lateinit var requestUserAnswer: UserStepModel
    private var step: Int = 0

    private val tvInputInformationTitle by lazy { binding.tvInputInformationTitle }
    private val viewModel by viewModels<InputInformationViewModel>()
    /**
     * The notNull delegate throws if this is read before initView assigns it.
     */
    private var requestUser: User by Delegates.notNull()

    @Inject
    lateinit var userBindingRepository: UserBindingRepository

    @Inject
    lateinit var userRepository: UserRepository


    override fun initView(savedInstanceState: Bundle?) {
        rootViewAddPadding()
        // Without a stored user there is nothing to attach answers to, so the flow restarts at
        // StartJourneyActivity; the return stops initView before any page is built.
        requestUser = userRepository.getUserModel() ?: kotlin.run {
            ARouter.getInstance().build("/signin/StartJourneyActivity").navigation()
            finish()
            return
        }
        val requestUserAnswerJson =
            userBindingRepository.getStringState(
                "signin_module_constant_user_step_answer",
                ""
            )
        // These defaults match what getUserInfoProgress treats as unanswered: null birth answer, 0
        // birth time, -1 exercise, 0 age, null discreet choice.
        requestUserAnswer = GsonUtil.gson
            .fromJson(requestUserAnswerJson, UserStepModel::class.java)
            ?: UserStepModel(null, 0, -1, 0, null)
        step = getUserInfoProgress(userBindingRepository)
        // The maximum is 5, the number of titled pages; pages 5 and 6 hide the bar.
        binding.pbRegisterProblemProgress.setMax(titleList.size)
        // This path reaches the exit branch of showPageIndex, which finishes and returns before
        // reading adapter, so adapter need not be set yet here.
        if (step == END_INFO_PAGE) {
            showPageIndex(END_INFO_PAGE)
            return
        }

        // Shared by every page: any page event saves the whole answer model with the current user.
        val function = {
            viewModel.updateUser(requestUser, requestUserAnswer)
            Unit
        }
        val viewList = mutableListOf<ChooseView<*>>(
            ProblemStartView(this, requestUserAnswer),
            ProblemBirthTimeView(this, requestUser, requestUserAnswer),
            ProblemExerciseView(this, requestUser, requestUserAnswer),
            ProblemAgeView(this, requestUser, requestUserAnswer),
            ProblemDiscreetlyView(this, requestUserAnswer),
            ProblemFinishView(this, requestUserAnswer),
            ExercisePlanView(this, requestUserAnswer)
        )
        viewList.forEach { it.setEventCallback(function) }
        binding.viewpager2.offscreenPageLimit = 1
        adapter = ViewAdapter(viewList)
        binding.viewpager2.adapter = adapter
        // Swiping is off; pages change only through showPageIndex after a successful save.
        binding.viewpager2.isUserInputEnabled = false
        showPageIndex(step)
    }

    private val titleList: List<String> by lazy {
        mutableListOf(
            getString(R.string.register_step1_title),
            getString(R.string.register_step2_title),
            getString(R.string.register_step3_title),
            getString(R.string.register_step4_title),
            getString(R.string.register_step5_title)
        )
    }

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ToolImmersionBar.setStatusBarLightMode(this, com.miratec.landador.base.R.color.white)
    }


    override fun registerObserver(savedInstanceState: Bundle?) {
        DialogLoadingHelper.observeRequest(viewModel.progressRequest, this)
        viewModel.ui.toastEvent.observe(this) {
            toast(it)
        }
        viewModel.updateUserLiveData.observe(this) {
            if (it) {
                userRepository.updateLocalUserInfo()
                // On the last titled page (index 4) the step moves straight to 5. Otherwise it is
                // recomputed from the saved JSON, so answering no on page 0 lands on 2, not 1.
                step = if (step == titleList.size - 1) {
                    step + 1
                } else {
                    getUserInfoProgress(userBindingRepository)
                }
                showPageIndex(step)
            }
        }
    }


    /**
     * Indices 0 to 6 show a page; 7 leaves the flow.
     */
    private fun showPageIndex(index: Int) {
        when (index) {
            0 -> reportSensorPage("KG_注册流程是否生育页")
            1 -> reportSensorPage("KG_注册流程生育时间页")
            2 -> reportSensorPage("KG_注册流程训练目标页")
            3 -> reportSensorPage("KG_注册流程年龄页")
            4 -> reportSensorPage("KG_注册流程无痕使用页")
            5 -> reportSensorPage("KG_注册流程动效页")
            6 -> reportSensorPage("KG_注册流程欢迎页")
        }
        // Past the last page: leave the registration flow.
        if (index == titleList.size + 2) {
            ARouter.getInstance().build("/signin/ApplyNotificationActivity").navigation()
            finish()
            return
        }
        // Pages 5 and 6 have no title, so getOrNull gives null and clears the text; the two
        // visibility calls below hide the bar and the title there.
        tvInputInformationTitle.text = titleList.getOrNull(index)
        // Uses step, not index; for step 2 the bar reads 3 of 5.
        binding.pbRegisterProblemProgress.setProgress(step + 1)
        ToolView.setVisibility(titleList.size > index, binding.pbRegisterProblemProgress)
        ToolView.setVisibility(titleList.size > index, binding.tvInputInformationTitle)
        // Lets the page react before it becomes the current item.
        adapter.getItem(index)?.onPageSelect()
        binding.viewpager2.setCurrentItem(index)

    }

    private fun reportSensorPage(pageName: String) {
        // The page name is passed as both arguments.
        SensorsDataManager.getInstance().trackViewScreen(binding.root, pageName, pageName)
    }

    private lateinit var adapter: ViewAdapter<ChooseView<*>>

    /**
     * Serves pre-built page views instead of inflating one per position; each holder is only a
     * container.
     */
    class ViewAdapter<T : ChooseView<*>>(val data: List<T>) :
        RecyclerView.Adapter<CustomViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val binding = SigninLayoutMatchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CustomViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            data.getOrNull(position)?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                // Clears any page left over in a recycled holder.
                holder.binding.root.removeAllViews()
                holder.binding.root.addView(
                    it, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        // Returns null for out-of-range indices such as 7.
        fun getItem(index: Int): T? = data.getOrNull(index)
    }

    class CustomViewHolder(val binding: SigninLayoutMatchBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Hosts the app's main screen: a bottom navigation bar drives a ViewPager2 that cannot be swiped,
 * and the pages are fragments looked up through ARouter paths. initView builds the tab list and
 * hands it to BasePagerAdapter, then bindNavigationAndViewPager turns menu selections into pager
 * positions. vp2Callback reacts to each page change by notifying the fragment, toggling the
 * activity banner and retrying the pending ad dialog. ViewModel LiveData and Channel events feed
 * the unread count, ad, praise and ranking dialogs. onNewIntent swaps in the new intent so that
 * the next onResume reads and then removes its one-shot extras.
 */
package com.miratec.landador.main

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.belvatix.be.model.Ad
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.drake.channel.receiveTag
import com.drake.channel.receiveTagLive
import com.drake.channel.sendEvent
import com.landador.me.UnreadCountObject
import com.landador.other.praisedialog.PraiseDialog
import com.miratec.base.const_.ReminderConst
import com.miratec.base.push.PushInterface
import com.miratec.base.tools.network.NetworkLiveData
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.landador.R
import com.miratec.landador.arouter.ITrainingRankingProvider
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.databinding.ActivityMainBinding
import com.miratec.landador.module_exercise.bluetooth_device.BindDeviceConnectWatcher
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.ui.fragment.FragmentSelectStateListener
import com.miratec.landador.util.CrashReportManager
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.TimeUtil
import com.miratec.landador.util.ToolImmersionBar
import com.miratec.landador.util.getStringArg
import com.miratec.landador.util.removeArg
import com.orhanobut.logger.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = ARouterPath.MainActivity)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * Prefix for this class's Logger messages.
     */
    private val tag = "MainActivity, "

    private val viewModel by viewModels<MainActivityViewModel>()

    @Inject
    lateinit var push: PushInterface

    /**
     * Ad list waiting to be shown. It stays set while a tab other than the first is current, and
     * openAdDialog clears it after showing it, so each delivered list is shown at most once.
     */
    private var ad: List<Ad>? = null

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userBindingRepository: UserBindingRepository

    /**
     * Lazy, so the adapter is built on first use in initView, once the activity exists.
     */
    private val mainPagerAdapter: BasePagerAdapter by lazy {
        BasePagerAdapter(this)
    }

    /**
     * Tab names in the same order as the fragments given to the adapter, so index i names page i.
     */
    private val mFragmentTabNameList: ArrayList<String> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        CrashReportManager.setUserId(userRepository.userId)
        Logger.i(tag + "user enter MainActivity, userId: " + userRepository.userId)
        binding.vpMain.apply {
            // Pages change only through the bottom navigation or setCurrentItem, never by swiping.
            isUserInputEnabled = false
            adapter = mainPagerAdapter
            // With three pages and a limit of 2, opening page 0 also creates pages 1 and 2.
            offscreenPageLimit = 2
        }.registerOnPageChangeCallback(vp2Callback)
        // Null tint list lets the menu icons keep their own colors.
        binding.bnvMain.itemIconTintList = null
        getFragmentTabList().also {
            Log.e(TAG, "initView() called with: ${it.joinToString { it.tabName }}")
            mFragmentTabNameList.addAll(it.map { it.tabName })
            // setFragments takes this new list by reference and refreshes the adapter.
            mainPagerAdapter.setFragments(it.map { it.fragment }.toMutableList())
        }
        bindNavigationAndViewPager()

    }

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ToolImmersionBar.transparentStatusBarWithDarkFont(this)
    }

    override fun onResume() {
        super.onResume()
        // The result arrives through viewModel.unread, which is observed in registerObserver.
        viewModel.getMessageCenterUnreadCount(userRepository.userId)
        //上传离线打卡记录
        viewModel.uploadLocalStatusRecord()

        // Forwards the tab name to the goToHomeTab receiver in registerObserver, then drops the
        // extra so a later resume does not repeat the switch.
        getStringArg("goToHomeTab")?.also {
            sendEvent(it, "goToHomeTab")
            this.intent.removeExtra("goToHomeTab")
        }

        // toBoolean is true only for "true" in any letter case; both reminder extras are removed
        // so later resumes do not track again.
        getStringArg("fromReminder")?.also {
            removeArg(this, "fromReminder")
            if (it.toBoolean()) {
                getStringArg("extraReminderId")?.also { id ->
                    removeArg(this, "extraReminderId")
                    // Id 0 is not tracked. Otherwise, for example, an id equal to CHECK_IN's value
                    // is tracked with pushType "SignIn".
                    if (id.toInt() != 0) {
                        SensorsDataManager.getInstance().track(
                            "ClickPush", mapOf(
                                "pushType" to getPushName(id.toInt())
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getUserInfo(userRepository, userRepository.userId)
        viewModel.getUserSignUp()
        // 上报通知状态
        val notificationManager = NotificationManagerCompat.from(this)
        val notificationsEnabled = notificationManager.areNotificationsEnabled()
        SensorsDataManager.getInstance().traceUserProperty("landadorNotificationOpenStatus", if (notificationsEnabled) 1 else 0)
        // The watcher starts only when a device is bound, but onDestroy stops it in every case.
        if (bindDeviceRepo.hasBindDevice()){
            BindDeviceConnectWatcher.startWatcher()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.loadPrimePurchaseHistory()
        viewModel.refreshPrimeStatus()
        viewModel.updateJGToken()
        // Re-runs the token update whenever the "updateJGToken" tag is sent.
        receiveTag("updateJGToken"){
            viewModel.updateJGToken()
        }
        push.init(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BindDeviceConnectWatcher.stopWatcher()
        // Unregistering stops the callback from touching the binding and adapter after destroy.
        binding.vpMain.unregisterOnPageChangeCallback(vp2Callback)
        // Drops the adapter's references to the page fragments.
        mainPagerAdapter.fragmentList.clear()
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        receiveEvent<String>("goToHomeTab") {
            // An unknown name maps to -1, which matches no menu item.
            val itemId = when (it) {
                "tab_exercise" -> R.id.tab_exercise
                "tab_record" -> R.id.tab_record
                "tab_me" -> R.id.tab_me
                else -> -1
            }
            binding.bnvMain.selectedItemId = itemId
        }

        receiveTagLive("updateUnreadMessage") {
            viewModel.getMessageCenterUnreadCount(userRepository.userId)
        }

        NetworkLiveData.instance.observe(this){
        }
        viewModel.unread.observe(this) {
            UnreadCountObject.setPushUnreadCount(it)

        }

        // Stores the list and tries to show it at once; if page 0 is not current, the page
        // callback shows it later.
        viewModel.ad.observe(this) {
            ad = it
            openAdDialog()
        }

        // The praise check runs each time dialogEmpty emits.
        viewModel.dialogEmpty.observe(this) {
            checkPraiseAndLinkAccount()
        }


        viewModel.ranking.observe(this){ ranking ->
            ITrainingRankingProvider.openTrainingRankingDialog(ranking, supportFragmentManager)
        }

        // Each new local status record triggers another upload attempt.
        receiveTag("Status_add_new_record"){
            viewModel.uploadLocalStatusRecord()
        }
    }

    override fun requestNetData() {
        // The fetched ads come back through viewModel.ad.
        viewModel.getSplashAd(this)
        viewModel.getActivityPlan()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onResume runs after this, so getStringArg reads the new intent's extras.
        this.intent = intent
    }

    /**
     * Starts at 0, so the first back press only records its time.
     */
    private var lastBackPressed = 0L
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // Presses at 5000 ms and 5600 ms are 600 apart, which is at most 1000, so the activity
        // finishes. Presses at 5000 and 6200 only record the time. super is never called.
        if (currentTimeMillis - lastBackPressed > 1000) {
            lastBackPressed = currentTimeMillis
        } else {
            finish()
        }
    }
    @Inject
    lateinit var bindDeviceRepo:BindDeviceRepo
    private fun bindNavigationAndViewPager() {
        binding.bnvMain.apply {
            // Returning true makes the navigation bar show the tapped item as selected.
            setOnItemSelectedListener {
                SensorsDataAutoTrackHelper.trackMenuItem(it)
                when (it.itemId) {
                    R.id.tab_exercise -> {
                        binding.vpMain.setCurrentItem(0, false)
                    }
                    R.id.tab_record -> {
                        binding.vpMain.setCurrentItem(1, false)
                    }
                    R.id.tab_me -> {
                        binding.vpMain.setCurrentItem(4, false)
                    }
                }
                true
            }
        }
    }

    class BasePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(
        fragmentActivity
    ) {

        /**
         * Holds the instances that createFragment returns directly, so the pager and
         * getFragmentByPosition share the same objects.
         */
        var fragmentList: MutableList<Fragment> = ArrayList()

        /**
         * Null input keeps the current list. Otherwise the given list replaces it without copying
         * and every page is rebound.
         */
        fun setFragments(data: MutableList<Fragment>?) {
            Log.d(
                "BasePagerAdapter",
                "setFragments() called with: datasize: = ${data?.size}"
            )

            if (data != null) {
                fragmentList = data
                notifyDataSetChanged()
            }
        }

        override fun createFragment(position: Int): Fragment {
            Log.e("BasePagerAdapter", "createFragment: " + fragmentList[position])
            return fragmentList[position]
        }

        /**
         * getOrNull returns null for an out-of-range position instead of throwing.
         */
        fun getFragmentByPosition(position: Int): Fragment? {
            return fragmentList.getOrNull(position)
        }

        override fun getItemCount(): Int = fragmentList.size
    }

    data class FragmentTab(
        val tabName: String,
        val fragment: Fragment
    )

    /**
     * A route that resolves to nothing or to a non-Fragment becomes null and is dropped. The list
     * can then be shorter than three, and later tabs shift to lower positions.
     */
    private fun getFragmentTabList(): List<FragmentTab> {
        return listOf(
            "tab_exercise" to "/exercise/ExerciseFragment",
            "tab_record" to "/record/RecordFragment",
            "tab_me" to "/me/MeFragment"
        )
            .map { it.first to (ARouter.getInstance().build(it.second).navigation() as? Fragment) }
            .filterNot { it.second == null }
            .map { FragmentTab(it.first, it.second!!) }
    }

    private val vp2Callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The adapter tags each shown page "f" + item id; restored pages are found that way.
            val fragment = supportFragmentManager.findFragmentByTag("f" + mainPagerAdapter.getItemId(position))
                ?: mainPagerAdapter.getFragmentByPosition(position)
            (fragment as? FragmentSelectStateListener)?.also {
                // onSelect is called only on a fragment already added to a manager.
                if (fragment?.isAdded == true) {
                    it.onSelect()
                }
            }
            // The banner layout shows only on the first page, and only when it has child views.
            if (position == 0 && binding.layoutActivity.childCount > 0) {
                binding.layoutActivity.visibility = View.VISIBLE
            } else binding.layoutActivity.visibility = View.GONE
            if (position == 0) {
                // Returning to the first page retries any ad that was held back.
                openAdDialog()
            }
        }
    }

    /**
     *显示广告dialog
     */
    private fun openAdDialog() {
        // Records the show time under "adShowLastTime", then clears the pending list.
        if (ad != null && binding.vpMain.currentItem == 0) {
            AdDialog().apply {
                val b = Bundle()
                b.putString("adList", GsonUtil.gson.toJson(ad))
                arguments = b
            }.show(supportFragmentManager)
            userBindingRepository.saveState("adShowLastTime", System.currentTimeMillis())
            ad = null
        }
    }

    /**
     * 检查是否需要显示好评弹窗
     */
    private fun checkPraiseAndLinkAccount(){
        // The praise dialog is considered only on the first page.
        if (binding.vpMain.currentItem != 0) {
            return
        }
        // registerTime is scaled from seconds to milliseconds. The dialog is built only when
        // "praiseShow" is false and daysBetween returns more than 2, and checkShow makes the final
        // decision.
        if (!userBindingRepository.getBooleanState("praiseShow", false)
            && TimeUtil.daysBetween(
                System.currentTimeMillis(),
                userRepository.registerTime * 1000L
            ) > 2
        ) {
            //2天之后注册进入App，出现提示好评弹窗
            PraiseDialog().apply {
                val b = Bundle()
                b.putString("praiseSourceKey", "Other")
                arguments = b
            }.checkShow(supportFragmentManager,userBindingRepository,userRepository)
        }
    }

    /**
     * Maps a reminder id to its analytics push name; any id matching none of the three constants
     * yields "Custom".
     */
    private fun getPushName(id: Int): String {
        return when (id) {
            ReminderConst.ReminderDataId.EXERCISE.value -> {
                "RemindReturn"
            }
            ReminderConst.ReminderDataId.EVERYDAY_REMINDER.value -> {
                "Normal"
            }
            ReminderConst.ReminderDataId.CHECK_IN.value -> {
                "SignIn"
            }
            else -> {
                "Custom"
            }
        }
    }
}

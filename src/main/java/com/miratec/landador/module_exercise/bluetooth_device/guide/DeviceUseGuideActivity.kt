/*
 * Shows a three-page picture walkthrough for the device, keeping a subtitle and description in
 * step with the selected banner page. A single action button moves forward one page at a time and,
 * on the last page, either closes the screen or offers a squeeze assessment. That choice uses the
 * repository's completion flag as read in initView, while reaching the last page writes completion
 * back to the repository. Analytics events record the entry source and the assessment popup's
 * exposure.
 */
package com.miratec.landador.module_exercise.bluetooth_device.guide

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.miratec.base.const_.DialogConst
import com.miratec.landador.ext.go
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.bluetooth_device.SqueezeAssessmentDialog
import com.miratec.landador.module_exercise.databinding.ExerciseActivityBluetoothUseGuideBinding
import com.miratec.landador.module_exercise.di.BindDeviceRepoImpl
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.landador.util.getStringArg
import com.miratec.landador.util.view.click
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.miratec.landador.ui.activity.BaseActivity

@Route(path = ARouterPath.ExerciseBluetoothUseGuide)
@AndroidEntryPoint
class DeviceUseGuideActivity :
    Hilt_DeviceUseGuideActivity<ExerciseActivityBluetoothUseGuideBinding>() {

    @Inject
    lateinit var deviceRepo: BindDeviceRepoImpl
    /**
     * A snapshot taken once in initView. onPageSelected saves completion to the repository but
     * never updates this field, so a first-time user still gets the assessment dialog on this
     * visit.
     */
    private var hasCompleteUserGuide = false

    private var source = ""

    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        // Falls back to "Other" when the argument is absent; the value is only used as the source
        // property of the ViewDeviceGuideOne event.
        source = getStringArg("bundle_key_source") ?: "Other"
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        hasCompleteUserGuide = deviceRepo.hasCompleteUserGuide()
        initBanner()
        SensorsUtil.traceEvent("ViewDeviceGuideOne", "source" to source)
    }

    private fun initBanner() {
        val images = listOf(
            R.drawable.exercise_uselilac_pic1,
            R.drawable.exercise_uselilac_pic2,
            R.drawable.exercise_uselilac_pic3,
        )
        val adapter =
            DeviceConnectGuideActivity.ConnectBannerAdapter(images)
        binding.banner.setAdapter(adapter)
            .setIndicator(CircleIndicator(this))
        getFormatStringSafe(R.string.guide_title, arrayOf("Lilac II")) {
            binding.tvTitle.text = it
        }

        // Each pair is subtitle to content, indexed by banner position. There are three pairs and
        // three images, so position 2 is the last page for both lists.
        val texts = mutableListOf(
            getString(R.string.guide_subtitle1) to getString(R.string.guide_content1),
            getString(R.string.guide_subtitle2) to getString(R.string.guide_content2),
            getString(R.string.guide_subtitle3) to getString(R.string.guide_content3),
        )
        // Fills in page 0's text up front, because the listener below only changes the text when a
        // page is selected.
        texts.firstOrNull()?.let {
            binding.tvSubTitle.text = it.first
            binding.tvDesc.text = it.second
        }
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A position with no matching pair leaves the previous text in place.
                texts.getOrNull(position)?.let {
                    binding.tvSubTitle.text = it.first
                    binding.tvDesc.text = it.second
                }
                // With three images, only position 2 counts as last, so the label reads finish
                // there and next on pages 0 and 1.
                val isLastPage = position == images.size - 1
                binding.tvAction.text =
                    getString(if (isLastPage) R.string.guide_finish else R.string.common_next)
                // Completion is saved as soon as the last page is selected; swiping back
                // afterwards does not clear it.
                if (isLastPage) {
                    // Reset the demo wave animation when reaching the last page
                    if ((adapter.viewHolder as DeviceConnectGuideActivity.BannerHolder).binding_2.wvDemo.visibility == View.VISIBLE) {
                        (adapter.viewHolder as DeviceConnectGuideActivity.BannerHolder).binding_2.wvDemo.changeView2Initial()
                    }
                    deviceRepo.setCompleteUserGuide(true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        binding.tvAction.click {
            // For example, with 3 items and current item 1 the banner moves to 2; a press at item
            // 2 takes the last-page branch instead.
            val count = binding.banner.itemCount
            val currentItem = binding.banner.currentItem
            if (currentItem == count - 1) {
                if (hasCompleteUserGuide) {
                    finish()
                } else {
                    // Only reached when the guide was not complete before this visit.
                    SqueezeAssessmentDialog().setCallback { _, which, _ ->
                        if (which == DialogConst.RESPONSE_CODE_OK) {
                            go("/exercise/bluetooth/SqueezeAssessment")
                            SensorsDataManager.getInstance()
                                .track(
                                    "ClickSqueezeAssessment",
                                    mapOf("source" to "AfterDeviceGuide"))
                        }
                        // Closes the guide whatever button was chosen; only
                        // which == RESPONSE_CODE_OK also opens the assessment.
                        finish()
                    }.show(supportFragmentManager)
                    // Tracked right after the dialog is shown, whatever the user later chooses.
                    SensorsDataManager.getInstance()
                        .track(
                            "SqueezeAssessmentPopUpExpo",
                            mapOf("source" to "AfterDeviceGuide"))
                }
            } else binding.banner.currentItem = currentItem + 1
        }
    }

    override fun onBackPressed() {
        // Back navigation is intentionally disabled on this screen
    }

}

/*
 * Shows a three-page swipeable guide for connecting a Bluetooth device, with a caption under the
 * banner that changes with the page. The launch source is read from the intent arguments, sent
 * with the page-view event and passed on to the device scan screen. Each banner page index lines
 * up with an index in the caption list, and the back arrow moves the banner back one page. The
 * system back press is overridden with an empty body, so the tap on tvAction that opens the scan
 * screen and then finishes is the only way forward.
 */
package com.miratec.landador.module_exercise.bluetooth_device.guide

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miratec.landador.ext.go
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.databinding.ExerciseActivityBluetoothDeviceConnectGuideBinding
import com.miratec.landador.module_exercise.databinding.ExerciseLayoutItemDeviceConnectBinding
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.landador.util.getStringArg
import com.miratec.landador.util.permission.checkBluetoothPermission
import com.miratec.landador.util.text.RichTextUtil
import com.miratec.landador.util.view.click
import com.belvatix.android.tool.ToolView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * @desc 设备连接引导页
 */
@Route(path = ARouterPath.ExerciseBluetoothDeviceConnectGuide)
@AndroidEntryPoint
class DeviceConnectGuideActivity :
    Hilt_DeviceConnectGuideActivity<ExerciseActivityBluetoothDeviceConnectGuideBinding>() {
    /**
     * Launch source, read in initArgument, then used in the tracking event and forwarded to the
     * scan screen.
     */
    private var source = ""

    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        // "Other" is used when the caller gave no source.
        source = getStringArg("bundle_key_source") ?: "Other"
        // The callback only logs, so setup continues whether or not the permissions are granted.
        checkBluetoothPermission {
            Log.e(TAG, "initArgument: >>>>>checkBluetoothPermission all done")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initBanner()
        viewAddStatusBarPadding(binding.ivBack)
        SensorsUtil.traceEvent("ViewBTConnectionGuideOne", "source" to source)
    }

    private fun initBanner() {
        val imgList = listOf(
            R.drawable.exercise_bluetoothguide_pic1,
            R.drawable.exercise_bluetoothguide_pic2,
            R.drawable.exercise_bluetoothguide_pic3
        )
        val adapter = ConnectBannerAdapter(imgList)
        binding.banner.setAdapter(adapter)
        binding.banner.setIndicator(CircleIndicator(this))

        // 设置描述
        val descList = mutableListOf<String>()
        this.getFormatStringSafe(R.string.bt_guide_1, arrayOf("Lilac II")) { str ->
            descList.add(str)
        }
        this.getFormatStringSafe(R.string.bt_guide_2, arrayOf("Lilac II")) { str ->
            descList.add(str)
        }
        this.getFormatStringSafe(R.string.bt_guide_3, arrayOf("Lilac II")) { str ->
            descList.add(str)
        }
        // Only the first caption is set up front, because onPageSelected updates it on later page
        // changes.
        RichTextUtil.setSpanText(binding.tvDesc, descList.firstOrNull())
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // getOrNull falls back to an empty caption if there are fewer captions than pages.
                RichTextUtil.setSpanText(binding.tvDesc, descList.getOrNull(position) ?: "")
                // The first page has no previous page, so the back arrow is hidden there.
                if (position == 0) {
                    binding.ivBack.visibility = View.GONE
                } else {
                    binding.ivBack.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        binding.ivBack.click {
            val currentItem = binding.banner.currentItem
            // Does nothing on page 0, so the index never goes below zero.
            if (currentItem > 0) {
                binding.banner.currentItem = currentItem - 1
            }
        }

        binding.tvAction.click {
            // The source is passed along, and this activity then finishes so the guide is not left
            // in the back stack.
            go(
                "/exercise/bluetooth/DeviceScan",
                bundlePutSerializable = {
                    it.putString("bundle_key_source", source)
                }
            )
            finish()
        }
    }

    /**
     * The body is empty and super is not called, so the system back press is ignored here.
     */
    override fun onBackPressed() {
    }

    class ConnectBannerAdapter(
        list: List<Int>
    ) : BannerAdapter<Int, BannerHolder>(list) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
            val binding = ExerciseLayoutItemDeviceConnectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Forces each page to fill the banner, whatever size the inflated layout declares.
            val layoutParams = binding.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = layoutParams
            return BannerHolder(binding)
        }

        override fun onBindView(holder: BannerHolder, data: Int, position: Int, size: Int) {
            if (size == 3 && position == size - 1) {
                holder.binding_2.wvDemo.changeView2Initial()
            } else {
                holder.binding_2.iv.setImageResource(data)
            }
            ToolView.setVisibility(size == 3 && position == size - 1, holder.binding_2.wvDemo)
        }

    }

    /**
     * Holds the item binding so that onBindView can reach iv and wvDemo directly.
     */
    class BannerHolder(val binding_2: ExerciseLayoutItemDeviceConnectBinding) :
        BaseViewHolder(binding_2.root)
}

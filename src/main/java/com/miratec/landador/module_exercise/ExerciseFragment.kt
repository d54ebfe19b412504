/*
 * Drives the exercise home screen. It shows the training streak and session counts from the view
 * model, today's date, the course name and level, and a bluetooth icon for the device's binding
 * and connection state. onResume reads whether a device is bound and sets the icon; after that the
 * connectionState observer updates it. Tapping the icon opens device info or offers binding by
 * camera scan or a picked image, and both routes end in parseQrCode with a retry that repeats the
 * same route. Starting a workout may first require a squeeze assessment or ask whether to use the
 * device.
 */
package com.miratec.landador.module_exercise

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.miratec.base.const_.DialogConst
import com.miratec.base.user.UserBindingRepository
import com.miratec.landador.ext.go
import com.miratec.landador.ext.requestGalleryPermission
import com.miratec.landador.lib_ble.viewmodel.BleViewModel
import com.miratec.landador.module_exercise.barcode.ScanFailedDialog
import com.miratec.landador.module_exercise.bluetooth_device.SqueezeAssessmentDialog
import com.miratec.landador.module_exercise.databinding.ExerciseFragmentMainBinding
import com.miratec.landador.module_exercise.di.BindDeviceRepoImpl
import com.miratec.landador.module_zxing.FragmentScanCode
import com.miratec.landador.module_zxing.syncDecodeQRCode
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.ui.dialog.simple.BottomListDialog
import com.miratec.landador.util.ToolBmStyle
import com.miratec.landador.util.cameraphoto.PictureSelectorHelper
import com.miratec.landador.util.cameraphoto.applyCameraPermission
import com.miratec.landador.util.exceptionhandler.registerProgressErrorHandler
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.landador.util.view.click
import com.miratec.landador.widgets.request.registerDialogProgress
import com.miratec.user.LandadorExerciseInfo
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.ble.livedata.state.ConnectionState

@AndroidEntryPoint
class ExerciseFragment : Hilt_ExerciseFragment<ExerciseFragmentMainBinding>() {
    /**
     * Supplies sessionTrainInfo and getTrainingTime, and is the source that registerObserver binds
     * the progress dialog and error handler to.
     */
    private val viewModel: ExerciseFragmentViewModel by viewModels()
    /**
     * Scoped to this fragment through viewModels(); its connectionState is read once in onResume
     * and then observed.
     */
    private val bleViewModel: BleViewModel by viewModels()

    /**
     * Gives the full weekday, the full month name and a two-digit day in the device locale;
     * onResume uppercases the result.
     */
    private val dateFormat = SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault())

    /**
     * Refreshed from deviceRepo on every onResume; it gates the connection observer, the bluetooth
     * icon click and the workout flow.
     */
    private var hasBindDevice = false
    private var isDeviceConnected = false
    /**
     * Assigned in initView, so startScan must not run before initView or the lateinit access
     * throws.
     */
    lateinit var scanLaunch: FragmentScanCode
    /**
     * Registered in initView because activity-result launchers have to be registered while the
     * fragment is being created, not on demand.
     */
    private lateinit var pickSingleMediaLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var userBindingRepo: UserBindingRepository

    @Inject
    lateinit var deviceRepo: BindDeviceRepoImpl

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.goalview.initView(viewModel)

        // FragmentScanCode calls back only when the scan screen returned a code.
        scanLaunch = FragmentScanCode(this, "/exercise/bluetooth/ScanBarcode") { value ->
            parseQrCode(value) {
                // A retry from the scan-failed dialog reopens the camera scan, so the user stays
                // on the route they picked.
                startScan()
            }
        }
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        pickSingleMediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The returned content Uri is resolved to a file path before the image is decoded.
                val path = PictureFileUtils.getPath(requireContext(), result.data?.data)
                parserBitmapBarcode(path)
            }
        }

    }

    /**
     * Matching is by substring, so any text containing the marker counts; a null result from a
     * failed decode gives false for `== true` and goes to the failure dialog. The caller chooses
     * the retry action.
     */
    private fun parseQrCode(qrContent: String?, retryCallback: () -> Unit) {
        Log.e(TAG, "parseQrCode: $qrContent")
        if (qrContent?.contains("bmk://device/goToBindPage") == true) {
            go("/exercise/bluetooth/DeviceConnectGuide") {
                it.putString("bundle_key_source", "NewPair")
            }
            // Analytics event sent right after navigating to the pairing guide.
            SensorsDataManager.getInstance().track(
                "ActivateHardwareLink",
                mapOf(
                    "source" to "Exercise"
                )
            )
        } else {
            // The retry only runs when the dialog answers RESPONSE_CODE_OK; any other response
            // just closes it.
            ScanFailedDialog().setCallback { _, resultCode, _ ->
                if (resultCode == DialogConst.RESPONSE_CODE_OK) {
                    retryCallback.invoke()
                }
            }.show(parentFragmentManager)
        }
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        super.registerObserver(savedInstanceState)
        // Shows and hides a progress dialog while viewModel reports work in progress.
        registerDialogProgress(viewModel)
        registerProgressErrorHandler(viewModel)

        // 训练信息
        viewModel.sessionTrainInfo.observe(this) { info ->
            context?.getFormatStringSafe(R.string.exercise_subtitle_streak, arrayOf(info.totalDayWithSession.toString())) {
                // The streak text is set only through the callback, which runs when the formatted
                // string is available.
                ToolBmStyle.setSpanText(binding.tvTrainDays, it)
            }
            // If the fragment has no context, the safe call yields null and the count text is
            // cleared.
            binding.tvOneSessionCount.text = context?.getFormatStringSafe(R.string.exercise_number, info.oneSessionDay.toString())
            binding.tvTwoSessionCount.text = context?.getFormatStringSafe(R.string.exercise_number, info.twoSessionDay.toString())
            binding.tvThreeSessionCount.text = context?.getFormatStringSafe(R.string.exercise_number, info.threeSessionDay.toString())
        }
        // Does nothing while no device is bound. READY shows the connected icon and DISCONNECTED
        // shows the no-bluetooth icon. Other states clear isDeviceConnected but keep the current
        // icon.
        bleViewModel.connectionState.observe(this) {
            if (hasBindDevice) {
                if (it?.state == ConnectionState.State.READY) {
                    hasBindDevice = true
                    isDeviceConnected = true
                    binding.ivBluetoothState.setImageResource(R.drawable.exercise_icon_bluetooth)
                } else {
                    isDeviceConnected = false
                    if (it?.state == ConnectionState.State.DISCONNECTED) {
                        binding.ivBluetoothState.setImageResource(R.drawable.exercise_icon_nobluetooth)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getTrainingTime()
        // Reread on each resume so that returning from pairing or device-info screens shows the
        // new binding.
        hasBindDevice = deviceRepo.hasBindDevice()
        if (!hasBindDevice) {
            binding.ivBluetoothState.setImageResource(R.drawable.exercise_icon_scanning)
        } else {
            // Only an explicit DISCONNECTED shows the no-bluetooth icon; any other state, or no
            // state yet (null value), shows the connected icon.
            if (bleViewModel.connectionState.value?.state == ConnectionState.State.DISCONNECTED) {
                isDeviceConnected = false
                binding.ivBluetoothState.setImageResource(R.drawable.exercise_icon_nobluetooth)
            } else {
                isDeviceConnected = true
                binding.ivBluetoothState.setImageResource(R.drawable.exercise_icon_bluetooth)
            }
        }
        // Recomputed on each resume so the date is current after the screen sits in the
        // background.
        binding.tvDate.text = dateFormat.format(Date(System.currentTimeMillis())).uppercase(Locale.getDefault())
        binding.tvWelcome.text = LandadorExerciseInfo.getCurrentCourseName()
        // The pair is destructured as (level, courseDay); with no stored values both are 1, giving
        // level 1, day 1.
        getCurrentSession().let { (level, courseDay) ->
            binding.tvCourseLevel.text =
                context?.getFormatStringSafe(R.string.exercise_level_title, level.toString(), courseDay.toString())
        }
        // Reports a screen view to analytics every time the fragment resumes.
        SensorsDataManager.getInstance().trackViewScreen(binding.root as ViewGroup, "KG_Exercise页", "KG_Exercise页")
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        binding.goalview.click {
            go("/me/DailyGoalActivity")
        }
        binding.layoutWorkout.click {
            handleWorkout()
        }
        binding.ivBluetoothState.click {
            // A bound device opens its info screen; otherwise the user is offered ways to bind
            // one.
            if (hasBindDevice) {
                go("/exercise/bluetooth/DeviceInfo")
                SensorsDataManager.getInstance().track("ClickBlueTooth", emptyMap())
            } else {
                handleBindDevice()
                SensorsDataManager.getInstance().track(
                    "ClickQRCodeControl",
                    mapOf(
                        "source" to "Exercise"
                    )
                )
            }
        }
    }

    private fun handleWorkout() {
        // Returns early when the fragment is not attached to an activity, because the option
        // labels need it for string lookup.
        val activity = activity ?: return
        // Shared by every exit below; the flag tells the session screen whether to use the
        // hardware.
        val goExercise: (withHardware: Boolean) -> Unit = { withHardware ->
            go("/exercise/ExerciseSessionActivity") {
                it.putBoolean("bundle_key_exercise_with_hardware", withHardware)
            }
        }
        // 没有绑定设备，进入训练页面
        if (!hasBindDevice) {
            // With no bound device the session starts without hardware and no dialog is shown.
            goExercise.invoke(false)
            return
        }
        // 绑定设备需要重测评估
        if (checkAssessment()) {
            // The assessment dialog has been shown instead, so no workout starts from this tap.
            return
        }
        // 绑定设备，并且已经测试评估，弹出是否使用设备弹窗
        val options = arrayListOf(
            activity.getFormatStringSafe(R.string.exercise_popup_option1, "Lilac II") ?: "",
            activity.getString(R.string.exercise_popup_option2)
        )
        // Index 0 is the device option and any other index starts without hardware.
        BottomListDialog().apply {
            arguments = Bundle().apply {
                putStringArrayList("bundle_key_data", options)
            }
            onItemClickListener = {
                goExercise.invoke(it == 0)
            }
        }.show(childFragmentManager)
    }

    /**
     * Returns true when it showed the assessment dialog, so the caller stops; false means no
     * assessment is needed. The exposure event is tracked whether or not the user accepts.
     */
    private fun checkAssessment(): Boolean {
        if (deviceRepo.needReSqueezeAssessment()) {
            SqueezeAssessmentDialog().setCallback { _, resultCode, _ ->
                if (resultCode == DialogConst.RESPONSE_CODE_OK) {
                    SensorsDataManager.getInstance().track(
                        "ClickSqueezeAssessment",
                        mapOf(
                            "source" to "BeforeExercise",
                        )
                    )
                    // Reached only when the dialog answers RESPONSE_CODE_OK.
                    go("/exercise/bluetooth/SqueezeAssessment")
                }
            }.show(parentFragmentManager)
            SensorsDataManager.getInstance().track(
                "SqueezeAssessmentPopUpExpo",
                mapOf(
                    "source" to "BeforeExercise",
                )
            )
            return true
        }
        return false
    }

    private fun handleBindDevice() {
        val activity = activity ?: return
        // Index 0 (camera) starts a scan; any other index opens the album.
        val options = arrayListOf(activity.getString(R.string.camera_title), activity.getString(R.string.home_choose_album))
        BottomListDialog().apply {
            onItemClickListener = {
                if (it == 0) {
                    startScan()
                } else {
                    takeAlbum()
                }
            }
        }.withArgs {
            it.putStringArrayList("bundle_key_data", options)
        }.show(childFragmentManager)
    }

    fun startScan() {
        // The scan starts only when camera permission is granted; a denial does nothing.
        applyCameraPermission {
            if (it) {
                scanLaunch.go()
            }
        }
    }


    fun takeAlbum() {
        // Only the grant flag of the three callback arguments is used; nothing happens without
        // permission.
        requestGalleryPermission { grant, _, _ ->
            if (grant) {
                // Above S_V2 the system photo picker is used; older versions go through the
                // PictureSelector gallery.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                    pickSingleMediaLauncher.launch(intent)
                } else {
                    showAlbum()
                }
            }
        }
    }

    private fun showAlbum() {
        PictureSelectorHelper.openGallery(requireContext(), false, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // An empty selection is ignored and only the first picked item is decoded.
                if (result.size > 0) {
                    val picturePath = result[0].realPath
                    parserBitmapBarcode(picturePath)
                }
            }

            // Cancelling the gallery does nothing.
            override fun onCancel() {}
        })
    }

    /**
     * Decodes on the IO dispatcher, then continues in lifecycleScope, so parseQrCode runs back on
     * the main thread. The work is cancelled if the fragment's lifecycle is destroyed. A retry
     * goes back to takeAlbum.
     */
    private fun parserBitmapBarcode(picturePath: String) {
        lifecycleScope.launch {
            val qrContent = withContext(Dispatchers.IO) {
                syncDecodeQRCode(picturePath)
            }
            parseQrCode(qrContent) { takeAlbum() }
        }
    }

    //(sessionLevel,SessionCount)
    private fun getCurrentSession(): Pair<Int, Int> {
        // Each value defaults to 1 when the key has never been stored.
        return Pair(userBindingRepo.getIntState("currentLevel", 1), userBindingRepo.getIntState("currentSession", 1))
    }

}

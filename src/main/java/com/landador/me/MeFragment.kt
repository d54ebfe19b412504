/*
 * Drives the profile tab: it shows the user's avatar, nickname, subscription banner, guest or
 * signed-in rows and bound-device state, and sends taps on to other screens and dialogs. An avatar
 * change goes from a two-item chooser into either a camera capture or an image pick, then through
 * FeoClipPictureActivity. The path that screen returns is written to the user model and saved
 * through the view model and the repository. The three result launchers are created in initView
 * and used later by the click paths, and cameraPhoto carries the capture target from takeCamera to
 * the camera result. refreshUI re-reads repository state on every onResume and after the
 * link-account result.
 */
package com.landador.me

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.landador.me.profile.FeoClipPictureActivity
import com.landador.me.profile.GetPhotoHelper
import com.landador.me.profile.LogoutDialog
import com.landador.me.profile.NicknameEditedDialog
import com.landador.me.profile.Photo
import com.landador.other.praisedialog.PraiseDialog
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.ext.requestGalleryPermission
import com.miratec.landador.me.R
import com.miratec.landador.me.databinding.FragmentMeBinding
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.ui.dialog.GoToSettingDialog
import com.miratec.landador.ui.dialog.simple.BottomListDialog
import com.miratec.landador.util.AppManager
import com.miratec.landador.util.CommonUtil
import com.miratec.landador.util.ScopeStorage
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.cameraphoto.PictureSelectorHelper
import com.miratec.landador.util.view.click
import com.miratec.landador.util.view.setImageHeadUrl
import com.miratec.landador.widgets.request.registerDialogProgress
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.miratec.landador.ui.fragment.BaseFragment

@AndroidEntryPoint
class MeFragment: Hilt_MeFragment<FragmentMeBinding>() {

    companion object {
        /**
         * This must differ from FeoClipPictureActivity.REQUEST_CODE, the request code that
         * onActivityResult treats as the clip result.
         */
        private const val REQUEST_CODE_LINK_ACCOUNT = 1
        /**
         * Passed as both the second and third arguments of the screen-view tracking call in
         * onResume.
         */
        private const val PAGE_NAME = "KG_Me页"
    }

    private val viewModel by viewModels<MeFragmentViewModel>()

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var bindDeviceRepo: BindDeviceRepo

    @Inject
    lateinit var userBindingRepository: UserBindingRepository

    /**
     * A getter, not a stored value: every use calls getUserModel again, so user?.x = ... and the
     * later user!! each fetch the model anew.
     */
    private val user get() = userRepository.getUserModel()

    /**
     * Passed as both the second and third arguments of setImageHeadUrl in refreshUI, so the avatar
     * falls back to this drawable.
     */
    private var resourceId = R.drawable.me_profile
    private lateinit var pickSingleMediaLauncher: ActivityResultLauncher<Intent>
    private lateinit var openCameraLauncher: ActivityResultLauncher<Intent>
    private lateinit var clipPictureLauncher: ActivityResultLauncher<Intent>
    /**
     * Set in takeCamera just before the capture intent is launched. The camera result reads its
     * path from here, because the capture writes to photo.uri rather than returning data.
     */
    private var cameraPhoto: Photo? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Moves the scroll view down by the status bar height so content starts below it. The cast
        // assumes the scroll view's parent is a FrameLayout.
        val layoutParams = binding.scroll.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(requireContext())
        binding.scroll.layoutParams = layoutParams
        // Launchers must be registered before the fragment is started, so they are created here
        // and only launched later from click handlers.
        pickSingleMediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The picker returns a content Uri in the result intent; PictureFileUtils turns it
                // into a file path for the clip screen.
                val path = PictureFileUtils.getPath(requireContext(), it?.data?.data)
                goToClipPicture(path)
            }
        }
        openCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // No path is read from the result intent; an empty or missing cameraPhoto path
                // means the clip step is skipped.
                val path = cameraPhoto?.path
                if (!path.isNullOrEmpty()) {
                    goToClipPicture(path)
                }
            }
        }
        clipPictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The clip screen returns the saved image path under "RESULT_DATA", the same key
                // read for request code FeoClipPictureActivity.REQUEST_CODE in onActivityResult.
                val path = it.data?.getStringExtra(FeoClipPictureActivity.RESULT_DATA)
                // This does not touch the avatar view itself; refreshUI, run from onResume, reads
                // the new avatarAddress from the user model.
                if (path != null) {
                    user?.avatarAddress = path
                    viewModel.updateUser(user!!)
                    userRepository.updateLocalUserInfo()
                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The link-account result comes back through onActivityResult with
        // REQUEST_CODE_LINK_ACCOUNT, where it only triggers refreshUI.
        binding.rlLink.click {
            ARouter.getInstance().build("/signin/link_account")
                .navigation(requireActivity(), REQUEST_CODE_LINK_ACCOUNT)
        }

        binding.avatar.click {
            showChoosePhotoDialog()
        }

        binding.name.click {
            val nameDialog = NicknameEditedDialog()
            nameDialog.arguments = Bundle().apply {
                // The dialog gets the current nickname, or an empty string when there is none.
                putString("oldNameKey", user?.nickname ?: "")
            }
            nameDialog.showForResult(parentFragmentManager) { _, resultCode, data ->
                // 12: the nickname was confirmed in the dialog
                if (resultCode == 12) {
                    // May be null if the dialog sent no "confirmName" extra; that null is then
                    // stored as the nickname and shown.
                    val newName = data?.getStringExtra("confirmName")
                    user?.nickname = newName
                    viewModel.updateUser(user!!)
                    userRepository.updateLocalUserInfo()
                    binding.name.text = newName
                }
            }
        }

        binding.goal.click {
            ARouter.getInstance().build("/me/DailyGoalActivity").navigation()
        }
        // goal1, rate1 and support1 forward their taps with performClick, so each pair of views
        // shares one handler.
        binding.goal1.click {
            binding.goal.performClick()
        }

        binding.layoutPrimeSubscribe.click {
            viewModel.goToPrimePage()
        }

        binding.rate.click{
            gotoRate()
        }
        binding.rate1.click{
            binding.rate.performClick()
        }

        binding.about.click {
            ARouter.getInstance().build("/me/AboutActivity").navigation()
        }

        binding.support.click {
            val supportTipsDialog = SupportTipsDialog()
            supportTipsDialog.show(childFragmentManager)
        }
        binding.support1.click {
            binding.support.performClick()
        }

        binding.tvLogOut.click {
            val logoutDialog = LogoutDialog()
            logoutDialog.showForResult(parentFragmentManager) { _, resultCode, data ->
                // 25: logout was confirmed in the dialog
                if (resultCode == 25) {
                    // Steps run in this order: finish the open activities, clear the session, then
                    // open the start screen.
                    AppManager.finishAllActivity()
                    userRepository.logout()
                    ARouter.getInstance().build("/signin/StartJourneyActivity").navigation()
                }
            }
        }

        binding.device.click {
            ARouter.getInstance().build("/exercise/bluetooth/DeviceInfo").navigation()
        }


    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        registerDialogProgress(viewModel)
    }

    override fun requestNetData() {
        viewModel.getAWSConfig()
    }


    /**
     * Runs on every return to this fragment, so changes made on the goal, device, link or clip
     * screens show up here.
     */
    override fun onResume() {
        super.onResume()
        refreshUI()
        SensorsDataManager.getInstance().trackViewScreen(binding.root, PAGE_NAME, PAGE_NAME)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // FeoClipPictureActivity.REQUEST_CODE: result of the avatar clipping screen
        if (requestCode == FeoClipPictureActivity.REQUEST_CODE && data != null) {
            val path = data.getStringExtra(FeoClipPictureActivity.RESULT_DATA)
            if (path != null) {
                user?.avatarAddress = path
                viewModel.updateUser(user!!)
                userRepository.updateLocalUserInfo()
            }
        }else if (requestCode == REQUEST_CODE_LINK_ACCOUNT){
            // Runs whatever the result code is, so a guest who linked an account gets the logout
            // row in place of the link row.
            refreshUI()
        }
    }

    private fun refreshUI() {
        // A missing avatar address becomes "", which leaves the fallback drawable in place.
        binding.avatar.setImageHeadUrl(user?.avatarAddress ?: "", resourceId, resourceId)
        binding.name.text = if (user?.nickname.isNullOrBlank()) {
            context?.getText(R.string.default_user_name)
        } else {
            user?.nickname
        }
        // The banner shows only when both checks fail. For example, not prime and no bound device
        // gives VISIBLE; prime, or any bound device, gives GONE.
        if (!userRepository.isPrime() && !bindDeviceRepo.hasBindDevice()) {
            binding.layoutPrimeSubscribe.visibility = View.VISIBLE
        } else {
            binding.layoutPrimeSubscribe.visibility = View.GONE
        }
        // The red dot shows only when the push unread count is above zero.
        binding.meMessage.showRedDot(UnreadCountObject.getPushUnreadCount() > 0)
        if (userRepository.isGuest()) {
            binding.rlLink.visibility = View.VISIBLE
            binding.tvLogOut.visibility = View.GONE
        } else {
            binding.rlLink.visibility = View.GONE
            binding.tvLogOut.visibility = View.VISIBLE
        }
        if(bindDeviceRepo.hasBindDevice()) {
            binding.llBind.visibility = View.VISIBLE
            binding.llUnBind.visibility = View.GONE
        } else {
            binding.llBind.visibility = View.GONE
            binding.llUnBind.visibility = View.VISIBLE
        }

    }

    private fun gotoRate() {
        // Google Play builds show the in-app PraiseDialog tagged "Other"; every other channel
        // opens the market URI for this app's own package.
        if (CommonUtil.isGooglePlayChannel(requireContext())) {
            val praiseDialog = PraiseDialog()
            praiseDialog.arguments = Bundle().apply {
                putString("praiseSourceKey", "Other")
            }
            praiseDialog.rateUsShow(parentFragmentManager,userBindingRepository)
        } else {
            gotoScore(requireContext())
        }
    }

    private fun gotoScore(context: Context) {
        val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun showChoosePhotoDialog() {
        // Item order matters: onItemClickListener maps index 0 to the camera and every other index
        // to the album.
        val array = arrayListOf<String>().apply {
            add(getString(R.string.camera_title))
            add(getString(R.string.home_choose_album))
        }
        val photoDialog = BottomListDialog()
        photoDialog.arguments = Bundle().apply {
            putStringArrayList("bundle_key_data", array)
        }
        photoDialog.onItemClickListener = {
            if (it == 0) {
                takeCamera()
            } else {
                takeAlbum()
            }
        }
        photoDialog.show(childFragmentManager)
    }

    private fun takeCamera() {
        // If the system says a rationale should be shown, camera access was refused before. In
        // that case the settings dialog opens at once instead of asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.CAMERA
            )
        ) {
            val goToSetting = GoToSettingDialog()
            goToSetting.show(childFragmentManager)
        } else {
            PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        val photo = GetPhotoHelper.openCamera(requireActivity())
                        // A null Photo from GetPhotoHelper ends the flow silently, and cameraPhoto
                        // keeps its previous value.
                        if (photo != null) {
                            cameraPhoto = photo
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photo.uri)
                            openCameraLauncher.launch(intent)
                        }
                    } else {
                        val goToSetting = GoToSettingDialog()
                        goToSetting.show(childFragmentManager)
                    }
                }
        }
    }

    private fun takeAlbum() {
        requestGalleryPermission { allGranted, _, _ ->
            if (allGranted) {
                // S_V2 is API 32, so API 33 and up use the system photo picker, while older
                // versions use the PictureSelector gallery. A denied permission does nothing.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    pickSingleMediaLauncher.launch(Intent(MediaStore.ACTION_PICK_IMAGES))
                } else {
                    showAlbum()
                }
            }
        }
    }

    private fun showAlbum(){
        PictureSelectorHelper.openGallery(requireContext(), false, object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                // Only the first selected item is used; an empty result and a cancel both do
                // nothing.
                if (result.size > 0) {
                    val path = result[0].realPath
                    goToClipPicture(path)
                }
            }

            override fun onCancel() {}
        })
    }

    private fun goToClipPicture(path: String) {
        val intent = Intent(requireContext(), FeoClipPictureActivity::class.java)
        // The clip screen gets the source image and a temp path from ScopeStorage to save into. It
        // returns the saved path under FeoClipPictureActivity.RESULT_DATA to clipPictureLauncher.
        intent.putExtra("clip_img_path", path)
        intent.putExtra("save_img_path", ScopeStorage.getTempImagePath(requireContext()))
        clipPictureLauncher.launch(intent)
    }

}

/*
 * Displays the about screen. The app version name and the current calendar year are filled into
 * string resources. Two rows open fixed URL resources through LinkManager, and another row asks
 * the view model to upload logs. The upload result arrives as an integer on the view model's tag
 * LiveData, which this activity observes and turns into a success or failure toast.
 * registerDialogProgress is called with the same view model.
 */
package com.landador.me.about

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.os.Bundle
import androidx.activity.viewModels
import com.landador.me.MeFragmentItemView
import com.miratec.landador.me.R
import com.miratec.landador.me.databinding.ActivityAboutBinding
import com.miratec.landador.util.LinkManager
import com.miratec.landador.util.ToolImmersionBar
import com.miratec.landador.util.VersionManager
import com.miratec.landador.util.toast
import com.miratec.landador.util.view.click
import com.miratec.landador.widgets.request.registerDialogProgress
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import com.miratec.landador.ui.activity.BaseActivity

@Route(path = ARouterPath.AboutActivity)
@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding>() {

    private val viewModel: AboutViewModel by viewModels()

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ToolImmersionBar.setStatusBarLightMode(this, R.color.background_color)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.version.text = getString(R.string.me_about_app_version, VersionManager.getVersionName(this))
        binding.copyright.text = getString(R.string.me_about_company3, Calendar.getInstance().get(Calendar.YEAR))
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.ivBack.click {
            onBackPressed()
        }
        binding.privacyPolicy.click {
            LinkManager.handleLink(getString(R.string.landador_privacy_url))
        }

        binding.termsOfService.click {
            LinkManager.handleLink(getString(R.string.landador_service_url))
        }

        // 上传故障日志
        binding.uploadLogs.click {
            viewModel.upload()
        }
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        registerDialogProgress(viewModel)
        viewModel.run {
            // result codes reported by the log upload
            this.tag.observe(this@AboutActivity) {
                // Codes 1 and -2 both show the success toast and -1 shows the failure toast; any
                // other value is observed without feedback.
                when (it) {
                    1,
                    -2 -> {
                        toast(R.string.upload_suc)
                    }

                    -1 -> {
                        toast(R.string.upload_fail)
                    }
                }

            }
        }
    }

}

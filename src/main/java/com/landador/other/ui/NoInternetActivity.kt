/*
 * Screen shown while the device has no usable network. It observes NetworkLiveData and shows the
 * reload button only while the state is AVAILABLE. Reload, and back while the network is usable,
 * both return result code 8888 to the caller. Back without a network also finishes the calling
 * activity before this one closes.
 */
package com.landador.other.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.os.Bundle
import com.miratec.base.tools.network.NetworkLiveData
import com.miratec.base.tools.network.NetworkState
import com.miratec.landador.other.databinding.ActivityNoInternetBinding
import com.miratec.landador.ui.activity.BaseActivity
import com.miratec.landador.util.AppManager
import com.miratec.landador.util.isNetSystemUsable
import com.miratec.landador.util.view.click
import com.belvatix.android.tool.ToolView

@Route(path = ARouterPath.NoInternetActivity)
class NoInternetActivity : BaseActivity<ActivityNoInternetBinding>() {
    override fun initData(savedInstanceState: Bundle?) {
        NetworkLiveData.instance.observe(this) {
            ToolView.setVisibility(it.state == NetworkState.AVAILABLE, binding.cvReload)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.cvReload.click {
            // The caller receives result code 8888.
            setResult(8888)
            finish()
        }
        binding.toolbarNoInternetBack.setNavigationOnClickListener {
            processBack()
        }
    }

    /**
     * System back goes through the same logic as the toolbar arrow.
     */
    override fun onBackPressed() = processBack()

    private fun processBack() {
        if (isNetSystemUsable(this)) {
            setResult(8888)
        } else {
            // Without network, also close the activity that started this screen
            callingActivity?.className?.let {
                // Class.forName throws if the name cannot be loaded.
                val iClass = Class.forName(it)
                AppManager.findActivity(iClass)?.finish()
            }
        }
        finish()
    }
}

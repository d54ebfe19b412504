/*
 * Runs an IBaseView's setup hooks in a fixed order: view, listeners, observers, adapter. It then
 * loads data, requesting it from the network or binding it offline, depending on network
 * availability. It does nothing unless the view is also a Fragment.
 */
package com.miratec.landador.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miratec.base.BaseApplication
import com.miratec.landador.ui.IBaseView
import com.miratec.landador.util.isNetSystemUsable

class MiratecFragmentLifecycle {

     fun onFragmentCreated(baseView: IBaseView, savedInstanceState: Bundle?) {
        if (baseView is Fragment) {
            baseView.initView(savedInstanceState)
            baseView.initListener(savedInstanceState)
            baseView.registerObserver(savedInstanceState)
            baseView.initAdapter(savedInstanceState)
            operateData(baseView, savedInstanceState)
        }
    }

    /**
     * 操作数据，判断网络情况
     */
    private fun operateData(baseView: IBaseView, bundle: Bundle?) {
        // Network availability is checked only once, at creation.
        if (isNetSystemUsable(BaseApplication.instance as Context)) {
            baseView.requestNetData()
        } else {
            baseView.bindDataNoNet(bundle)
        }
    }
}

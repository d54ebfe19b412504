/*
 * Runs the IBaseView setup hooks in a fixed order when an activity is created, ending with a data
 * load that depends on the network.
 */
package com.miratec.landador.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.miratec.base.BaseApplication
import com.miratec.landador.ui.IBaseView
import com.miratec.landador.util.isNetSystemUsable

internal class MiratecActivityLifeCycle {
    fun onCreate(baseView: IBaseView, savedInstanceState: Bundle?) {
        // Views that are not an AppCompatActivity get no hooks. Views and the title bar come
        // first, then data, listeners, observers and adapter, so later hooks can use what earlier
        // ones built.
        if (baseView is AppCompatActivity) {
            operateView(baseView, savedInstanceState);
            baseView.initData(savedInstanceState);
            baseView.initListener(savedInstanceState);
            baseView.registerObserver(savedInstanceState);
            baseView.initAdapter(savedInstanceState);
            operateData(baseView, savedInstanceState);
        }
    }

    fun onDestroy(baseView: IBaseView) {

    }


    private fun operateView(baseView: IBaseView, savedInstanceState: Bundle?) {
        baseView.initView(savedInstanceState);
        baseView.showTitleBar(savedInstanceState);
    }

    /**
     * 操作数据
     */
    private fun operateData(baseView: IBaseView, savedInstanceState: Bundle?) {
        // With a usable network requestNetData runs; otherwise bindDataNoNet receives the saved
        // state instead.
        if (isNetSystemUsable(BaseApplication.instance)) {
            baseView.requestNetData();
        } else {
            baseView.bindDataNoNet(savedInstanceState);
        }
    }
}

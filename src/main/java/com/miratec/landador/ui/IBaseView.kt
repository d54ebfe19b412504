/*
 * Contract for screens: setup hooks with empty default bodies that implementers override as
 * needed, plus required queries for whether the screen is active, visible, and its name.
 */
package com.miratec.landador.ui

import android.os.Bundle

interface IBaseView {

    fun initView(savedInstanceState: Bundle?) {}

    fun initAdapter(savedInstanceState: Bundle?) {}

    fun bindDataNoNet(savedInstanceState: Bundle?) {}

    fun requestNetData() {}

    fun initData(savedInstanceState: Bundle?) {}

    fun initListener(savedInstanceState: Bundle?) {}

    fun doOnContentView() {}

    fun registerObserver(savedInstanceState: Bundle?) {}

    fun showTitleBar(savedInstanceState: Bundle?) {}

    fun isActive(): Boolean

    fun isViewVisible(): Boolean

    fun getScreenName(): String
}

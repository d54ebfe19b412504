/*
 * Base activity that inflates its ViewBinding by reflection from the generic type argument, sets
 * it as the content view, and hands creation off to MiratecActivityLifeCycle. In onCreate the
 * order is doOnContentView, binding inflation, initArgument with the launching intent, then the
 * lifecycle helper, so binding is set before that helper runs. onDestroy forwards to the same
 * helper. After creation, onPostCreate records a screen view, and onActivityResult calls
 * requestNetData again for one specific request and result code pair.
 */
package com.miratec.landador.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.sensor.convert.LabelConvert
import com.miratec.landador.ui.IBaseView
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.ToolImmersionBar
import kotlin.reflect.KClass
import kotlin.reflect.full.staticFunctions
import kotlin.reflect.full.superclasses

open class BaseActivity<out T : ViewBinding> : AppCompatActivity(),
    IBaseView {

    /**
     * This is set only in bindView during onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: @UnsafeVariance T
        protected set

    private val createLifecycle by lazy { MiratecActivityLifeCycle() }

    protected val TAG: String = this.javaClass.simpleName

    val activity: BaseActivity<T>
        get() = this

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        trackViewScreen()
    }

    private fun getPageName(): String? {
        return LabelConvert.getInstance().convert(this, componentName)
    }

    open fun trackViewScreen(label: String? = null) {
        // An explicit label overrides the name from LabelConvert. Nothing is tracked when the
        // resulting name is null or empty.
        val pageName = label ?: getPageName()
        if (!pageName.isNullOrEmpty()) {
            SensorsDataManager.getInstance().trackViewScreen(
                findViewById<View>(android.R.id.content) as ViewGroup,
                pageName,
                pageName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doOnContentView()
        bindView()
        initArgument(intent)
        createLifecycle.onCreate(this, savedInstanceState)
    }

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ToolImmersionBar.transparentStatusBarWithDarkFont(this)
    }

    protected fun rootViewAddPadding() {
        viewAddStatusBarPadding(binding.root)
    }

    open fun initArgument(intent: Intent?) {}

    fun viewAddStatusBarPadding(view: View) {
        // The status bar height is added to the current top padding, so calling this twice on one
        // view adds it twice.
        val paddingTop = view.paddingTop + ScreenUtils.getStatusBarHeight(view.context)

        view.setPadding(
            view.paddingLeft,
            paddingTop,
            view.paddingRight,
            view.paddingBottom
        )
    }

    private fun bindView() {
        // A reflection failure is thrown with its cause, rather than leaving binding unset.
        try {
            findRightActivity(this::class)
        } catch (e: Exception) {
            throw IllegalStateException("Cannot inflate view binding for ${javaClass.simpleName}", e)
        }
    }

    // Walks up the class hierarchy to the ViewBinding type argument and calls its static inflate(LayoutInflater)
    private fun findRightActivity(superClass: KClass<*>) {
        // For class B : A() where A : BaseActivity<ABinding>(), B's first supertype A has no type
        // arguments, so the search moves up to A and finds ABinding there.
        if (superClass.supertypes[0].arguments.isEmpty()) {
            findRightActivity(superClass.superclasses[0])
        } else {
            val type = superClass.supertypes[0].arguments[0].type!!
            // This picks the binding class's one-parameter static inflate. If there is none, first
            // throws NoSuchElementException, which bindView wraps.
            val inflate = (type.classifier as KClass<*>).staticFunctions.first {
                it.name == "inflate" && it.parameters.size == 1
            }
            binding = inflate.call(layoutInflater) as T
            setContentView(binding.root)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        createLifecycle.onDestroy(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7777 && resultCode == 8888)
            requestNetData()
    }

    /**
     * This turns false once finishing starts, even before onDestroy runs.
     */
    override fun isActive(): Boolean = !isFinishing && !isDestroyed

    /**
     * This is true from onStart until onStop, including while resumed.
     */
    override fun isViewVisible(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun getScreenName(): String = this.javaClass.name
}

/*
 * Base fragment that builds its view binding by reflection, then drives setup and reports
 * lifecycle events to FragmentTrackHelper. onCreateView resolves the binding class from the
 * subclass's type argument and calls its static one-argument inflate. onViewCreated saves the
 * state, runs initArgument, then hands off to MiratecFragmentLifecycle, which calls the init
 * hooks. Because binding is lateinit, it may only be used from onCreateView onward.
 */
package com.miratec.landador.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.miratec.landador.ui.IBaseView
import com.miratec.landador.util.ScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.staticFunctions

open class BaseFragment<T : ViewBinding> : Fragment(), IBaseView{

    private var savedInstanceState: Bundle? = null
    private val createLifecycle by lazy { MiratecFragmentLifecycle() }
    protected val TAG = this.javaClass.simpleName

    /**
     * Reading this before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    /**
     * Empty by default; called from onViewCreated with the fragment's arguments, which may be
     * null, before any init hook runs.
     */
    open fun initArgument(arguments: Bundle?) {

    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val function: KFunction<*>?
        try {
            // Takes the first type argument of the class's first supertype. For example, a class
            // declared as HomeFragment : BaseFragment<FragmentHomeBinding>() resolves to
            // FragmentHomeBinding, so subclasses must pass a concrete binding class here.
            val type = (this::class.supertypes[0].arguments[0].type!!).classifier as KClass<T>
            // Picks the generated inflate that takes only a LayoutInflater; first throws
            // NoSuchElementException if none matches, and that exception is not among the ones
            // caught below.
            function = type.staticFunctions.first {
                it.name == "inflate" && it.parameters.size == 1
            }
            // The one-argument inflate creates the view without a parent; the returned root is
            // attached by the fragment machinery.
            binding = function.call(layoutInflater) as T
        } catch (e: NoSuchMethodException) {
            throw IllegalStateException("Cannot inflate view binding for $TAG", e)
        } catch (e: IllegalAccessException) {
            throw IllegalStateException("Cannot inflate view binding for $TAG", e)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so that the cause is the actual error thrown by
            // inflate.
            throw IllegalStateException("Cannot inflate view binding for $TAG", e.targetException ?: e)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        // Arguments are parsed before the lifecycle helper runs initView and the other hooks, so
        // those hooks can use them.
        initArgument(arguments)
        createLifecycle.onFragmentCreated(this, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)

    }

    /**
     * 对有状态栏的View设置paddingTop
     */
    protected fun viewAddStatusBarPadding(view: View) {
        // Adds to the existing top padding, so a view with 8px top padding and a 24px status bar
        // ends at 32px; calling this twice adds the height twice.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + ScreenUtils.getStatusBarHeight(view.context),
            view.paddingRight,
            view.paddingBottom
        )
    }

    override fun getScreenName(): String {
        return this.javaClass.name
    }

    override fun isActive(): Boolean {
        // True from CREATED through RESUMED.
        return this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    override fun isViewVisible(): Boolean {
        // True only while the fragment is resumed.
        return this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}

/*
 * A DialogFragment base that inflates its ViewBinding by reflection, styles its window and reports
 * a request/response result to an optional callback when it is dismissed. Callers chain setters or
 * withArgs on a new instance, then call show or showForResult; the subclass later calls
 * dismissForResult. The binding is filled before initArgument runs, so subclasses may use it
 * there. Response state is reset in onDestroyView, while callback and requestCode persist across
 * shows.
 */
package com.miratec.landador.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.miratec.landador.base.R
import com.miratec.landador.ui.IBaseView
import com.miratec.landador.ui.fragment.MiratecFragmentLifecycle
import com.belvatix.android.tool.ToolApp
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.staticFunctions
import androidx.fragment.app.DialogFragment

open abstract class BaseMVVMDialogFragment<T : ViewBinding>() : DialogFragment(), IBaseView {


    protected var TAG: String? = javaClass.getSimpleName()
    /**
     * Receives requestCode, a response code and an intent; it is invoked from dismiss and from
     * callback.
     */
    private var callback: ((requestCode: Int, responseCode: Int, intent: Intent?) -> Unit)? =
        null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var requestCode = 0
    private var responseCode = 0
    private var responseIntent: Intent? = null
    private val createLifecycle by lazy {
        MiratecFragmentLifecycle()
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T

    open fun show(manager: FragmentManager) {
        show(manager, getTagClassName())
    }

    @Suppress("UNUSED")
    fun setCallback(callback: (requestCode: Int, responseCode: Int, intent: Intent?) -> Unit): BaseMVVMDialogFragment<T> {
        this.callback = callback
        return this
    }

    fun setDismissListener(dismissListener: DialogInterface.OnDismissListener? = null): BaseMVVMDialogFragment<T> {
        this.dismissListener = dismissListener
        return this
    }

    fun setRequestCode(requestCode: Int): BaseMVVMDialogFragment<T> {
        this.requestCode = requestCode
        return this
    }

    /**
     * show runs before callback and requestCode are stored; because the show transaction commits
     * asynchronously, both are set before any dismiss can run.
     */
    fun showForResult(
        manager: FragmentManager,
        requestCode: Int = 0,
        callback: ((requestCode: Int, responseCode: Int, intent: Intent?) -> Unit)?
    ) {
        show(manager)
        this.callback = callback
        this.requestCode = requestCode
    }

    override fun dismiss() {
        if (!ToolApp.isAppOnForeground(activity)) { //if app is switched into background ,execute dismissAllowingStateLoss
            super.dismissAllowingStateLoss()
        } else {
            // With the app in the foreground, a plain dismiss is used only while the manager's
            // state is unsaved, since committing after state is saved would throw.
            if (parentFragmentManager.isStateSaved) {
                super.dismissAllowingStateLoss()
            } else {
                super.dismiss()
            }
        }
        // The callback fires right after the dismiss request, with responseCode 0 unless
        // dismissForResult set it first.
        callback?.invoke(requestCode, responseCode, responseIntent)
    }

    fun dismissForResult(responseCode: Int) {
        this.responseCode = responseCode
        dismiss()
    }

    fun dismissForResult(responseCode: Int, intent: Intent?) {
        this.responseCode = responseCode
        this.responseIntent = intent
        dismiss()
    }

    /**
     * Reports a result without dismissing; the code and intent passed here are not stored, so a
     * later dismiss still reports the stored values.
     */
    fun callback(responseCode: Int, intent: Intent?) {
        callback?.invoke(requestCode, responseCode, intent)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            // remove any previously added instance before showing again
            manager.beginTransaction().remove(this).commit()
            // Once state is saved, super.show would throw, so the dialog is simply not shown; any
            // exception is printed and swallowed.
            if (!manager.isStateSaved) {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            setDialogWindowAttributes(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogStyle()
    }

    protected open fun setDialogStyle() {
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        try {
            // inflate the binding type T through its static inflate(LayoutInflater)
            val tClass: KType = javaClass.kotlin.supertypes[0].arguments[0].type!!
            // Picks the generated static inflate overload that takes only a LayoutInflater,
            // skipping overloads that also take a parent.
            val inflateFunction = (tClass.classifier as KClass<T>).staticFunctions.first {
                it.name == "inflate" && it.parameters.size == 1
            }
            binding = inflateFunction.call(layoutInflater) as T
        } catch (e: NoSuchMethodException) {
            throw IllegalStateException("Cannot inflate binding of $TAG", e)
        } catch (e: IllegalAccessException) {
            throw IllegalStateException("Cannot inflate binding of $TAG", e)
        } catch (e: InvocationTargetException) {
            // Unwraps the exception thrown by inflate itself, falling back to the wrapper if there
            // is none.
            throw IllegalStateException("Cannot inflate binding of $TAG", e.targetException ?: e)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgument(arguments)
        createLifecycle.onFragmentCreated(this, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the result so that a reshown instance does not report the previous response.
        responseCode = 0
        responseIntent = null
    }

    override fun getScreenName(): String {
            return javaClass.getSimpleName()
        }

    /**
     * CREATED or later counts as active; STARTED or later counts as visible.
     */
    override fun isActive(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    override fun isViewVisible(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * Called from onStart, after the dialog window exists; subclasses change layout through
     * setDialogLayoutParams, and reassigning the attributes applies their edits.
     */
    open protected fun setDialogWindowAttributes(window: Window?) {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(0x00FFFFFF))
            it.attributes.windowAnimations = R.style.BaseDialogAnim
            val params: WindowManager.LayoutParams = it.attributes
            setDialogLayoutParams(params)
            it.attributes = params
        }
    }

    private fun getTagClassName(): String {
        return javaClass.getSimpleName()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * Reuses the existing arguments bundle or attaches a new one, so repeated calls add to the
     * same bundle.
     */
    fun withArgs(callback: (bundle: Bundle) -> Unit): BaseMVVMDialogFragment<T> {
        val bundle = arguments ?: Bundle().also {
            arguments = it
        }
        callback(bundle)
        return this
    }

    open protected fun setDialogLayoutParams(params: WindowManager.LayoutParams) {}
    open fun initArgument(arguments: Bundle?) {}
}

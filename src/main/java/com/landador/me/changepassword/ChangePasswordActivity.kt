/*
 * Screen where a signed-in user changes their password using three ChangePasswordView fields: old,
 * new and confirmation. One shared TextWatcher keeps the save button enabled only while all three
 * fields hold text. On save, the new password is checked against ToolPassword's rule and then
 * against the confirmation. Both old and new passwords are encrypted and sent through the view
 * model with the current user id. A success emission from the view model shows a toast and closes
 * the screen.
 */
package com.landador.me.changepassword

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import cn.belvatix.be.auth.PasswordUtils
import cn.belvatix.be.exception.BelvatixException
import cn.belvatix.be.model.UpdatePasswordRequest
import com.landador.me.ToolPassword
import com.miratec.base.user.UserRepository
import com.miratec.landador.me.R
import com.miratec.landador.me.databinding.ActivityChangePasswordBinding
import com.miratec.landador.util.ToolImmersionBar
import com.miratec.landador.util.toast
import com.miratec.landador.util.view.click
import com.miratec.landador.widgets.request.registerDialogProgress
import com.belvatix.android.tool.ToolKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Route(path = ARouterPath.ChangePasswordActivity)
@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity<ActivityChangePasswordBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ToolImmersionBar.setStatusBarLightMode(this,R.color.background_color)
    }

    /**
     * One watcher instance is attached to all three fields, so an edit to any field rechecks every
     * field.
     */
    private val textWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Checks run in field order and stop at the first empty one. For example, with old and new
        // filled but confirmation empty, save stays disabled.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(binding.edtOldPassword.getText())){
                binding.save.isEnabled = false
                return
            }
            if (TextUtils.isEmpty(binding.edtNewPassword.getText())){
                binding.save.isEnabled = false
                return
            }
            if (TextUtils.isEmpty(binding.edtConfirmPassword.getText())){
                binding.save.isEnabled = false
                return
            }
            binding.save.isEnabled = true
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.ivBack.click {
            onBackPressed()
        }
        binding.edtOldPassword.addTextChangedListener(textWatcher)
        binding.edtNewPassword.addTextChangedListener(textWatcher)
        binding.edtConfirmPassword.addTextChangedListener(textWatcher)
        // The keyboard is closed first, and each failed check shows its own toast and aborts
        // without a request.
        binding.save.click {
            ToolKeyboard.closeKeyboard(this)
            val newPassword = binding.edtNewPassword.getText()
            // Only the new password goes through the format rule. The old password is sent just as
            // typed once encrypted.
            if (!checkPwdRule(newPassword)){
                return@click
            }
            if (!checkTwoPwd(newPassword, binding.edtConfirmPassword.getText())){
                return@click
            }
            val request: UpdatePasswordRequest
            // If either encryption throws BelvatixException, a generic toast is shown and nothing
            // is sent. The request is built only after both encryptions succeed.
            try {
                val encryptNewPassword = PasswordUtils.encryptPassword(newPassword)
                val encryptOldPassword = PasswordUtils.encryptPassword(binding.edtOldPassword.getText())
                request = UpdatePasswordRequest(encryptOldPassword, encryptNewPassword)
            }catch (e: BelvatixException){
                toast(R.string.change_password_desc)
                return@click
            }
            // The user id is read from UserRepository at click time, not when the screen opens.
            val userId = userRepository.userId
            viewModel.changePassword(userId, request)
        }
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        registerDialogProgress(viewModel)
        // Only success is handled here: it shows a toast and finishes the activity.
        viewModel.success.observe(this){
            toast(R.string.change_password_toast04)
            finish()
        }
    }
    private fun checkPwdRule(newPwd: String): Boolean {
        if (!ToolPassword.isPassword(newPwd)) {
            toast(R.string.change_password_toast02)
            return false
        }
        return true
    }

    /**
     * This is a plain string comparison, so case and whitespace differences count as a mismatch.
     */
    private fun checkTwoPwd(pwdOne: String, pwdTwo: String): Boolean {
        if (pwdOne != pwdTwo) {
            toast(R.string.change_password_toast03)
            return false
        }
        return true
    }
}

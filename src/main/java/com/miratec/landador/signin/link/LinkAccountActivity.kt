/*
 * Hosts a Compose screen that links an email and password to an account and reports success back
 * to the calling screen. The email and password Compose states feed verifyInput, which decides
 * whether the wide rounded button is enabled, and a click hands both values to the view model.
 * Results return through two LiveData observers: one shows a toast, the other sets RESULT_OK and
 * closes the activity. The button also watches the keyboard inset, shrinking to a 50dp circle and
 * swapping its label for a progress view while the keyboard is open.
 */
package com.miratec.landador.signin.link

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R
import com.miratec.landador.signin.login.SigninComposeActivity
import com.miratec.landador.signin.login.composeview.SigninAnimatedView
import com.miratec.landador.signin.login.composeview.verifyEmailFormat
import com.miratec.landador.util.CommonUtil
import com.miratec.landador.util.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = ARouterPath.Signin_Link_Account)
class LinkAccountActivity : Hilt_LinkAccountActivity() {

    var mode: MutableState<SigninComposeActivity.Mode> = mutableStateOf(SigninComposeActivity.Mode.EMAIL_BIND)
    /**
     * Held as Compose state so that assigning a new value recomposes SigninButton, which reads it
     * through verifyInput and recomputes whether the button is enabled.
     */
    var email: MutableState<String> = mutableStateOf("")
    var password: MutableState<String> = mutableStateOf("")
    var countryCode: MutableState<Int> = mutableStateOf(0)
    var phoneNo: MutableState<String> = mutableStateOf("")
    var animationLTR: Boolean = false

    private val viewModel: LinkAccountViewModel by viewModels()

    override fun registerObserver(savedInstanceState: Bundle?) {
        // Any value emitted here shows the toast; the payload itself is ignored.
        viewModel.existedUser.observe(this) {
            toast(R.string.common_account_exist)
        }

        // A false value does nothing, so the screen stays open and the user can try again.
        viewModel.linkSuccess.observe(this) { success ->
            if (success) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    @Composable
    override fun getForeground() {
        val keyboard = LocalSoftwareKeyboardController.current
        val surfaceColor = landadorColor.normalBackgroundColor
        val interactionSource = remember { MutableInteractionSource() }
        // The click handler has no ripple and only hides the keyboard, so a tap on empty space
        // dismisses the keyboard without any visible feedback.
        Surface(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { keyboard?.hide() }
            ),
            color = surfaceColor
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Reserves the status-bar height so the layout below starts beneath the status
                // bar.
                Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    // The trailing parentheses call the object just built, so its class must
                    // define an invoke operator; it receives the activity itself and the keyboard
                    // controller, which may be null.
                    LinkAccountActivityConstraintLayoutContent(this@ConstraintLayout, {}, this@LinkAccountActivity, keyboard)()
                }
            }
        }

    }

    @Composable
    fun SigninLayout(modifier: Modifier) {
        SigninAnimatedView(true, 0, modifier.padding(horizontal = 22.dp), animationLTR) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SigninButton(Modifier.align(Alignment.End))
                val imeHeight = WindowInsets.ime
                val statusBarHeight = WindowInsets.statusBars
                // One state object is shared by the placement and positioning callbacks, so a
                // value written by one can be read by the other.
                val keyboardSize = remember { mutableStateOf(0) }
                val configuration = LocalConfiguration.current
                Spacer(Modifier.layout(
                    remember(imeHeight, statusBarHeight, keyboardSize) {
                        signinLayoutPlacement(
                            imeHeight,
                            statusBarHeight,
                            keyboardSize
                        )
                    }
                ).onGloballyPositioned(
                    signinPositioned(configuration, keyboardSize)
                ))
            }

        }
    }

    @Composable
    private fun SigninButton(modifier: Modifier) {
        // Read during composition, so any change to email or password recomposes this button and
        // updates its colour and clickability.
        val buttonEnable = verifyInput()
        val configuration = LocalConfiguration.current
        val keyboardOpen = remember { mutableStateOf(false) }
        val keyboardSize = remember { mutableStateOf(0) }
        // Detect keyboard opening/closing by comparing the IME inset with the last recorded one
        val imeHeight: Int = WindowInsets.ime.getBottom(LocalDensity.current)
        // For example, a recorded 0 followed by an inset of 800 marks the keyboard open, and 800
        // followed by 0 marks it closed; an unchanged value keeps the previous state.
        if (keyboardSize.value < imeHeight) {
            keyboardOpen.value = true
        } else if (keyboardSize.value > WindowInsets.ime.getBottom(LocalDensity.current)) {
            keyboardOpen.value = false
        }
        // Stored after the comparison so that the next composition compares against this frame's
        // inset.
        keyboardSize.value = WindowInsets.ime.getBottom(LocalDensity.current)

        // When closed, the width is the screen width minus 44dp, matching the 22dp side padding
        // applied in SigninLayout; on a 360dp screen that is 316dp.
        val width = animateDpAsState(
            targetValue = if (keyboardOpen.value) 50.dp
            else (configuration.screenWidthDp - 44).dp,
            animationSpec = tween(delayMillis = if (keyboardOpen.value) 100 else 0)
        )

        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .width(width.value)
                .height(50.dp)
                .background(
                    color = if (buttonEnable) landadorColor.themeColor
                    else colorResource(R.color.button_disable),
                    shape = RoundedCornerShape(25.dp)
                )
                .clickable(enabled = buttonEnable) {
                    // Only reachable when both checks pass, because clickable is disabled
                    // otherwise.
                    onButtonClick()
                }
        ){
            // On opening, the label fades out after 100ms while the progress view fades in after
            // the same delay, so the two cross-fade as the width shrinks; on closing, neither
            // transition is delayed.
            AnimatedVisibility(
                visible = !keyboardOpen.value,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = tween(delayMillis = 100))
            ) {
                signinButtonLabel(buttonEnable)
            }
            AnimatedVisibility(
                visible = keyboardOpen.value,
                enter = fadeIn(animationSpec = tween(delayMillis = 100)),
                exit = fadeOut()
            ) {
                signinButtonProgress()
            }
        }
    }

    private fun verifyInput(): Boolean {
        // Both checks must pass; the email check runs first, so the password check is skipped when
        // the email format fails.
        return verifyEmailFormat(email.value) && CommonUtil.isPassword(password.value)
    }

    private fun onButtonClick() {
        // No result is returned here; the outcome arrives through the linkSuccess and existedUser
        // observers registered in registerObserver.
        viewModel.linkAccount(email.value, password.value)
    }
}

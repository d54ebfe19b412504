/*
 * Runs the whole sign-in screen as a single Compose activity, and the page it shows is picked by
 * the observable mode state. Text fields write into shared MutableState holders for email, phone,
 * country code, password and SMS code. The main button reads these holders to check the input and
 * to choose which SignInViewModel call to start. The view model answers through LiveData flags.
 * Each observer pushes the current page onto modeStack and switches to a result page. The back
 * callback pops that stack to go back, and it finishes the activity once the stack is empty.
 */
package com.miratec.landador.signin.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.miratec.base.theme.LandadorTheme
import com.miratec.base.theme.landadorColor
import com.miratec.base.user.UserRepository
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.signin.R
import com.miratec.landador.signin.country.CountryCodeList
import com.miratec.landador.signin.login.SigninComposeActivity.Mode.*
import com.miratec.landador.signin.login.composeview.AccountExceptionView
import com.miratec.landador.signin.login.composeview.EmailVerifyView
import com.miratec.landador.signin.login.composeview.FindPasswordView
import com.miratec.landador.signin.login.composeview.LoginAndRegisterView
import com.miratec.landador.signin.login.composeview.PhoneSetPasswordView
import com.miratec.landador.signin.login.composeview.SigninAnimatedView
import com.miratec.landador.signin.login.composeview.SigninModeView
import com.miratec.landador.signin.login.composeview.verifyEmailFormat
import com.miratec.landador.signin.login.composeview.verifyPhoneFormat
import com.miratec.landador.util.CommonUtil
import com.miratec.landador.util.exceptionhandler.registerProgressErrorHandler
import com.miratec.landador.widgets.request.registerDialogProgress
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt
import com.miratec.landador.ui.activity.ComposeBaseActivity

@AndroidEntryPoint
class SigninComposeActivity : Hilt_SigninComposeActivity() {

    /**
     * Set in doOnContentView. Because it is lateinit, reading it before then throws.
     */
    internal lateinit var countryCodeLaunch: ActivityResultLauncher<Intent>

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Composables read mode.value, so assigning it recomposes getForeground and every page view.
     * Go through setMode so that animationLTR is updated along with it.
     */
    var mode: MutableState<Mode> = mutableStateOf(EMAIL_LOGIN)
    /**
     * LinkedList push and pop both work at the front, so it acts as a last-in-first-out history.
     * Example: from EMAIL_LOGIN a not-found result pushes EMAIL_LOGIN, then onAccountException
     * pushes EMAIL_ACCOUNT_NOT_FOUND. Back first returns to EMAIL_ACCOUNT_NOT_FOUND, then to
     * EMAIL_LOGIN.
     */
    val modeStack = LinkedList<Mode>()

    /**
     * Starts at 0 and is replaced by setDefaultCode or the picker result. It is passed with
     * phoneNo to format checks and to every phone view-model call.
     */
    var countryCode: MutableState<Int> = mutableStateOf(0) //region code
    /**
     * Kept as text. Phone calls convert it with toLong, which throws on empty or non-digit text.
     */
    var phoneNo: MutableState<String> = mutableStateOf("") //phone number
    var email: MutableState<String> = mutableStateOf("")
    var password: MutableState<String> = mutableStateOf("")
    /**
     * verifyInput only checks that it is not empty. It is converted with toInt when RESET_PASSWORD
     * is submitted.
     */
    var smsCode: MutableState<String> = mutableStateOf("")

    private val viewModel: SignInViewModel by viewModels()

    /**
     * A plain field, not state, so changing it alone recomposes nothing. It is true only for the
     * back callback and the return after email verification. Every other setMode call leaves the
     * default of false.
     */
    var animationLTR = false

    /**
     * setDefaultCode runs last, so the initial countryCode comes from it. initLoginTypeUI only
     * sets the mode and the email or phone text.
     */
    override fun doOnContentView() {
        initLoginTypeUI()
        countryCodeLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // getIntExtra's default covers a missing extra, and the elvis covers a null
                // Intent. Both cases give 86.
                countryCode.value = data?.getIntExtra(CountryListActivity.COUNTRY_CODE, 86) ?: 86
            }
        }
        setDefaultCode()
    }

    // Picks email or phone login from the last logged-out account
    private fun initLoginTypeUI() {
        val email = userRepository.userLogoutRecord?.email
        val phoneNo = userRepository.userLogoutRecord?.phoneNo ?: 0L
        val emailLogin = email.isNullOrEmpty().not()
        val phoneLogin = phoneNo > 0L
        // Email wins whenever an email was recorded, even if a phone number was too. Example: a
        // record with only phoneNo 5551234 gives PHONE_LOGIN with "5551234" filled in. With no
        // record at all, PHONE_LOGIN is chosen only when CommonUtil.isChinese() is true.
        if (emailLogin || (!phoneLogin && !CommonUtil.isChinese())) {
            mode.value = EMAIL_LOGIN
            if (email != null) {
                this.email.value = email
            }
        } else {
            mode.value = PHONE_LOGIN
            if (phoneNo > 0L) {
                this.phoneNo.value = phoneNo.toString()
            }
        }
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        registerDialogProgress(viewModel)
        registerProgressErrorHandler(viewModel)
        // Replaces the default back handling by popping modeStack with a backward animation. It
        // finishes only when no earlier page is left. The back icon in getForeground also routes
        // through here.
        onBackPressedDispatcher.addCallback {
            if (modeStack.isNotEmpty()) {
                setMode(modeStack.pop(), true)
            } else
                finish()
        }
        // The mode check stops a repeated true value from pushing EMAIL_VERIFY on top of itself.
        // Without it, back would show the same page twice.
        viewModel.verifyEmailSent.observe(this) { sent ->
            if (sent && mode.value != EMAIL_VERIFY) {
                modeStack.push(mode.value)
                setMode(EMAIL_VERIFY)
            }
        }
        // After moving to RESET_PASSWORD it asks for an SMS code at once. If phoneNo does not
        // parse, toLong throws, the exception is swallowed and no request is made.
        viewModel.verifyPhoneExist.observe(this) { existed ->
            if (existed && mode.value != RESET_PASSWORD) {
                modeStack.push(mode.value)
                setMode(RESET_PASSWORD)
                try {
                    viewModel.sendSmsCode(countryCode.value, phoneNo.value.toLong())
                } catch (ignored: Exception) {
                }
            }
        }
        // Both the pushed value and the test read the page that made the request, because
        // setMode's argument is evaluated before the mode changes. The three email pages lead to
        // EMAIL_ACCOUNT_NOT_FOUND, and any other page leads to PHONE_ACCOUNT_NOT_FOUND.
        viewModel.notFoundUser.observe(this) { notFoundUser ->
            if (notFoundUser) {
                modeStack.push(mode.value)
                setMode(
                    if (mode.value == EMAIL_LOGIN || mode.value == EMAIL_REGISTER ||
                        mode.value == EMAIL_FIND_PASSWORD)
                        EMAIL_ACCOUNT_NOT_FOUND
                    else
                        PHONE_ACCOUNT_NOT_FOUND)
            }
        }
        // Only EMAIL_REGISTER gives EMAIL_ACCOUNT_EXIST. An existing-user result from any other
        // page shows PHONE_ACCOUNT_EXIST.
        viewModel.existedUser.observe(this) { existedUser ->
            if (existedUser) {
                modeStack.push(mode.value)
                if (mode.value == EMAIL_REGISTER) {
                    setMode(EMAIL_ACCOUNT_EXIST)
                } else {
                    setMode(PHONE_ACCOUNT_EXIST)
                }
            }
        }
    }

    /**
     * The direction is set before the mode so that the recomposition caused by the mode change
     * already reads the new direction.
     */
    internal fun setMode(mode: Mode, ltr: Boolean = false) {
        animationLTR = ltr
        this.mode.value = mode
    }

    @Preview
    @Composable
    fun preview() {
        LandadorTheme(true) {
            getForeground()
        }
    }

    @Composable
    override fun getForeground() {
        val keyboardController = LocalSoftwareKeyboardController.current
        val background = landadorColor.normalBackgroundColor
        val interactionSource = remember { MutableInteractionSource() }
        // A tap on any empty part of the Surface hides the keyboard. Passing indication = null
        // stops that tap from drawing a ripple.
        Surface(modifier = Modifier.clickable(
            interactionSource = interactionSource, indication = null) {
            keyboardController?.hide()
        }, color = background) {
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Keeps the content below the status bar, because the ConstraintLayout fills
                // everything after it.
                Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    // The whole form: back icon, background, every page view (each shows itself
                    // only in its modes), the mode switch and the main button.
                    val (backRef, backgroundRef, loginRef, signinLayoutRef, modeViewRef) = createRefs()
                    val (findPasswordRef, emailVerifyRef, phoneSetPasswordRef, accountExceptionRef) = createRefs()
                    Image(
                        painter = painterResource(R.drawable.nav_icon_blackback),
                        contentDescription = "",
                        modifier = Modifier.padding(10.dp).constrainAs(backRef) { }.clickable {
                            keyboardController?.hide()
                            onBackPressedDispatcher.onBackPressed()
                        }
                    )
                    // remember keyed on a ref keeps one constraint object across recompositions
                    // and builds a new one only when the ref changes.
                    Image(
                        painter = painterResource(R.drawable.bg_login_round),
                        contentDescription = "",
                        modifier = Modifier.constrainAs(backgroundRef, remember(backRef) { BackLinkLambda(backRef) })
                    )
                    LoginAndRegisterView(
                        Modifier.constrainAs(loginRef, remember(backgroundRef) { IconLinkLambda(backgroundRef) }),
                        mode.value, animationLTR, email, countryCode, phoneNo, password,
                        EmailFindPasswordClick(this@SigninComposeActivity),
                        PhoneFindPasswordClick(this@SigninComposeActivity),
                        OpenCountryListClick(this@SigninComposeActivity)
                    )
                    FindPasswordView(
                        Modifier.constrainAs(findPasswordRef, remember(backgroundRef) { IconLinkLambda(backgroundRef) }),
                        mode.value, animationLTR, email, countryCode, phoneNo,
                        OpenCountryListClick(this@SigninComposeActivity)
                    )
                    EmailVerifyView(
                        Modifier.constrainAs(emailVerifyRef, remember(backgroundRef) { IconLinkLambda(backgroundRef) }),
                        mode.value == EMAIL_VERIFY, animationLTR, email.value
                    ) {
                        // The mail is sent: back to the email log-in the flow started from.
                        modeStack.clear()
                        setMode(EMAIL_LOGIN, true)
                    }
                    PhoneSetPasswordView(
                        Modifier.constrainAs(phoneSetPasswordRef, remember(backgroundRef) { IconLinkLambda(backgroundRef) }),
                        mode.value, animationLTR, phoneNo, password, smsCode
                    ) {
                        try {
                            viewModel.sendSmsCode(countryCode.value, phoneNo.value.toLong())
                        } catch (ignored: Exception) {
                        }
                    }
                    AccountExceptionView(
                        Modifier.constrainAs(accountExceptionRef, remember(backgroundRef) { IconLinkLambda(backgroundRef) }),
                        mode.value, animationLTR, email, phoneNo,
                        { onAccountException() },
                        {
                            // The forgot-password link on the exists page goes to the phone flow
                            // only from PHONE_ACCOUNT_EXIST. Every other mode uses the email flow.
                            if (mode.value == PHONE_ACCOUNT_EXIST) PhoneFindPasswordClick(this@SigninComposeActivity)()
                            else EmailFindPasswordClick(this@SigninComposeActivity)()
                        }
                    )
                    SigninModeView(
                        Modifier.fillMaxWidth().constrainAs(modeViewRef) { bottom.linkTo(parent.bottom) },
                        mode.value, animationLTR
                    ) {
                        // Switches between the two log-in pages, and from any other page it leads
                        // to PHONE_LOGIN. It does not push onto modeStack, so back does not undo
                        // the switch.
                        setMode(if (mode.value == PHONE_LOGIN) EMAIL_LOGIN else PHONE_LOGIN)
                    }
                    // The main button sits on the mode switch while that is shown, otherwise near
                    // the bottom.
                    val modeViewShown = remember { mutableStateOf(true) }
                    // Runs after composition whenever the mode changes. It writes into the same
                    // remembered holder, so the remembered constraint lambda keeps receiving that
                    // holder and only its value changes. The value is true just for the two log-in
                    // pages.
                    LaunchedEffect(mode.value) {
                        modeViewShown.value = mode.value == EMAIL_LOGIN || mode.value == PHONE_LOGIN
                    }
                    SigninLayout(
                        Modifier.fillMaxWidth().constrainAs(signinLayoutRef,
                            remember(modeViewShown, modeViewRef) { SigninModeLinkLambda(modeViewRef, modeViewShown) })
                    )
                }
            }
        }
    }

    /**
     * The button of the account-exists / not-found page: a missing account goes to email sign-up,
     * an existing one to the log-in of its kind.
     */
    private fun onAccountException() {
        // Both not-found pages lead to EMAIL_REGISTER. EMAIL_ACCOUNT_EXIST and any other mode fall
        // to else and reach EMAIL_LOGIN. The current page is pushed first so back returns to it.
        val next = when (mode.value) {
            EMAIL_ACCOUNT_NOT_FOUND, PHONE_ACCOUNT_NOT_FOUND -> EMAIL_REGISTER
            PHONE_ACCOUNT_EXIST -> PHONE_LOGIN
            else -> EMAIL_LOGIN
        }
        modeStack.push(mode.value)
        setMode(next)
    }

    /**
     * Stacks the main button over a spacer that lifts it above the keyboard. The spacer's height
     * is the IME bottom inset, minus the space already below the spacer, minus the status-bar top
     * inset, floored at 0. Example: a 900 px keyboard, 300 px below the spacer and a 100 px status
     * bar give a 500 px spacer.
     */
    @Composable
    fun SigninLayout(modifier: Modifier) {
        val isVisible = isMainButtonVisible()
        SigninAnimatedView(isVisible, 0, modifier.padding(horizontal = 22.dp), animationLTR) {
            Column (verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                val ime = WindowInsets.ime
                val screenCfg = LocalConfiguration.current
                SigninButton(Modifier.align(Alignment.End))
                val statusBars = WindowInsets.statusBars
                val keyboardSize = remember { mutableStateOf(0) }
                Spacer(Modifier.layout { measurable, constraints ->
                    val wh = max(ime.getBottom(this) - keyboardSize.value - statusBars.getTop(this), 0)
                    // Forces the spacer to exactly wh, whatever min and max heights come in.
                    val placeable = measurable.measure(constraints.copy(minHeight = wh, maxHeight = wh))
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }.onGloballyPositioned {
                    // Converts the screen height from dp to px: dp * densityDpi /
                    // DisplayMetrics.DENSITY_DEFAULT. For example, 800 dp at 440 dpi gives 2200 px.
                    val screenHeight = screenCfg.screenHeightDp * screenCfg.densityDpi / DisplayMetrics.DENSITY_DEFAULT
                    // Records how far the spacer's bottom edge is from the screen's bottom edge.
                    // The layout block reads keyboardSize as state, so a change here makes the
                    // spacer measure again.
                    keyboardSize.value = max(screenHeight - it.positionInRoot().y.roundToInt() - it.size.height, 0)
                })
            }
        }
    }

    @Composable
    private fun SigninButton(modifier: Modifier) {
        // Checked again on each recomposition from the shared states, so typing enables or
        // disables the button right away. A disabled button is drawn in button_disable and ignores
        // clicks.
        val buttonEnable = verifyInput()
        val configuration = LocalConfiguration.current

        val keyboardOpen = remember { mutableStateOf(false) }
        val keyboardSize = remember { mutableStateOf(0) }

        val ime = WindowInsets.ime
        val density = LocalDensity.current
        val bottom = ime.getBottom(density)
        // keyboardSize holds the keyboard inset from the previous composition. While the inset is
        // non-zero and not shrinking, the button collapses into a spinner. Once the inset shrinks,
        // it expands again.
        if (bottom > 0 && keyboardSize.value <= bottom) {
            keyboardOpen.value = true
        } else if (keyboardSize.value > bottom) {
            keyboardOpen.value = false
        }
        keyboardSize.value = bottom

        // Example: on a 392 dp wide screen the full width is 348 dp. Collapsing to 50 dp waits 100
        // ms, while expanding starts at once.
        val buttonWidth by animateDpAsState(targetValue = (if (keyboardOpen.value) 50 else configuration.screenWidthDp - 44 /* padding is 22 dp */).dp, animationSpec = tween(delayMillis = if (keyboardOpen.value) 100 else 0))

        Box(
            modifier.width(buttonWidth)
                .height(50.dp)
                .background(if (buttonEnable) landadorColor.themeColor else colorResource(id = R.color.button_disable), RoundedCornerShape(25.dp))
                .clickable(enabled = buttonEnable) { onButtonClick() },
            contentAlignment = Alignment.Center
        ) {
            // The label fades out after the same 100 ms delay as the shrink, and the spinner fades
            // in with that delay too. Label and spinner therefore cross over while the width
            // changes.
            AnimatedVisibility(!keyboardOpen.value,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = tween(delayMillis = 100))
            ) { Text(text = stringResource(id = getNextButtonRes()),
                color =
                    if (buttonEnable)
                        landadorColor.whiteForce
                    else
                        landadorColor.white,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold) }

            AnimatedVisibility(keyboardOpen.value,
                enter = fadeIn(animationSpec = tween(delayMillis = 100)),
                exit = fadeOut()
            ) { CircularProgressIndicator(color = landadorColor.whiteForce) }
        }

    }

    /**
     * Returns false for EMAIL_VERIFY, the four account exists and not-found pages, and EMAIL_BIND.
     * For those pages SigninLayout hides the button.
     */
    private fun isMainButtonVisible(): Boolean {
        return when(mode.value) {
            EMAIL_REGISTER,
            EMAIL_LOGIN,
            PHONE_LOGIN,
            EMAIL_FIND_PASSWORD,
            PHONE_FIND_PASSWORD,
            RESET_PASSWORD
            -> true
            else -> false
        }
    }

    /**
     * Modes not listed count as valid, but isMainButtonVisible hides the button for all of them.
     * For RESET_PASSWORD the code only has to be non-empty here, and digits are not required.
     */
    private fun verifyInput(): Boolean {
        return when(mode.value) {
            EMAIL_LOGIN,
            EMAIL_REGISTER -> verifyEmailFormat(email.value) && CommonUtil.isPassword(password.value)
            PHONE_LOGIN -> verifyPhoneFormat(countryCode.value, phoneNo.value) && CommonUtil.isPassword(password.value)
            EMAIL_FIND_PASSWORD -> verifyEmailFormat(email.value)
            PHONE_FIND_PASSWORD -> verifyPhoneFormat(countryCode.value, phoneNo.value)
            RESET_PASSWORD -> CommonUtil.isPassword(password.value) && smsCode.value.isNullOrEmpty().not()
            else -> true
        }
    }

    /**
     * RESET_PASSWORD and every mode not listed fall through to common_next.
     */
    private fun getNextButtonRes(): Int = when(mode.value) {
        EMAIL_REGISTER -> R.string.common_sign_up_with_phone_title
        EMAIL_LOGIN -> R.string.common_log_in
        PHONE_LOGIN -> R.string.common_log_in
        EMAIL_FIND_PASSWORD -> R.string.common_next
        PHONE_FIND_PASSWORD -> R.string.common_next
        else -> R.string.common_next
    }

    /**
     * The country id comes from the stored CountryCodeCountry value, or else from the locale
     * country in upper case. It is written back, then matched against each id in countryChildList.
     * Example: locale country "DE" with an entry whose id is "DE" gives that entry's code. With no
     * match countryCode keeps its earlier value. An empty id gives 86.
     */
    private fun setDefaultCode() {
        CountryCodeList.initCountryJson(this, CommonUtil.isChinese())
        val country = DefaultMMKVManager.INSTANCE.getString("CountryCodeCountry", Locale.getDefault().country.uppercase())
        if (TextUtils.isEmpty(country)) {
            countryCode.value = 86
            return
        }
        DefaultMMKVManager.INSTANCE.put("CountryCodeCountry", country)
        for (index in 0 until CountryCodeList.countryChildList.size) {
            if (CountryCodeList.countryChildList.get(index).id == country) {
                countryCode.value = CountryCodeList.countryChildList.get(index).code
                break
            }
        }
    }

    /**
     * Each branch only starts a view-model call and never changes the mode itself. Page changes
     * follow from the LiveData observers in registerObserver.
     */
    private fun onButtonClick() = when(mode.value) {
        EMAIL_REGISTER -> viewModel.registerWithEmail(email.value, password.value)
        EMAIL_LOGIN, PHONE_LOGIN -> signinNormal()
        EMAIL_FIND_PASSWORD -> viewModel.verifyEmail(email.value)
        PHONE_FIND_PASSWORD -> viewModel.checkPhoneExist(countryCode.value, phoneNo.value.toLong())
        // Only this branch catches conversion failures from toLong and toInt, and it prints the
        // stack trace.
        RESET_PASSWORD -> try { viewModel.verifyPhone(countryCode.value, phoneNo.value.toLong(), password.value, smsCode.value.toInt()) } catch (e: Exception) { e.printStackTrace() }
        else -> {}
    }

    private fun signinNormal() =when(mode.value) {
        EMAIL_LOGIN -> viewModel.loginWithEmail(email.value, password.value)
        // As in PHONE_FIND_PASSWORD, toLong here throws if phoneNo is not a number.
        PHONE_LOGIN -> viewModel.loginWithPhone(countryCode.value, phoneNo.value.toLong(), password.value)
        else -> {}
    }

    /**
     * The pages of the flow. isMainButtonVisible, verifyInput, getNextButtonRes and onButtonClick
     * each decide the button's behaviour separately per constant, so a new constant must be added
     * to each of them.
     */
    enum class Mode {
        EMAIL_LOGIN, EMAIL_REGISTER, PHONE_LOGIN, EMAIL_ACCOUNT_EXIST, PHONE_ACCOUNT_EXIST,
        EMAIL_ACCOUNT_NOT_FOUND, PHONE_ACCOUNT_NOT_FOUND, RESET_PASSWORD, EMAIL_VERIFY,
        EMAIL_FIND_PASSWORD, PHONE_FIND_PASSWORD, EMAIL_BIND
    }
}

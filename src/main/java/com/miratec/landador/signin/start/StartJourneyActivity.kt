/*
 * Serves as the entry screen of the sign-in flow. A user already stored locally is sent straight
 * on and the screen closes. Anyone else sees a three-page welcome carousel that turns by itself, a
 * Get Start button that calls viewModel.register(), and a link to the sign-in screen. The view
 * model answers through two LiveData streams: a returned user leads to the information-input
 * route, while a register-account result opens AlreadyRegisterDialogFragment. That dialog's answer
 * goes through registerAccountCallback back into the same activity-scoped view model.
 */
package com.miratec.landador.signin.start

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.progressRequest
import androidx.lifecycle.progressRequestErrorHandler
import cn.belvatix.be.model.OtherAccount
import com.alibaba.android.arouter.launcher.ARouter
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.miratec.base.const_.DialogConst
import com.miratec.base.theme.landadorColor
import com.miratec.base.theme.poppinsBold
import com.miratec.base.theme.poppinsMedium
import com.miratec.base.theme.poppinsRegular
import com.miratec.base.theme.poppinsSemiBold
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.signin.R
import com.miratec.landador.signin.login.SigninComposeActivity
import com.miratec.landador.signin.register.InputInformationActivity
import com.miratec.landador.util.view.ifNullOrEmpty
import com.miratec.landador.widgets.request.DialogLoadingHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.miratec.landador.ui.activity.ComposeBaseActivity
import android.app.Activity
import androidx.lifecycle.Observer
import com.google.accompanist.pager.PagerState
import com.miratec.landador.util.exceptionhandler.NetworkExceptionHandler
import kotlinx.coroutines.delay

/**
 * Hilt fills the injected repositories before initView reads them, and ARouter can open this
 * screen by its route path.
 */
@AndroidEntryPoint
@Route(path = ARouterPath.StartJourneyActivity)
class StartJourneyActivity : Hilt_StartJourneyActivity() {

    /**
     * Read only in initView to decide whether a stored user skips this screen.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Passed to InputInformationActivity.getUserInfoProgress to pick which screen a stored user
     * lands on.
     */
    @Inject
    lateinit var userBindingRepository: UserBindingRepository

    /**
     * Scoped to this activity, so registerAccountCallback gets this same instance when it asks the
     * activity for viewModels of this class.
     */
    private val viewModel: StartJourneyViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // A stored model with id 0 or below counts as no user, so the welcome screen is shown.
        val userModel = userRepository.getUserModel()
        if (userModel != null && userModel.id > 0) {
            // Any progress value other than exactly 7 routes back to the information-input screen;
            // only 7 opens the main screen.
            if (InputInformationActivity.getUserInfoProgress(userBindingRepository) != 7) {
                ARouter.getInstance().build("/signin/signin_register_input_info").navigation()
            } else {
                ARouter.getInstance().build("/main/MainActivity").navigation()
            }
            // finish and return run for both routes, so this screen leaves the back stack and the
            // loading and error observers below are never set up.
            finish()
            return
        }

        // The loading dialog follows the view model's request progress, and its request errors go
        // to the handler built by progressErrorObserver.
        DialogLoadingHelper.observeRequest(viewModel.progressRequest, this)
        viewModel.progressRequestErrorHandler.observe(this, progressErrorObserver(this))
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        // A null user is ignored; a non-null one moves on to information input and closes this
        // screen.
        viewModel.userLiveData.observe(this) { user ->
            user?.run {
                ARouter.getInstance().build("/signin/signin_register_input_info").navigation()
                finish()
            }
        }
        viewModel.regAccountLiveData.observe(this) { info ->
            var key: String? = ""
            val account = info.originalAccount
            when (account.type) {
                OtherAccount.Type.OTHER_NORMAL_ACCOUNT.value -> {
                    // The lambda supplies a provider label when the email is not usable. For
                    // example, with no email and accountType GMAIL_ACCOUNT the key is "gmail", and
                    // with an unknown provider it is "--".
                    key = account.email.ifNullOrEmpty {
                        when (account.accountType) {
                            OtherAccount.Type.APPLE_ACCOUNT.value -> "apple"
                            OtherAccount.Type.FACEBOOK_ACCOUNT.value -> "facebook"
                            OtherAccount.Type.GMAIL_ACCOUNT.value -> "gmail"
                            else -> "--"
                        }
                    }
                }
                OtherAccount.Type.OTHER_TEMPORARY_ACCOUNT.value -> {
                    key = account.temporaryId
                }
                else -> {}
            }
            // The event is traced each time the already-registered dialog is about to show.
            SensorsUtil.traceEvent("AlreadySignUpExpo")

            // The dialog receives the key under "bundle_key_data", and its answer is handled with
            // this account and info.
            AlreadyRegisterDialogFragment()
                .apply { arguments = Bundle().apply { putString("bundle_key_data", key) } }
                .setCallback(registerAccountCallback(account,this,info))
                .show(supportFragmentManager)
        }
    }

    @Composable
    override fun getForeground() {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The same state drives both the pager and the auto-scroll coroutine, so a scroll from
            // either side moves the other.
            val pagerState = rememberPagerState()

            // With key Unit the effect starts once when this content enters composition. Because
            // pagerAutoScroll never returns, cancellation on leaving composition is the only thing
            // that stops it.
            LaunchedEffect(Unit) {
                pagerAutoScroll(pagerState)
            }

            // count 3 gives pages 0, 1 and 2, and the helper functions map page 0 through their
            // else branches.
            HorizontalPager(
                count = 3,
                modifier = Modifier.fillMaxSize(),
                state = pagerState
            ) { page ->
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The background is left out of the chain and fills the parent behind the
                    // other three views.
                    val (backgroundRef, illustrationRef, titleRef, subtitleRef) = createRefs()
                    // Packed keeps illustration, title and subtitle together as one block instead
                    // of spreading them over the page height.
                    createVerticalChain(illustrationRef, titleRef, subtitleRef, chainStyle = ChainStyle.Packed)

                    Image(
                        modifier = Modifier
                            .constrainAs(backgroundRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.matchParent
                                height = Dimension.matchParent
                            },
                        contentScale = ContentScale.Crop,
                        painter = painterResource(id = getBackgroundImage(page)),
                        contentDescription = ""
                    )
                    Image(
                        modifier = Modifier
                            .constrainAs(illustrationRef) {
                                top.linkTo(parent.top, 60.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(titleRef.top)
                                // The illustration has a fixed 228 by 258 dp size, so only its
                                // position changes with screen size.
                                width = Dimension.value(228.dp)
                                height = Dimension.value(258.dp)
                                verticalBias = 1f
                            },
                        contentScale = ContentScale.Fit,
                        painter = painterResource(id = R.drawable.signup_people_icon),
                        contentDescription = ""
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .constrainAs(titleRef) {
                                top.linkTo(illustrationRef.bottom, 10.dp)
                                start.linkTo(parent.start, 2.dp)
                                end.linkTo(parent.end, 2.dp)
                                bottom.linkTo(subtitleRef.top)
                                // Bias 0 pushes the title to the start edge when it is narrower
                                // than the space between its links.
                                horizontalBias = 0f
                            },
                        text = stringResource(id = getTitleRes(page)),
                        color = landadorColor.white,
                        style = poppinsBold,
                        fontSize = 20.sp,
                        maxLines = 2,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .constrainAs(subtitleRef) {
                                top.linkTo(titleRef.bottom, 10.dp)
                                start.linkTo(parent.start, 2.dp)
                                end.linkTo(parent.end, 2.dp)
                                bottom.linkTo(parent.bottom)
                            },
                        text = stringResource(id = getSubTitleRes(page)),
                        color = landadorColor.white,
                        style = poppinsRegular,
                        fontSize = 14.sp,
                        maxLines = 3,
                        textAlign = TextAlign.Start,
                    )
                }


            }

            // Declared after the pager inside the Box, so the button and link are drawn over the
            // bottom of the carousel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 20.dp)
                        .background(color = landadorColor.themeColor, shape = RoundedCornerShape(30.dp))
                        .clickable {
                        // No result is read here; the outcome arrives through userLiveData or
                        // regAccountLiveData observed in registerObserver.
                        viewModel.register()
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.welcome_button_getstart),
                        color = landadorColor.white,
                        fontSize = 20.sp,
                        style = poppinsSemiBold
                    )
                }
                Text(
                    modifier = Modifier
                        .padding(9.dp)
                        .clickable {
                            val intent = Intent(this@StartJourneyActivity, SigninComposeActivity::class.java)
                            // The flag is added and this screen is not finished, so it can still
                            // be there after the sign-in screen closes.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        },
                    text = stringResource(id = R.string.common_sign_in),
                    color = landadorColor.themeColor,
                    fontSize = 12.sp,
                    style = poppinsMedium
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

    private
    /**
     * Page 1 shows image 1 and page 2 shows image 2, while page 0 falls to else and shows image 3.
     */
    fun getBackgroundImage(pageIndex: Int) = when (pageIndex) {
        1 -> R.drawable.loading_carousel_page_1
        2 -> R.drawable.loading_carousel_page_2
        else -> R.drawable.loading_carousel_page_3
    }

    @StringRes
    private fun getTitleRes(pageIndex: Int): Int {
        // Page 0 falls to else and shows title 1, so title n matches page n-1.
        return when (pageIndex) {
            1 -> R.string.signup_title2
            2 -> R.string.signup_title3
            else -> R.string.signup_title1
        }
    }

    private
    fun getSubTitleRes(pageIndex: Int): Int {
        // Same mapping as the titles: page 0 to subtitle 1, page 1 to subtitle 2, page 2 to
        // subtitle 3.
        return when (pageIndex) {
            1 -> R.string.signup_subtitle2
            2 -> R.string.signup_subtitle3
            else -> R.string.signup_subtitle1
        }
    }
}

/**
 * Errors of the start screen's requests are shown as toasts.
 */
fun progressErrorObserver(activity: Activity): Observer<Throwable> = NetworkExceptionHandler(activity)

/**
 * Answer of AlreadyRegisterDialogFragment: RESPONSE_CODE_OK ("that is my account") signs in to the
 * earlier account, a guest one by its temporary id, any other on the sign-in screen;
 * RESPONSE_CODE_NO keeps the account just registered.
 */
fun registerAccountCallback(
    account: OtherAccount,
    activity: StartJourneyActivity,
    info: StartJourneyViewModel.RegisterAccountInfo
): (Int, Int, Intent?) -> Unit = { _, responseCode, _ ->
    val viewModel by activity.viewModels<StartJourneyViewModel>()
    when (responseCode) {
        // A guest account can sign in directly with its temporary id. Other account types need the
        // sign-in screen, which is opened without any extra data.
        DialogConst.RESPONSE_CODE_OK -> if (account.type == OtherAccount.Type.OTHER_TEMPORARY_ACCOUNT.value) {
            viewModel.loginUsetemporaryId(account.temporaryId)
        } else {
            activity.startActivity(Intent(activity, SigninComposeActivity::class.java))
        }
        // Keeps the account the register call just created, by its newUserId; response codes other
        // than OK and NO do nothing.
        DialogConst.RESPONSE_CODE_NO -> viewModel.registerAsNewUser(info.newUserId)
    }
}

/**
 * Turns the welcome pages on by one every 3 seconds, back to the first after the last.
 */
suspend fun pagerAutoScroll(pagerState: PagerState) {
    while (true) {
        // The wait comes before each turn, so the first page stays fully visible for 3 seconds
        // before moving.
        delay(3000L)
        // The check keeps the modulo below from dividing by zero when the pager has no pages.
        if (pagerState.pageCount > 0) {
            // For example, with currentPage 2 and pageCount 3, (2 + 1) % 3 = 0, so the pager
            // animates back to page 0.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % pagerState.pageCount)
        }
    }
}

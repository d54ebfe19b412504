/*
 * Shows the subscription sign-up page: a header, a feature or animation area, a price section
 * built from the view model's product list, a Continue button that starts a purchase, and legal
 * notes. The launch source read in initArgument drives most of the page: whether this is the
 * sign-up flow, which texts appear, whether back and close can leave the page, and which product
 * list is loaded. The chosen product is kept in selectedSku. PriceView writes it, and pay and the
 * payResult observer read it; after a successful purchase the observer opens the status page, and
 * this page finishes when that page returns result 1. In the sign-up flow the top bar offers a QR
 * scan, by camera or from a picture, and matching content opens the device-binding guide. When
 * this page finishes and the main activity is not in the stack, the notification request page is
 * opened.
 */
package com.miratec.prime.ui.signup

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import cn.belvatix.be.model.subscription.SubscriptionPlans
import com.alibaba.android.arouter.launcher.ARouter
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.miratec.base.const_.PrimeSource
import com.miratec.base.theme.landadorColor
import com.miratec.base.theme.poppinsMedium
import com.miratec.landador.ext.go
import com.miratec.landador.ext.requestGalleryPermission
import com.miratec.landador.prime.R
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.sensor.propertyFastFetchABTest
import com.miratec.landador.ui.compose.LottieFromAssert
import com.miratec.landador.ui.dialog.simple.BottomListDialog
import com.miratec.landador.util.AppManager
import com.miratec.landador.util.buildBmstyleAnnotated
import com.miratec.landador.util.getActivityByARouter
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.landador.util.getIntArg
import com.miratec.landador.util.toast
import com.miratec.landador.util.cameraphoto.PictureSelectorHelper
import com.miratec.landador.util.cameraphoto.applyCameraPermission
import com.miratec.landador.util.exceptionhandler.registerProgressErrorHandler
import com.miratec.landador.widgets.request.registerDialogProgress
import com.miratec.prime.model.BillingResponse
import com.miratec.prime.model.SkuDetailsModel
import com.miratec.prime.util.PrimeDataUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Can be reached by its ARouter path and gets Hilt injection through the generated base class,
 * whose hooks (initArgument, requestNetData, initData, registerObserver) are overridden below.
 */
@Route(path = ARouterPath.PrimeSignUpActivity)
@AndroidEntryPoint
class PrimeSignUpActivity : Hilt_PrimeSignUpActivity() {
    /**
     * Launch source as its integer value, 0 when the "source" argument is missing; it is compared
     * against PrimeSource values throughout and turned back into an enum with
     * PrimeSource.fromValue for the view model and analytics.
     */
    private var source: Int = 0
    /**
     * True only when source equals the SignUp value; it selects the sign-up product list, the
     * sign-up texts, the two-card price layout and the retention dialog shown after a cancelled
     * purchase.
     */
    private var isInSignupProgress: Boolean = false
    /**
     * Set when the retention dialog has been shown after a cancel, so a second cancel does not
     * show it again; the Continue button resets it to false before each purchase.
     */
    private var missoutShow: Boolean = false

    /**
     * Activity-scoped view model that supplies the product list, trial checks, activityId, billing
     * and the payResult stream.
     */
    private val viewModel: PrimeSignUpViewModel by viewModels()
    /**
     * Always the opposite of isInSignupProgress; while it is false, onBackPressed ignores the back
     * key.
     */
    private var canClosePageDirectly = false

    /**
     * Compose state holding the product that Continue will buy; writing it recomposes the price
     * cards so the highlighted border follows the selection.
     */
    private val selectedSku = mutableStateOf<SkuDetailsModel?>(null)
    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        source = getIntArg("source") ?: 0
        isInSignupProgress = source == PrimeSource.SignUp.value
        canClosePageDirectly = source != PrimeSource.SignUp.value
    }

    override fun requestNetData() {
        super.requestNetData()
        // Asks the view model to check the subscription status for this source and activityId; the
        // same activityId is later sent with the purchase analytics and to the status page.
        viewModel.checkPrimeStatus(PrimeSource.fromValue(source), viewModel.activityId)
    }


    /**
     * Builds the whole page: the experiment bucket picks either the Outsize header with
     * ExperimentUI or the control header with NormalUI, and the title bar and bottom price section
     * are always present.
     */
    @Composable
    override fun getBackground() {
        // Experiment bucket for the header and content. It starts empty, so the control layout
        // (FixTopTitleView and NormalUI) is drawn until the callback sets a value and the page
        // recomposes.
        var abtest by remember { mutableStateOf("") }
        // Keyed on the activity, so the bucket is fetched once for this activity instead of on
        // every recomposition.
        LaunchedEffect(this@PrimeSignUpActivity) {
            if (isInSignupProgress) {
                this@PrimeSignUpActivity.propertyFastFetchABTest(
                    "prime_content",
                    "Outsize"
                ) {
                    abtest = it
                }
            } else {
                // Outside sign-up no experiment is fetched and the Outsize layout is always used.
                abtest = "Outsize"
            }
        }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(color = landadorColor.white)
        ) {
            // normalStatus and endStatus refer to alternative content blocks; only one of them is
            // composed for a given abtest value.
            val (topTitle, bottomView, normalStatus, endStatus) = createRefs()
            if (abtest == "Outsize") {
                // The subtitle depends on source. An unlisted source gives 0 outside sign-up, and
                // takeIf turns that into null so no subtitle is passed. For example, source Live
                // gives prime_live_h, while an unlisted source during sign-up gives the v4 sub
                // title.
                TopTitleView(
                    title = if (isInSignupProgress)
                        R.string.prime_outsize_v4_title else
                        R.string.prime_private_title_v2,
                    subTitle = when (source) {
                        PrimeSource.ProgramTask.value -> R.string.prime_programs_message_h
                        PrimeSource.Message.value -> R.string.prime_messageh
                        PrimeSource.AlertMissout.value -> R.string.prime_reminder_h
                        PrimeSource.Live.value -> R.string.prime_live_h
                        PrimeSource.CarouselFigure.value -> R.string.prime_maincontrol_title
                        PrimeSource.PipIcon.value -> R.string.prime_icon_title
                        else -> if (isInSignupProgress) R.string.prime_outsize_v4_sub_title else 0
                    }.takeIf { it != 0 },
                    modifier = Modifier.constrainAs(topTitle) {
                        // The title starts 75dp below the status bar. The content block uses the
                        // same parent anchor plus 45dp instead of linking to the title's bottom,
                        // so its position does not depend on the title's height.
                        top.linkTo(parent.top, margin = StatusBarHeight + 75.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    }
                )
            } else {
                // Control header. Its table has no PipIcon entry, so that source, which is never
                // sign-up, gets no subtitle here.
                FixTopTitleView(
                    title = if (isInSignupProgress) R.string.prime_outsize_title else R.string.prime_private_title_v2,
                    subTitle = when (source) {
                        PrimeSource.ProgramTask.value -> R.string.prime_programs_message
                        PrimeSource.Message.value -> R.string.prime_message
                        PrimeSource.AlertMissout.value -> R.string.prime_reminder
                        PrimeSource.Live.value -> R.string.prime_live
                        PrimeSource.CarouselFigure.value -> R.string.prime_maincontrol
                        else -> if (isInSignupProgress) R.string.prime_outsize_title_sub else 0
                    }.takeIf { it != 0 },
                    modifier = Modifier.constrainAs(topTitle) {
                        top.linkTo(parent.top, margin = StatusBarHeight + 75.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    }
                )
            }
            // Composed inside the ConstraintLayout without constraints and after the title, so it
            // is drawn over the title area.
            getFixTitleBar()
            if (abtest == "Outsize") {
                // The Outsize content is anchored 45dp below the title's anchor, the same offset
                // NormalUI uses.
                ExperimentUI(modifier = Modifier.constrainAs(endStatus) {
                    top.linkTo(parent.top, margin = StatusBarHeight + 75.dp + 45.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                })
            } else {
                NormalUI(modifier = Modifier.constrainAs(normalStatus) {
                    top.linkTo(parent.top, margin = StatusBarHeight + 75.dp + 45.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                })
            }

            // Pinned to the bottom edge; the content blocks above are not constrained against it.
            BottomView(modifier = Modifier.constrainAs(bottomView) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            })
        }
    }

    @Composable
    override fun getFixTitleBar() {
        // A single right-aligned icon. During sign-up it opens the scan-source choice and records
        // a click event; for other sources it closes the page through finish.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.End
        ) {
            if (source == PrimeSource.SignUp.value) {
                Image(painter = painterResource(id = R.drawable.prime_page_scan_ico),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            handleBindDevice()
                            SensorsDataManager.getInstance()
                                .track("ClickQRCodeControl", mapOf("source" to "SignUp"))
                        }
                        .padding(6.dp)
                )
            } else {
                Image(painter = painterResource(id = R.drawable.prime_close_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            finish()
                        }
                        .padding(6.dp)
                )
            }

        }
    }

    @Composable
    fun NormalUI(modifier: Modifier) {
        // Feature list for the control layout: a 200dp animation with four benefit rows laid over
        // its lower part, with the whole block scrolling vertically.
        ConstraintLayout(
            modifier = modifier
                .background(color = landadorColor.white)
                .verticalScroll(rememberScrollState())
        ) {
            val (lottieImg, freeView) = createRefs()

            LottieFromAssert(
                assertRes = "prime/prime_freetrial_single.json",
                modifier = Modifier.constrainAs(lottieImg) {
                    top.linkTo(parent.top, margin = 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }.height(200.dp)
            )
            Column(
                modifier = Modifier
                    .constrainAs(freeView) {
                        // The negative 100dp margin pulls the rows up so they start halfway into
                        // the 200dp animation.
                        top.linkTo(lottieImg.bottom, margin = (-100).dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    }
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                PrimeRightView(
                    R.drawable.prime_tips_ico,
                    R.string.prime_tips_title,
                    R.string.prime_tips_message,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, end = 20.dp, bottom = 12.dp)
                )
                PrimeRightView(
                    R.drawable.prime_analy_ico,
                    R.string.prime_analyse_title,
                    R.string.prime_analyse_message,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, end = 20.dp, bottom = 12.dp)
                )
                // Only this row's message changes with the sign-up flow. This row and the last one
                // use 20dp bottom padding instead of 12dp.
                PrimeRightView(
                    R.drawable.prime_ai_ico,
                    R.string.prime_ai_title,
                    if (isInSignupProgress) R.string.prime_v3_ai_message else R.string.prime_ai_message,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, end = 20.dp, bottom = 20.dp)

                )
                PrimeRightView(
                    R.drawable.prime_lang_ico,
                    R.string.prime_lang_title,
                    R.string.prime_lang_message,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, end = 20.dp, bottom = 20.dp)
                )

            }
        }
    }

    /**
     * One benefit row: a 53dp icon, then the title above a subtitle drawn at 60% opacity; the
     * caller's modifier sets the width and spacing.
     */
    @Composable
    private fun PrimeRightView(
        @DrawableRes icon: Int, @StringRes title: Int, @StringRes subTitle: Int,
        modifier: Modifier
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "", modifier = Modifier.size(53.dp)
            )
            Spacer(modifier = Modifier.width(8.5.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = title), color = landadorColor.textMain,
                    fontSize = 14.sp, style = poppinsMedium
                )
                Spacer(modifier = Modifier.height(2.5.dp))
                Text(
                    text = stringResource(id = subTitle),
                    color = landadorColor.textMain.copy(alpha = 0.6f),
                    fontSize = 12.sp, style = poppinsMedium
                )
            }
        }
    }

    /**
     * Renders ExperimentUI for the IDE preview.
     */
    @Preview
    @Composable
    fun preview() {
        ExperimentUI(modifier = Modifier)
    }

    /**
     * Outsize content block: a scrollable 184dp lesson animation with no benefit rows.
     */
    @Composable
    fun ExperimentUI(modifier: Modifier) {
        ConstraintLayout(
            modifier = modifier
                .background(color = landadorColor.white)
                .verticalScroll(rememberScrollState())
        ) {
            LottieFromAssert(
                assertRes = "prime/prime_lessons_v4.json",
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).height(184.dp)
            )

        }
    }

    /**
     * Stacks the price section, the Continue button and the legal notes in that order.
     */
    @Composable
    fun BottomView(modifier: Modifier) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            PriceView()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 20.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                landadorColor.tipsColor,
                                landadorColor.themeColor
                            )
                        ),
                        shape = RoundedCornerShape(size = 30.dp)
                    )
                    .clickable {
                        // Clearing the flag lets the retention dialog appear again if this new
                        // purchase is cancelled.
                        missoutShow = false
                        pay()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.common_continue),
                    color = landadorColor.white,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The arrow animation fills the whole button box and is drawn over the label.
                LottieFromAssert(
                    "prime_arrow.json",
                    modifier = Modifier.fillMaxSize()
                )
            }
            PrimePageDeclareView()
        }

    }

    /**
     * Picks one of three layouts from the product list size. One product gives a single
     * description line. Two products during sign-up give two selectable cards. Any other case,
     * including an empty or not yet loaded list, gives the PriceTrial view. Each branch also sets
     * selectedSku, so Continue buys whatever this composable last selected.
     */
    @Composable
    private fun PriceView() {
        val skuList = viewModel.skuDetailsList.observeAsState()
        if (skuList.value?.size == 1) {
            val product = skuList.value!![0]
            // Assigned directly during composition, so the single product is selected again on
            // every recomposition.
            selectedSku.value = product
            val context = LocalContext.current
            val trailDay = product.plan.freeTrialDays
            val price = PrimeDataUtil.getTotalFee(product)
            // The trial text is used only when the view model reports a trial and the plan has
            // more than zero trial days. The string is chosen by product type, and any unlisted
            // type uses the yearly text. For example, a WEEKLY product with 3 trial days formats
            // prime_freetrial_weekly with 3 and the total fee.
            val trailPriceDesc: String? = if (viewModel.hasFreeTrail(product) && trailDay > 0) {
                context.getFormatStringSafe(
                    when (product.type) {
                        SkuDetailsModel.TYPE.WEEKLY -> R.string.prime_freetrial_weekly
                        SkuDetailsModel.TYPE.MONTHLY -> R.string.Prime_freetrial_monthly
                        SkuDetailsModel.TYPE.QUARTERLY -> R.string.prime_freetrial_quarterly
                        else -> R.string.prime_freetrial_yearly
                    },
                    trailDay, price
                )
            } else {
                // Without a trial, the total fee is formatted as text into the single-price line.
                context.getFormatStringSafe(
                    R.string.prime_single_price_desc2, price.toString()
                )
            }
            Text(
                text = buildBmstyleAnnotated(context, trailPriceDesc ?: ""),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                color = landadorColor.textMain.copy(alpha = 0.6f),
                fontSize = 12.sp, textAlign = TextAlign.Center
            )

        } else if (isInSignupProgress && skuList.value?.size == 2) {
            val product = skuList.value!![0]
            val freeTrailProduct = skuList.value!![1]
            // Keyed on the list, so the first card is preselected once per new list, and a later
            // tap on the second card is not overwritten by recomposition.
            LaunchedEffect(skuList.value) {
                selectedSku.value =
                    skuList.value!![0] //for 2 scenario, always choose the first item
            }
            val cardBackground = Color(0x19FF928E)
            // Recomputed on each recomposition from whichever card matches selectedSku; it stays
            // false when neither card matches.
            var hasFreeTrail = false
            var productModifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 20.dp)
                .background(cardBackground, shape = RoundedCornerShape(10.dp))
            // The border is chosen by equality with the stored model, so it moves as soon as
            // selectedSku changes.
            if (selectedSku.value == product) {
                productModifier = productModifier.border(
                    2.5.dp, landadorColor.themeColor, RoundedCornerShape(10.dp)
                )
                hasFreeTrail = viewModel.hasFreeTrail(product)
            }
            // The 90dp box aligns the 80dp card to its bottom, leaving 10dp above it. The 21dp
            // savings badge at the top end therefore overlaps the card's top edge by 11dp.
            Box(
                modifier = Modifier.height(90.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ConstraintLayout(
                    modifier = productModifier
                        .align(Alignment.BottomCenter)
                        .clickable { selectedSku.value = product }
                ) {
                    val (period, totalFee) = createRefs()
                    // The label comes from getPeriod on the plan; the right-hand text is the total
                    // fee from PrimeDataUtil.
                    Text(
                        text = getPeriod(LocalContext.current, product.plan),
                        color = landadorColor.textMain,
                        fontSize = 14.sp,
                        modifier = Modifier.constrainAs(period) {
                            start.linkTo(parent.start, margin = 15.dp)
                            centerVerticallyTo(parent)
                        }
                    )
                    Text(
                        text = PrimeDataUtil.getTotalFee(product).toString(),
                        color = landadorColor.textMain,
                        fontSize = 14.sp,
                        modifier = Modifier.constrainAs(totalFee) {
                            end.linkTo(parent.end, margin = 15.dp)
                            centerVerticallyTo(parent)
                        }
                    )
                }
                Box(
                    modifier = Modifier
                        .height(21.dp)
                        .padding(end = 20.dp)
                        .align(Alignment.TopEnd)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color(0xFFF5881C), Color(0xFFFF3F2F))
                            ),
                            shape = RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp, bottomStart = 7.dp)
                        )
                        .padding(horizontal = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = with(PrimeDataUtil) {
                            // The badge text is computed by PrimeDataUtil from the first product
                            // compared with the second.
                            product.getSavePrice(
                                LocalContext.current,
                                freeTrailProduct
                            )
                        },
                        color = landadorColor.white,
                        fontSize = 11.sp
                    )
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            var freeTrailModifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 20.dp)
                .background(cardBackground, shape = RoundedCornerShape(10.dp))
            // Second card: the same layout without a badge. Selecting it moves the border here and
            // takes the trial flag from this product.
            if (selectedSku.value == freeTrailProduct) {
                freeTrailModifier = freeTrailModifier.border(
                    2.5.dp, landadorColor.themeColor, RoundedCornerShape(10.dp)
                )
                hasFreeTrail = viewModel.hasFreeTrail(freeTrailProduct)
            }
            ConstraintLayout(
                modifier = freeTrailModifier
                    .clickable { selectedSku.value = freeTrailProduct }
            ) {
                val (period, totalFee) = createRefs()
                Text(
                    text = getPeriod(LocalContext.current, freeTrailProduct.plan),
                    color = landadorColor.textMain,
                    fontSize = 14.sp,
                    modifier = Modifier.constrainAs(period) {
                        start.linkTo(parent.start, margin = 15.dp)
                        centerVerticallyTo(parent)
                    }
                )
                Text(
                    text = PrimeDataUtil.getTotalFee(freeTrailProduct).toString(),
                    color = landadorColor.textMain,
                    fontSize = 14.sp,
                    modifier = Modifier.constrainAs(totalFee) {
                        end.linkTo(parent.end, margin = 15.dp)
                        centerVerticallyTo(parent)
                    }
                )
            }
            // The note appears only when the selected card's product has a trial; the text is one
            // fixed resource whatever the trial length.
            Text(
                text = if (hasFreeTrail) stringResource(id = R.string.prime_get7dft_desc) else "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                color = landadorColor.textMain.copy(alpha = 0.6f),
                fontSize = 12.sp
            )
        } else {
            // Selects the second-to-last product once per list: index 1 for three products, and
            // index 0 for two products outside sign-up.
            LaunchedEffect(skuList.value) {
                // An empty list (no plan came back) selects nothing.
                selectedSku.value = skuList.value?.getOrNull(skuList.value!!.size - 2)
            }

            // The PriceTrial view is created once and rebound on every update with the same
            // second-to-last product; nothing is bound while the list is null or empty.
            AndroidView(factory = { PriceTrial(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                update = { priceTrial ->
                    skuList.value?.getOrNull(skuList.value!!.size - 2)?.let { product ->
                        priceTrial.isResetPrice(product)
                        priceTrial.bindData(product.plan)
                    }
                })
            // This note reads the trial flag straight from selectedSku, so it stays blank until
            // the selection effect has run.
            Text(
                text = if (selectedSku.value != null && viewModel.hasFreeTrail(selectedSku.value!!)) stringResource(
                    id = R.string.prime_get7dft_desc
                ) else "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                color = landadorColor.textMain.copy(alpha = 0.6f),
                fontSize = 12.sp
            )
        }
    }

    /**
     * Two link text views stacked vertically. The first joins the agreement text with a privacy
     * link and the terms link; the second shows one more note with its own link. Both are built
     * once in their factories.
     */
    @Composable
    fun PrimePageDeclareView() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 15.dp)
        ) {
            val declareView1 = createRef()
            val declareView2 = createRef()
            // The Private source gets the general privacy address; every other source gets the
            // sign-up variant.
            AndroidView(factory = {
                TextViewWithLink(it).bindData(
                    this@PrimeSignUpActivity,
                    R.string.signup_agree,
                    if (source != PrimeSource.Private.value) JumpUtil.PRIVACY_URL_SUB_SIGNUP else JumpUtil.PRIVACY_URL,
                    R.string.prime_center_note_2, JumpUtil.TERMS_URL
                )
            },
                modifier = Modifier
                    .constrainAs(declareView1) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(declareView2.top)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    }
                    .padding(horizontal = 15.dp)
            )
            AndroidView(factory = {
                TextViewWithLink(it).bindData(
                    this@PrimeSignUpActivity,
                    R.string.prime_center_note_5,
                    "https://app.example/stepup"
                ) {}
            },
                modifier = Modifier
                    .constrainAs(declareView2) {
                        top.linkTo(declareView1.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    }
                    .padding(horizontal = 15.dp)
            )

        }
    }

    /**
     * Registers both result launchers. startScan and takeAlbum read these lateinit fields, so
     * calling either before this has run would throw.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A cancelled scan has null contents and is ignored. Content that does not match shows a
        // failure toast and reopens the scanner.
        scanLaunch = registerForActivityResult(ScanContract()) { result ->
            result.contents ?: return@registerForActivityResult
            parseQrCode(result.contents) {
                startScan()
            }
        }

        // Handles the system photo picker. Only RESULT_OK is used, and the chosen image's file
        // path is decoded for a QR code.
        pickSingleMediaLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val picturePath = PictureFileUtils.getPath(this, result.data?.data)
                parserBitmapBarcode(picturePath)
            }
        }
        // Requests the product list; PriceView recomposes when skuDetailsList changes.
        loadPrice()
        // Records entry to the page, tagged with the source.
        SensorsUtil.enterPrimeCenter(PrimeSource.fromValue(source))
    }

    /**
     * Loads the sign-up or the normal product list into skuDetailsList; pay also calls it when no
     * product is selected.
     */
    fun loadPrice() {
        if (isInSignupProgress) {
            viewModel.getSignupSkuDetailsList()
        } else {
            viewModel.getNormalSkuDetailsList()
        }
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        // payResult carries the billing code and the purchase id; a null value is skipped.
        viewModel.payResult.observe(this) { result ->
            val (code, id) = result ?: return@observe
            // The retention dialog appears only for a cancel during sign-up, and only for the
            // first cancel since Continue was last pressed.
            if (isInSignupProgress && BillingResponse.USER_CANCELED == code && !missoutShow) {
                missoutShow = true

                PrimeConfirmationDialog().setCallback { requestCode, resultCode, data ->
                    // 1000 retries the purchase; any other answer is logged and closes the page.
                    SignUpResultCallback(this)(requestCode, resultCode, data)
                    if (resultCode != 1000) finish()
                }
                    .show(supportFragmentManager)
                // Records that the retention dialog was shown for the SignUp source.
                SensorsUtil.missoutExpo(PrimeSource.SignUp)
            } else if (BillingResponse.OK == code) {
                // On success, the product id, purchase id, source and activityId go to the status
                // page. It is opened with request code 2, so its return is handled in
                // onActivityResult; with no selection nothing is opened.
                selectedSku.value?.let {
                    ARouter.getInstance()
                        .build("/prime/PrimeStatusActivity")
                        .withString("productId", it.sku)
                        .withString("payedId", id)
                        .withInt("source", source)
                        .withInt("activityId", viewModel.activityId)
                        .navigation(this, 2)
                }
            }
        }
        registerDialogProgress(viewModel)
        registerProgressErrorHandler(viewModel)
    }

    /**
     * Starts billing for the selected product and logs the click with source, activityId and
     * product id; the outcome arrives through payResult.
     */
    internal fun pay() {
        selectedSku.value?.let {
            viewModel.pay(this, it.sku, PrimeSource.fromValue(source))
            SensorsUtil.clickSubscribeNow(PrimeSource.fromValue(source), viewModel.activityId, it.sku)
        } ?: loadPrice()
    }

    /**
     * The close icon, the retention dialog and both result branches of onActivityResult all end
     * here. After finishing, the notification request page is opened if the main activity is not
     * in the stack.
     */
    override fun finish() {
        super.finish()
        if (!AppManager.containActivity("/main/MainActivity")) {
            ARouter.getInstance().build("/signin/ApplyNotificationActivity").navigation()
        }
    }

    /**
     * During sign-up the back key is swallowed and the page stays open.
     */
    override fun onBackPressed() {
        if (!canClosePageDirectly) {
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> { // Prime
                // Result 1 from the status page opened after a purchase closes this page as well;
                // other results keep it open.
                if (resultCode == 1) {
                    finish()
                }
            }
            // SCAN_REQUEST returns from the device guide, and any result code closes the page.
            SCAN_REQUEST -> finish()
        }
    }

    /**
     * Maps the plan's period value to a card label; an unknown period gives an empty label.
     */
    fun getPeriod(context: Context, plan: SubscriptionPlans): String {
        return when (plan.period) {
            SubscriptionPlans.Period.WEEKLY.value ->
                context.getString(R.string.prime_payment_weekly)
            SubscriptionPlans.Period.MONTHLY.value ->
                context.getString(R.string.prime_price_month)
            SubscriptionPlans.Period.QUARTERLY.value ->
                context.getString(R.string.prime_payment_12weeks)
            SubscriptionPlans.Period.YEARLY.value ->
                context.getString(R.string.prime_price_year)
            SubscriptionPlans.Period.LIFETIME.value ->
                context.getString(R.string.prime_payment_yearly)
            else -> ""
        }
    }

    /**
     * Offers camera or album in a bottom list. Position 0 starts the camera scan and any other
     * position opens the album, so the list order must match these two actions.
     */
    private fun handleBindDevice() {
        val actions = arrayListOf(
            getString(R.string.camera_title),
            getString(R.string.home_choose_album)
        )
        BottomListDialog().apply {
            onItemClickListener = { position ->
                if (position == 0) {
                    startScan()
                } else {
                    takeAlbum()
                }
            }
        }.withArgs { it.putStringArrayList("bundle_key_data", actions) }.show(supportFragmentManager)
    }

    /**
     * Needs camera permission first. The capture activity class is looked up by its ARouter path,
     * and if it cannot be resolved nothing is launched and no message is shown.
     */
    private fun startScan() {
        applyCameraPermission {
            if (it) {
                val scanBarcodeActivity = getActivityByARouter("/exercise/bluetooth/ScanBarcode")
                if (scanBarcodeActivity != null) {
                    val options = ScanOptions()
                    options.setCaptureActivity(scanBarcodeActivity)
                    scanLaunch.launch(options)
                }
            }
        }
    }

    /**
     * Needs gallery permission, and a denial does nothing. Above API 32 (S_V2) the system photo
     * picker is used; older versions use the in-app picture selector.
     */
    private fun takeAlbum() {
        requestGalleryPermission { allGranted, _, _ ->
            if (allGranted) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    pickSingleMediaLauncher.launch(Intent(MediaStore.ACTION_PICK_IMAGES))
                } else {
                    showAlbum()
                }
            }
        }
    }

    /**
     * Only the first returned item is decoded; an empty result or a cancel does nothing.
     */
    private fun showAlbum() {
        PictureSelectorHelper.openGallery(
            this,
            false,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.size > 0) {
                        val picturePath = result[0].realPath
                        parserBitmapBarcode(picturePath)
                    }
                }

                override fun onCancel() {
                }
            }
        )
    }

    /*根据图片识别二维码*/
    private fun parserBitmapBarcode(picturePath: String) {
        // Decoding runs on the IO dispatcher, and the result is handled back on the lifecycle
        // scope's main thread. An empty path skips decoding and counts as a failed scan, which
        // reopens the album.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                if (!TextUtils.isEmpty(picturePath)) {
                    QRCodeDecoder.syncDecodeQRCode(picturePath)
                } else null
            }
            parseQrCode(result) {
                takeAlbum()
            }
        }
    }

    /**
     * Accepts any content that contains the device bind-page marker and opens the connect guide
     * with SCAN_REQUEST, so returning from the guide finishes this page. Anything else, including
     * null, shows a failure toast and runs retryCallback, which reopens the same scan source.
     */
    private fun parseQrCode(qrContent: String?, retryCallback: () -> Unit) {
        // Logs the raw scanned content at error level under TAG.
        Log.e(TAG, "parseQrCode: $qrContent")
        if (qrContent != null && qrContent.contains("bmk://device/goToBindPage")) {
            go("/exercise/bluetooth/DeviceConnectGuide", {}, SCAN_REQUEST)
            SensorsDataManager.getInstance()
                .track("ActivateHardwareLink", mapOf("source" to "SignUp"))
        } else {
            toast(R.string.Scan_fail_content)
            retryCallback()
        }
    }

    /**
     * Request code for the device guide, matched in onActivityResult and kept apart from the
     * status page's code 2.
     */
    private val SCAN_REQUEST = 1
    /**
     * Camera scan launcher, assigned in initData.
     */
    lateinit var scanLaunch: ActivityResultLauncher<ScanOptions>
    /**
     * Launcher for the system photo picker, used above API 32 and assigned in initData.
     */
    private lateinit var pickSingleMediaLauncher: ActivityResultLauncher<Intent>
}

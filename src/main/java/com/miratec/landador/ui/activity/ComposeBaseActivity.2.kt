package com.miratec.landador.ui.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.miratec.landador.common.R

/**
 * 创建页面视图，统一处理沉浸式，统一设置系统栏颜色
 *
 * @param isPreview 预览标记，当前未使用
 * @param color 系统栏颜色
 * @param backgroundContent 最底层view
 * @param foregroundContent 最上层view
 * @param fixTitleBar 贴紧状态栏的view
 * @param content 页面内容
 */
@Composable
fun ImmersePage(
    isPreview: Boolean = false,
    color: Color = Color.Transparent,
    backgroundContent: @Composable (() -> Unit)? = null,
    foregroundContent: @Composable (() -> Unit)? = null,
    fixTitleBar: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // Runs on every recomposition. Icons turn dark when the system theme is light, and contrast
    // enforcement is off so a transparent navigation bar gets no system scrim.
    systemUiController.setSystemBarsColor(
        color = color,
        darkIcons = !isSystemInDarkTheme(),
        isNavigationBarContrastEnforced = false,
    )
    // Background is drawn first and foreground last, outside the Column, so both extend under the
    // system bars.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        backgroundContent?.invoke()
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Reserves the status bar height so the title bar and content start below it.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            fixTitleBar?.invoke()
            // weight(1f) gives content all height left between the title bar and the navigation
            // bar spacer.
            Column(modifier = Modifier.weight(1f)) { content() }
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
        foregroundContent?.invoke()
    }
}

@Composable
fun TitleBar(
    backIcon: @Composable () -> Painter = { painterResource(id = R.drawable.ic_arrow_back_black) },
    backPress: (() -> Unit)? = null,
    titleContent: (@Composable () -> Unit)? = null
) {
    val verticalPadding = 8.dp
    val horizontalPadding = 10.dp
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
    ) {
        val (backRef, titleRef) = createRefs()
        val systemInDarkTheme = isSystemInDarkTheme()
        Icon(
            painter = backIcon(),
            contentDescription = null,
            modifier = Modifier
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    backPress?.invoke()
                }
                .padding(6.dp)
                .constrainAs(backRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            tint = if (systemInDarkTheme) Color.White else Color.Black
        )
        // Spans the full width between both parent edges, so the title is centred on the whole
        // bar, not beside the back icon.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentAlignment = Alignment.Center,
        ) { titleContent?.invoke() }
    }
}

package com.miratec.landador.signin.link

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.miratec.landador.signin.R
import com.miratec.landador.signin.login.SigninComposeActivity
import com.miratec.landador.signin.login.composeview.LoginAndRegisterView

/**
 * Content of the link-account screen's ConstraintLayout: back icon, rounded background,
 * login/register form and the sign-in layout.
 */
@OptIn(ExperimentalComposeUiApi::class)
class LinkAccountActivityConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: LinkAccountActivity,
    private val keyboardController: SoftwareKeyboardController?,
) {
    @Composable
    operator fun invoke() {
        // (The helpers' hash, internal to constraintlayout-compose, is checked by the
        // ConstraintLayout that runs this content, around the same reset.)
        // Clears the scope's refs and helpers so that createRefs hands out the same references on
        // every recomposition.
        scope.reset()
        with(scope) {
            val (ref, ref2, ref3, ref4, ref5) = createRefs()
            val modifier: Modifier =
                Modifier
                    .padding(10.dp)
                    .constrainAs(ref) { }
            // Back icon. The keyboard is hidden before finish. With a null controller, the screen
            // just closes.
            Image(
                painter = painterResource(id = R.drawable.nav_icon_blackback),
                contentDescription = "",
                modifier =
                    modifier.clickable(
                        onClick = {
                            keyboardController?.hide()
                            activity.finish()
                        },
                    ),
            )
            val painterResource: Painter = painterResource(id = R.drawable.bg_login_round)
            val modifier2: Modifier = Modifier
            // Remembered per ref so that constrainAs gets the same block across recompositions.
            // The background sits 16dp below the back icon, starts where the icon starts, and ends
            // 20dp from the icon's end.
            val rememberedValue: (ConstrainScope) -> Unit =
                remember(ref) {
                    { constrainScope: ConstrainScope ->
                        constrainScope.top.linkTo(ref.bottom, 16.dp)
                        constrainScope.start.linkTo(ref.start)
                        constrainScope.end.linkTo(ref.end, 20.dp)
                    }
                }
            Image(
                painter = painterResource,
                contentDescription = "",
                modifier = modifier2.constrainAs(ref2, rememberedValue),
            )
            val mode: SigninComposeActivity.Mode = activity.mode.value
            val modifier3: Modifier = Modifier
            // The form overlays the background, with its top, start and end following ref2.
            val rememberedValue2: (ConstrainScope) -> Unit =
                remember(ref2) {
                    { constrainScope: ConstrainScope ->
                        constrainScope.top.linkTo(ref2.top)
                        constrainScope.start.linkTo(ref2.start)
                        constrainScope.end.linkTo(ref2.end)
                    }
                }
            LoginAndRegisterView(
                modifier3.constrainAs(ref3, rememberedValue2),
                mode,
                activity.animationLTR,
                activity.email,
                activity.countryCode,
                activity.phoneNo,
                activity.password,
                { },
                { },
                { },
            )
            val booleanState: MutableState<Boolean> =
                remember {
                    mutableStateOf(true)
                }
            LaunchedEffect(activity.mode.value) { activity.apply { } }
            val modifier4: Modifier = Modifier.fillMaxWidth()
            // Keyed on booleanState and ref3. The sign-in layout hangs below the form (ref3) and
            // aligns to its start.
            val rememberedValue3: (ConstrainScope) -> Unit =
                remember(booleanState, ref3) {
                    { constrainScope: ConstrainScope ->
                        constrainScope.top.linkTo(ref3.bottom)
                        constrainScope.start.linkTo(ref3.start)
                    }
                }
            activity.SigninLayout(
                modifier4.constrainAs(ref4, rememberedValue3),
            )
        }
    }
}

/*
 * Lays out the link-account screen inside a ConstraintLayout scope it is handed: a back icon, a
 * rounded background image, the login/register form and the activity's sign-in layout, stacked
 * from top to bottom. invoke resets the scope, creates four references, then places each
 * composable with a constraint lambda that links it to the one above. The form reads mode, email,
 * country code, phone number, password and the animation flag straight from the activity. Tapping
 * the back icon hides the soft keyboard, when a controller was given, before finishing the
 * activity.
 */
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
            // The destructured names take the references in order, so reordering them swaps which
            // composable each constraint block positions.
            val (backRef, backgroundRef, loginRef, signinLayoutRef) = createRefs()
            // The back icon's constraint block is empty, so it keeps the layout's default
            // top-start position, and every other child chains from it. The 10dp padding comes
            // before constrainAs, so it counts as part of the child being constrained.
            Image(
                painter = painterResource(id = R.drawable.nav_icon_blackback),
                contentDescription = "",
                modifier =
                    Modifier.padding(10.dp).constrainAs(backRef) { }.clickable(
                        onClick = {
                            keyboardController?.hide()
                            activity.finish()
                        },
                    ),
            )
            // Keying remember on backRef hands constrainAs the same lambda on each recomposition
            // while the reference is unchanged. For example, the background's top sits 16dp below
            // the icon's bottom, and its end links to the icon's end with a 20dp margin.
            val backgroundConstraints: (ConstrainScope) -> Unit =
                remember(backRef) {
                    { constrainScope: ConstrainScope ->
                        constrainScope.top.linkTo(backRef.bottom, 16.dp)
                        constrainScope.start.linkTo(backRef.start)
                        constrainScope.end.linkTo(backRef.end, 20.dp)
                    }
                }
            Image(
                painter = painterResource(id = R.drawable.bg_login_round),
                contentDescription = "",
                modifier = Modifier.constrainAs(backgroundRef, backgroundConstraints),
            )
            // This value is read once per composition and passed to the form as the current mode.
            val mode: SigninComposeActivity.Mode = activity.mode.value
            // The form overlays the background, with its top, start and end following backgroundRef.
            val loginConstraints: (ConstrainScope) -> Unit =
                remember(backgroundRef) {
                    { constrainScope: ConstrainScope ->
                        constrainScope.top.linkTo(backgroundRef.top)
                        constrainScope.start.linkTo(backgroundRef.start)
                        constrainScope.end.linkTo(backgroundRef.end)
                    }
                }
            // The arguments are positional, so their order must match LoginAndRegisterView's
            // parameter list. The three trailing lambdas are passed as no-ops.
            LoginAndRegisterView(
                Modifier.constrainAs(loginRef, loginConstraints),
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
            // With no keys, this state is created once and kept across recompositions. Below, it
            // serves as one of the keys for the sign-in constraints.
            val modeViewShown: MutableState<Boolean> =
                remember {
                    mutableStateOf(true)
                }
            // The effect restarts, cancelling any earlier run, each time activity.mode.value
            // changes between compositions.
            LaunchedEffect(activity.mode.value) { activity.apply { } }
            // Keyed on modeViewShown and loginRef. The sign-in layout hangs below the form (loginRef)
            // and aligns to its start.
            val signinLayoutConstraints: (ConstrainScope) -> Unit =
                remember(modeViewShown, loginRef) {
                    { constrainScope: ConstrainScope ->
                        constrainScope.top.linkTo(loginRef.bottom)
                        constrainScope.start.linkTo(loginRef.start)
                    }
                }
            // SigninLayout is called on the activity. fillMaxWidth comes before constrainAs, so
            // the layout spans the available width while its top follows the form's bottom.
            activity.SigninLayout(
                Modifier.fillMaxWidth().constrainAs(signinLayoutRef, signinLayoutConstraints),
            )
        }
    }
}

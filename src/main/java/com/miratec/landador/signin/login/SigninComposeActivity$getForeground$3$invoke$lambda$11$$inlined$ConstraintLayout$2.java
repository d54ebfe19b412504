/*
 * Builds the sign-in screen inside a ConstraintLayout: a back icon, a rounded background, the
 * login/register view, the find-password, email-verify, phone-set-password and account-exception
 * views, a mode selector, and the activity's own SigninLayout. On each run the scope is reset and
 * its references are created again in a fixed order. Constraint lambdas are remembered against the
 * reference they anchor to, and each view receives the activity's mode, animation direction and
 * input holders. A remembered boolean state, starting at true, is shared by an effect that
 * restarts on every mode change and by the SigninLayout constraints. If the helpers hash differs
 * after the content runs, onHelpersChanged is called.
 */
package com.miratec.landador.signin.login;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import com.miratec.landador.signin.login.composeview.AccountExceptionViewKt;
import com.miratec.landador.signin.login.composeview.EmailVerifyViewKt;
import com.miratec.landador.signin.login.composeview.FindPasswordViewKt;
import com.miratec.landador.signin.login.composeview.LoginAndRegisterViewKt;
import com.miratec.landador.signin.login.composeview.PhoneSetPasswordViewKt;
import com.miratec.landador.signin.login.composeview.SigninModeViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SigninComposeActivity$getForeground$3$invoke$lambda$11$$inlined$ConstraintLayout$2 extends Lambda
        implements Function2 {
    /**
     * Scope that every reference and constrainAs call in the content goes through; it is reset at
     * the start of each run.
     */
    final ConstraintLayoutScope scope;
    /**
     * Called only when the scope's helpers hash differs after the content has run.
     */
    final Function0 onHelpersChanged;
    /**
     * Source of the mode, the animation direction and the input holders, and the target of every
     * click callback created here.
     */
    final SigninComposeActivity activity;
    /**
     * Handed to the back icon's click callback together with the activity.
     */
    final SoftwareKeyboardController keyboardController;
    /**
     * Flags from the enclosing call; only the bits kept by the shift and mask below feed the
     * content's dirty value.
     */
    final int changed;

    @Override
    public Object invoke(Object composer, Object flags) {
        // Function2 bridge: it unboxes the flags from Number to int, runs the typed overload and
        // returns Unit.
        invoke((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Java's & binds tighter than ^, so this tests (flags & 0xb) == 2. For example, flags 2
        // gives 2 ^ 2 = 0 and the group may be skipped, while flags 3 gives 1 and the content
        // runs.
        if ((flags & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The hash is captured before reset so that it can be compared once the content has
            // rebuilt the helpers.
            int helpersHashCode = scope.getHelpersHashCode();
            // Reset clears the references made last time, so createRefs hands them out again in
            // the same order and each view keeps its reference across recompositions.
            scope.reset();
            ConstraintLayoutScope layoutScope = scope;
            int dirty = changed >> 3 & 0x70 | 8;
            // Skips the content when the scope has not changed since the last composition.
            if ((((dirty & 0xe) == 0 ? dirty | (composer.changed(layoutScope) ? 4 : 2) : dirty) & 0x5b) == 18
                    && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // createRefs is destructured in order, so swapping these component calls would
                // swap which view each constraint lambda places.
                ConstraintLayoutScope.ConstrainedLayoutReferences mainRefs = layoutScope.createRefs();
                ConstrainedLayoutReference backRef = mainRefs.component1();
                ConstrainedLayoutReference backgroundRef = mainRefs.component2();
                ConstrainedLayoutReference loginRef = mainRefs.component3();
                ConstrainedLayoutReference signinLayoutRef = mainRefs.component4();
                ConstrainedLayoutReference modeViewRef = mainRefs.component5();
                // The second batch holds the four page views. They are all anchored to the
                // background, not to each other.
                ConstraintLayoutScope.ConstrainedLayoutReferences pageRefs = layoutScope.createRefs();
                ConstrainedLayoutReference findPasswordRef = pageRefs.component1();
                ConstrainedLayoutReference emailVerifyRef = pageRefs.component2();
                ConstrainedLayoutReference phoneSetPasswordRef = pageRefs.component3();
                ConstrainedLayoutReference accountExceptionRef = pageRefs.component4();
                // The back icon has 10 dp of padding and is clickable. Its constraint lambda
                // captures nothing, so a single shared instance is used and no remember is needed.
                ImageKt.Image(PainterResources_androidKt.painterResource(com.miratec.landador.signin.R.drawable.nav_icon_blackback,
                        composer, 0), "",
                        ClickableKt.clickable_XHw0xAI$default(layoutScope.constrainAs(PaddingKt.padding_3ABfNKs((Modifier) Modifier.Companion,
                        Dp.constructor_impl(10)), backRef,
                        (Function1) SigninComposeActivity$getForeground$3$1$1$1.INSTANCE), false, null, null,
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$2(keyboardController, activity),
                        7, null), null, null, 0.0F, null, composer, 56, 120);
                Painter backgroundPainter = PainterResources_androidKt.painterResource(com.miratec.landador.signin.R.drawable.bg_login_round,
                        composer, 0);
                Modifier backgroundModifier = (Modifier) Modifier.Companion;
                // Remember block keyed on backRef. The background's constraint lambda is built
                // again only when backRef changes or nothing has been stored yet; Composer's empty
                // marker means nothing has been stored.
                composer.startReplaceableGroup(1157296644);
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp");
                boolean backChanged = composer.changed(backRef);
                Object backgroundConstraints = composer.rememberedValue();
                if (backChanged || backgroundConstraints == Composer.Companion.getEmpty()) {
                    backgroundConstraints = (Function1) new SigninComposeActivity$getForeground$3$1$1$3$1(backRef);
                    composer.updateRememberedValue(backgroundConstraints);
                }
                composer.endReplaceableGroup();
                // The background is placed relative to the back icon's reference.
                ImageKt.Image(backgroundPainter, "", layoutScope.constrainAs(backgroundModifier, backgroundRef,
                        (Function1) backgroundConstraints), null, null, 0.0F, null, composer, 56, 120);
                Modifier loginModifier = (Modifier) Modifier.Companion;
                composer.startReplaceableGroup(1157296644);
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp");
                // The remaining constraint lambdas are keyed on backgroundRef, because each one
                // places its view relative to the background.
                boolean loginBackgroundChanged = composer.changed(backgroundRef);
                Object loginConstraints = composer.rememberedValue();
                if (loginBackgroundChanged || loginConstraints == Composer.Companion.getEmpty()) {
                    loginConstraints = (Function1) new SigninComposeActivity$getForeground$3$1$1$4$1(backgroundRef);
                    composer.updateRememberedValue(loginConstraints);
                }
                composer.endReplaceableGroup();
                // Each page receives the current Mode value plus the holders for its inputs. It
                // also receives new callback objects that capture the activity, created again on
                // every run of this content.
                LoginAndRegisterViewKt.LoginAndRegisterView(layoutScope.constrainAs(loginModifier, loginRef, (Function1) loginConstraints),
                        (SigninComposeActivity.Mode) activity.getMode().getValue(), activity.getAnimationLTR(),
                        activity.getEmail(), activity.getCountryCode(), activity.getPhoneNo(), activity.getPassword(),
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$5(activity),
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$6(activity),
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$7(activity), composer, 0);
                Modifier findPasswordModifier = (Modifier) Modifier.Companion;
                composer.startReplaceableGroup(1157296644);
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp");
                boolean findPasswordBackgroundChanged = composer.changed(backgroundRef);
                Object findPasswordConstraints = composer.rememberedValue();
                if (findPasswordBackgroundChanged || findPasswordConstraints == Composer.Companion.getEmpty()) {
                    findPasswordConstraints = (Function1) new SigninComposeActivity$getForeground$3$1$1$8$1(backgroundRef);
                    composer.updateRememberedValue(findPasswordConstraints);
                }
                composer.endReplaceableGroup();
                FindPasswordViewKt.FindPasswordView(layoutScope.constrainAs(findPasswordModifier, findPasswordRef,
                        (Function1) findPasswordConstraints),
                        (SigninComposeActivity.Mode) activity.getMode().getValue(), activity.getAnimationLTR(),
                        activity.getEmail(), activity.getCountryCode(), activity.getPhoneNo(),
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$9(activity), composer, 0);
                Modifier emailVerifyModifier = (Modifier) Modifier.Companion;
                composer.startReplaceableGroup(1157296644);
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp");
                boolean emailVerifyBackgroundChanged = composer.changed(backgroundRef);
                Object emailVerifyConstraints = composer.rememberedValue();
                if (emailVerifyBackgroundChanged || emailVerifyConstraints == Composer.Companion.getEmpty()) {
                    emailVerifyConstraints = (Function1) new SigninComposeActivity$getForeground$3$1$1$10$1(backgroundRef);
                    composer.updateRememberedValue(emailVerifyConstraints);
                }
                composer.endReplaceableGroup();
                // Unlike the other pages, this view gets a boolean that is true only when the mode
                // equals EMAIL_VERIFY. It also gets the email as a plain String read from its
                // holder, not the holder itself.
                EmailVerifyViewKt.EmailVerifyView(layoutScope.constrainAs(emailVerifyModifier, emailVerifyRef,
                        (Function1) emailVerifyConstraints),
                        activity.getMode().getValue() == SigninComposeActivity.Mode.EMAIL_VERIFY,
                        activity.getAnimationLTR(), (String) activity.getEmail().getValue(),
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$11(activity), composer, 0);
                Modifier phoneSetPasswordModifier = (Modifier) Modifier.Companion;
                composer.startReplaceableGroup(1157296644);
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp");
                boolean phoneSetPasswordBackgroundChanged = composer.changed(backgroundRef);
                Object phoneSetPasswordConstraints = composer.rememberedValue();
                if (phoneSetPasswordBackgroundChanged || phoneSetPasswordConstraints == Composer.Companion.getEmpty()) {
                    phoneSetPasswordConstraints = (Function1) new SigninComposeActivity$getForeground$3$1$1$12$1(backgroundRef);
                    composer.updateRememberedValue(phoneSetPasswordConstraints);
                }
                composer.endReplaceableGroup();
                // The phone page takes the SMS code holder in addition to phone and password.
                PhoneSetPasswordViewKt.PhoneSetPasswordView(layoutScope.constrainAs(phoneSetPasswordModifier, phoneSetPasswordRef,
                        (Function1) phoneSetPasswordConstraints),
                        (SigninComposeActivity.Mode) activity.getMode().getValue(), activity.getAnimationLTR(),
                        activity.getPhoneNo(), activity.getPassword(), activity.getSmsCode(),
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$13(activity), composer, 0);
                Modifier accountExceptionModifier = (Modifier) Modifier.Companion;
                composer.startReplaceableGroup(1157296644);
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp");
                boolean accountExceptionBackgroundChanged = composer.changed(backgroundRef);
                Object accountExceptionConstraints = composer.rememberedValue();
                if (accountExceptionBackgroundChanged || accountExceptionConstraints == Composer.Companion.getEmpty()) {
                    accountExceptionConstraints = (Function1) new SigninComposeActivity$getForeground$3$1$1$14$1(backgroundRef);
                    composer.updateRememberedValue(accountExceptionConstraints);
                }
                composer.endReplaceableGroup();
                // The account-exception view gets two separate callbacks, both capturing the
                // activity.
                AccountExceptionViewKt.AccountExceptionView(layoutScope.constrainAs(accountExceptionModifier, accountExceptionRef,
                        (Function1) accountExceptionConstraints),
                        (SigninComposeActivity.Mode) activity.getMode().getValue(), activity.getAnimationLTR(),
                        activity.getEmail(), activity.getPhoneNo(),
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$15(activity),
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$16(activity), composer, 0);
                // The mode selector spans the full width and uses a constraint lambda with no
                // captured values. Its reference later anchors SigninLayout.
                SigninModeViewKt.SigninModeView(layoutScope.constrainAs(SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion,
                        0.0F, 1, null), modeViewRef, (Function1) SigninComposeActivity$getForeground$3$1$1$17.INSTANCE),
                        (SigninComposeActivity.Mode) activity.getMode().getValue(), activity.getAnimationLTR(),
                        (Function0) new SigninComposeActivity$getForeground$3$1$1$18(activity), composer, 0);
                // Remember with no keys: the state is created once, starting at true, and then
                // kept for as long as this slot stays in composition.
                composer.startReplaceableGroup(-492369756);
                ComposerKt.sourceInformation(composer, "C(remember):Composables.kt#9igjgp");
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == Composer.Companion.getEmpty()) {
                    rememberedState = SnapshotStateKt.mutableStateOf$default(true, null, 2, null);
                    composer.updateRememberedValue(rememberedState);
                }
                composer.endReplaceableGroup();
                MutableState state = (MutableState) rememberedState;
                // The effect is keyed on the mode value, so its coroutine is cancelled and started
                // again each time the mode changes. It receives the activity and the shared state.
                EffectsKt.LaunchedEffect(activity.getMode().getValue(),
                        (Function2) new SigninComposeActivity$getForeground$3$1$1$19(activity, state, null), composer, 64);
                SigninComposeActivity signinActivity = activity;
                Modifier signinLayoutModifier = SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion, 0.0F, 1, null);
                composer.startReplaceableGroup(511388516);
                ComposerKt.sourceInformation(composer, "C(remember)P(1,2):Composables.kt#9igjgp");
                // A bitwise | is used so both changed calls always run. A || would skip checking
                // modeViewRef whenever the state reports a change.
                boolean signinLayoutChanged = composer.changed(state) | composer.changed(modeViewRef);
                Object signinLayoutConstraints = composer.rememberedValue();
                if (signinLayoutChanged || signinLayoutConstraints == Composer.Companion.getEmpty()) {
                    // The lambda captures both modeViewRef and the state. It is rebuilt when
                    // either one changes, which lets the shared boolean affect how SigninLayout is
                    // constrained.
                    signinLayoutConstraints = (Function1) new SigninComposeActivity$getForeground$3$1$1$20$1(modeViewRef, state);
                    composer.updateRememberedValue(signinLayoutConstraints);
                }
                composer.endReplaceableGroup();
                // SigninLayout is a member of the activity and is called on the captured instance
                // with the full-width modifier, constrained relative to the mode selector.
                signinActivity.SigninLayout(layoutScope.constrainAs(signinLayoutModifier, signinLayoutRef,
                        (Function1) signinLayoutConstraints), composer, 64);
            }
            // A differing hash means the content added or changed helpers. The callback then lets
            // the enclosing layout remeasure with the new helper set.
            if (scope.getHelpersHashCode() != helpersHashCode) {
                onHelpersChanged.invoke();
            }
        }
    }

    public SigninComposeActivity$getForeground$3$invoke$lambda$11$$inlined$ConstraintLayout$2(ConstraintLayoutScope scope,
            int changed, Function0 onHelpersChanged, SigninComposeActivity activity,
            SoftwareKeyboardController keyboardController) {
        // Arity 2 matches the Composer and flags parameters of invoke.
        super(2);
        this.scope = scope;
        this.onHelpersChanged = onHelpersChanged;
        this.activity = activity;
        this.keyboardController = keyboardController;
        this.changed = changed;
    }
}

/*
 * Turns the current password into a two-line checklist, one tick or cross icon and one rule text
 * per line, so the user sees which rules pass while typing. Reading password.value inside the
 * composable makes it recompose on every change to that state. Nothing is ever written back to it.
 */
package com.miratec.landador.signin.login.composeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.signin.R

/**
 * The password rules under the new-password field, each marked as met or not for the current
 * [password]. Together they are the rule of CommonUtil.isPassword: 8 to 18 characters, not only
 * digits, only letters or only symbols.
 */
@Composable
fun VerifyPasswordView(password: MutableState<String>) {
    val value = password.value
    Column(
        modifier = Modifier.padding(horizontal = 35.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The range is inclusive and counts UTF-16 characters: 8 and 18 pass, 7 and 19 fail.
        PasswordRule(value.length in 8..18, stringResource(R.string.signin_password_rule_length))
        PasswordRule(
            value.isNotEmpty() && passwordMixRule.matches(value),
            stringResource(R.string.signin_password_rule_mix)
        )
    }
}

/**
 * The lookahead rejects a value made only of digits, only of ASCII letters or only of the listed
 * symbols. The main part then allows just word characters and those symbols. For example, "abc123"
 * passes, while "abcdef", "123456" and "abc 12" (because of the space) fail.
 */
private val passwordMixRule =
    Regex("(?!^(\\d+|[a-zA-Z]+|[~!@#\$%^&*?.+-]+)\$)^[\\w~!@#\$%\\^&*?.+-]+\$")

@Composable
private fun PasswordRule(passed: Boolean, text: String) {
    // Centres the 12dp icon on the 12sp text line.
    Row(
        modifier = Modifier.padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                if (passed) R.drawable.icon_login_check_right_big_new else R.drawable.icon_login_check_wrong_big
            ),
            contentDescription = "",
            modifier = Modifier.size(12.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 6.dp),
            color = landadorColor.subTextColor,
            fontSize = 12.sp
        )
    }
}

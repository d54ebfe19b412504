/*
 * Lets the user pick a country from a scrollable list and returns that choice to the activity that
 * opened it. doOnContentView fills the shared CountryCodeList before anything is composed, if it
 * is empty. loadPageContent then draws the flat list, in which ChildrenBean entries are tappable
 * rows and every other entry is a header. selectCountry stores the choice, sets the result and
 * closes.
 */
package com.miratec.landador.signin.login

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miratec.base.theme.landadorColor
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.signin.R
import com.miratec.landador.signin.country.ChildrenBean
import com.miratec.landador.signin.country.CountryCodeList
import com.miratec.landador.ui.activity.ComposeBaseActivity
import com.miratec.landador.ui.activity.TitleBar
import com.miratec.landador.util.CommonUtil

/**
 * Country calling-code picker, started by the sign-in screen through countryCodeLaunch. The list
 * comes from CountryCodeList (asset en_country.js or zh_country.js), grouped under letter headers.
 * A tap returns RESULT_OK with the code as the Int extra [COUNTRY_CODE] and remembers the country
 * under "CountryCodeCountry", which the sign-in screen reads as its default.
 */
class CountryListActivity : ComposeBaseActivity() {

    /**
     * The key under which the Int calling code travels in the result Intent.
     */
    companion object {
        const val COUNTRY_CODE = "COUNTRY_CODE"
    }

    /**
     * Loading is skipped when the shared list already has entries, so reopening the picker reuses
     * the first load; the asset language is fixed by CommonUtil.isChinese() at that first load.
     */
    override fun doOnContentView() {
        if (CountryCodeList.countryChildList.isEmpty()) {
            CountryCodeList.initCountryJson(this, CommonUtil.isChinese())
        }
    }

    @Composable
    override fun getFixTitleBar() {
        // Back calls finish without setResult, so the caller gets RESULT_CANCELED and no code.
        TitleBar(backPress = { finish() }) {
            Text(
                text = stringResource(R.string.signin_country_region),
                color = landadorColor.textMain,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    override fun loadPageContent() {
        LazyColumn(modifier = Modifier.fillMaxSize().background(landadorColor.normalBackgroundColor)) {
            // Headers and countries share one list in the order CountryCodeList built them; each
            // item's type, not its position, decides how it is drawn.
            items(CountryCodeList.allDataContainsHeaderAndChild) { item ->
                if (item is ChildrenBean) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selectCountry(item) }
                            .padding(horizontal = 20.dp, vertical = 14.dp)
                    ) {
                        // weight(1f) makes the name take the leftover width, pushing the code to
                        // the right edge.
                        Text(
                            text = item.text,
                            modifier = Modifier.weight(1f),
                            color = landadorColor.textMain,
                            fontSize = 15.sp
                        )
                        // The Int code is prefixed with a plus, so code 44 shows as "+44"; the
                        // bare Int is what goes back to the caller.
                        Text(text = "+${item.code}", color = landadorColor.subTextColor, fontSize = 15.sp)
                    }
                } else {
                    // A letter header.
                    Text(
                        text = item.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(landadorColor.white)
                            .padding(horizontal = 20.dp, vertical = 6.dp),
                        color = landadorColor.subTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    private fun selectCountry(country: ChildrenBean) {
        // The country's id is stored, not its code; the code itself leaves only through the result
        // Intent.
        DefaultMMKVManager.INSTANCE.put("CountryCodeCountry", country.id)
        // setResult runs before finish so the result is already set when the activity closes.
        setResult(Activity.RESULT_OK, Intent().putExtra(COUNTRY_CODE, country.code))
        finish()
    }
}

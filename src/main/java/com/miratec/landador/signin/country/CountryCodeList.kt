/*
 * Reads a country list from a JSON asset and keeps it in shared lists for the sign-in screens.
 * initCountryJson must run before any lookup, or the lookups see empty collections. Each call
 * rebuilds every collection from the English or Chinese file.
 */
package com.miratec.landador.signin.country

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.LinkedHashMap

object CountryCodeList {

    val EN_FILE = "en_country.js"
    val CN_FILE = "zh_country.js"

    /**
     * Values are indexes into allDataContainsHeaderAndChild, and insertion order follows the file.
     */
    var countriesLetter = LinkedHashMap<String, Int>()          //首字母
    val allDataContainsHeaderAndChild: MutableList<Any> = ArrayList()  //所有数据，包括Header和child
    val countryChildList: MutableList<ChildrenBean> = ArrayList()   //国家及编号
    val countryCodeMapCountryName: MutableMap<Int, String> = HashMap()

    fun initCountryJson(context: Context, isChinese: Boolean) {
        try {
            val path = if (isChinese) CN_FILE else EN_FILE
            val inputReader = InputStreamReader(context.assets.open(path), StandardCharsets.UTF_8)
            val bufReader = BufferedReader(inputReader)
            var line: String?
            val result = StringBuilder()
            while ((bufReader.readLine().also { line = it }) != null) result.append(line)
            bufReader.close()
            inputReader.close()
            val des = Gson().fromJson(result.toString(), CountryList::class.java)
            // Cleared first, so a second visit (or a language change) does not append the list again.
            countriesLetter.clear()
            allDataContainsHeaderAndChild.clear()
            countryChildList.clear()
            countryCodeMapCountryName.clear()
            for (i in des.data.indices) {
                val dataBean = des.data[i]
                val key = dataBean.text
                // A header's index is the list size before it is added: a first group with two
                // children takes index 0, its children 1 and 2, and the next header takes 3.
                countriesLetter[key] = allDataContainsHeaderAndChild.size
                allDataContainsHeaderAndChild.add(dataBean.text)
                for (j in dataBean.children.indices) {
                    allDataContainsHeaderAndChild.add(dataBean.children[j])
                    countryChildList.add(dataBean.children[j])
                    // If two entries share a code, the later id replaces the earlier one.
                    countryCodeMapCountryName[dataBean.children[j].code] =
                        dataBean.children[j].id
                }
            }
        } catch (e: Exception) {
            // A read or parse failure keeps the previous data, while a failure after the clears
            // leaves whatever had been added so far.
            e.printStackTrace()
        }
    }

   /**
    * Linear scan that returns the first exact id match, or -1 when the name is null or absent.
    */
   public fun getCountryCodeByCounty(countryName: String?): Int {
        for (child in countryChildList) {
            if (child.id == countryName) {
                return child.code
            }
        }
        return -1
    }

}

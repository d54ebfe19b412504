/*
 * Root object Gson parses from the country asset, holding the letter groups.
 */
package com.miratec.landador.signin.country

import java.io.Serializable

data class CountryList(
    val data: List<DataBean>
) : Serializable

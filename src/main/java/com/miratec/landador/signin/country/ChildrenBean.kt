/*
 * One country entry; CountryCodeList treats id as its name and code as its number.
 */
package com.miratec.landador.signin.country

import java.io.Serializable

data class ChildrenBean(
    val id: String, val code: Int = 0, val text: String
) : Serializable

/*
 * One letter group: the header text plus the countries listed under it.
 */
package com.miratec.landador.signin.country

import java.io.Serializable

data class DataBean(
    val text: String,
    val children: List<ChildrenBean>
) : Serializable

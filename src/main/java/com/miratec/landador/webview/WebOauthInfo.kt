/*
 * Holds the user id and optional token that the web bridge serializes for pages.
 */
package com.miratec.landador.webview

data class WebOauthInfo(
    val userId: Int,
    val token: String?
)

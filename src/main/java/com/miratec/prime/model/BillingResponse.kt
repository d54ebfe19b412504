/*
 * Names integer billing result codes, zero meaning OK, for comparing against returned response
 * codes.
 */
package com.miratec.prime.model

object BillingResponse {
    val OK = 0
    val USER_CANCELED = 1
    val SERVICE_UNAVAILABLE = 2
    val BILLING_UNAVAILABLE = 3
    val ITEM_UNAVAILABLE = 4
    val DEVELOPER_ERROR = 5
    val ERROR = 6
    val ITEM_ALREADY_OWNED = 7
    val ITEM_NOT_OWNED = 8
}

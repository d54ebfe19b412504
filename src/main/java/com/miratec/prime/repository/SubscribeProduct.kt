/*
 * Holds one purchase's product id, purchase token and purchase time.
 */
package com.miratec.prime.repository

data class SubscribeProduct(
    val productId: String,
    val purchaseToken: String,
    val purchaseTime: Long
)

package com.belvatix.android.common_network.vm

import com.google.gson.annotations.SerializedName

/**
 * The error body the server sends with a failed request.
 */
data class ErrorModel(
    @SerializedName(value = "errorMsg", alternate = ["message"])
    val errorMsg: String?,
    @SerializedName(value = "errorCode", alternate = ["code"])
    val errorCode: Int
)

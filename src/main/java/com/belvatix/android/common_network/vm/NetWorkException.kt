package com.belvatix.android.common_network.vm

/**
 * A failed request with the server's message and error code (or the HTTP status).
 */
class NetWorkException(val errorMsg: String?, cause: Throwable, val errorCode: Int) :
    Exception(errorMsg, cause)

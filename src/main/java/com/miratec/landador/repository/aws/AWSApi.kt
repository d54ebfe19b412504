/*
 * Retrofit endpoint that loads S3 configuration as S3Info from s3/info.
 */
package com.miratec.landador.repository.aws

import cn.belvatix.be.model.S3Info

import retrofit2.http.GET
import retrofit2.http.Header

interface AWSApi {
    @GET("s3/info")
    suspend fun getAWSConfig(@Header("noAuth") noAuth: Boolean = true): S3Info
}

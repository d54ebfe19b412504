/*
 * Tests the request interceptor's signing through a real OkHttp client. The client's last
 * interceptor captures the outgoing request and answers 200 without any network, so each test sees
 * exactly what the signing interceptor passed on. setUp gives RetrofitManager user id 42 and a key
 * before each test. The tests cover a signed call, a noAuth call and a call with an empty key.
 */
package com.belvatix.android.common_network.interceptor

import cn.belvatix.be.auth.SignAlgorithm
import cn.belvatix.be.auth.Signer
import com.belvatix.android.common_network.RetrofitManager
import com.google.common.collect.LinkedListMultimap
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeadersAndQueryParamsInterceptorTest {

    private lateinit var sent: Request

    /**
     * Order matters: the signing interceptor runs first, and the capturing lambda after it records
     * the request that interceptor produced.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(HeadersAndQueryParamsInterceptor())
        .addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "")).build()
        }
        .build()

    @Before
    fun setUp() {
        RetrofitManager.init("test", false, RuntimeEnvironment.getApplication())
        RetrofitManager.setUserId("42")
        RetrofitManager.setEncrypt("key-of-42")
    }

    /**
     * close() releases the empty response body; the call's result is not needed because sent holds
     * the request.
     */
    private fun send(builder: Request.Builder) = client.newCall(builder.build()).execute().close()

    @Test
    fun signsThePathAfterTheVersionWithTheDateItSends() {
        // The expected signature covers /user/42/detail, without the /v1 prefix or the query
        // string. It also covers the date header the interceptor chose and the JSON content type.
        send(Request.Builder().url("https://127.0.0.1:8443/v1/user/42/detail?language=1"))
        val date = sent.header("date")!!
        val headers = LinkedListMultimap.create<String, String>()
        headers.put("date", date)
        headers.put("content-type", "application/json; charset=utf-8")
        val signature = Signer.signToBase64("GET", URI("/user/42/detail"), headers, "key-of-42", SignAlgorithm.HmacSHA1)
        // The header joins the scheme prefix, the user id and the Base64 HMAC-SHA1 signature with
        // colons.
        assertEquals("Belvatix-V1:42:$signature", sent.header("authorization"))
    }

    @Test
    fun noAuthRequestsGoUnsignedWithoutTheMarker() {
        send(Request.Builder().url("https://127.0.0.1:8443/v1/s3/info").header("noAuth", "true"))
        assertNull(sent.header("authorization"))
        assertNull(sent.header("noAuth"))
    }

    @Test
    fun nothingIsSignedBeforeLogIn() {
        // An empty key counts as not signed in, so the interceptor adds no authorization header at
        // all.
        RetrofitManager.setEncrypt("")
        send(Request.Builder().url("https://127.0.0.1:8443/v1/app_configurations/0"))
        assertNull(sent.header("authorization"))
    }
}

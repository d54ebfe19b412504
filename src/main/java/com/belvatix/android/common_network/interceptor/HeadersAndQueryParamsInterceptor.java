/*
 * Signs outgoing OkHttp requests. Unless a request carries the header noAuth set to true, it reads
 * a secret and a key id from RetrofitManager.INSTANCE. When the secret is non-empty, it adds the
 * authorization and date headers that getHeader builds. getHeader computes an HmacSHA1 signature
 * over the method, a trimmed URL path, the current GMT date and a fixed JSON content type, so the
 * date header that is sent is the same one that was signed. Requests flagged noAuth skip signing
 * and lose the marker header before they are sent.
 */
package com.belvatix.android.common_network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import cn.belvatix.be.auth.DateUtils;
import cn.belvatix.be.auth.SignAlgorithm;
import cn.belvatix.be.auth.Signer;
import cn.belvatix.be.exception.BelvatixException;

import com.google.common.collect.LinkedListMultimap;
import com.belvatix.android.common_network.RetrofitManager;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局网络请求头与公共请求参数拦截器.
 *
 */
public class HeadersAndQueryParamsInterceptor implements Interceptor {

    private static final String AUTHORIZATION_SCHEMA = "Belvatix-V1";

    /**
     * 用于表示Date请求头
     */
    private final static String DATE = "date";

    /**
     * 用于表示Content-Type请求头
     */
    private static final String CONTENT_TYPE = "content-type";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl oldUrl = original.url();
        // Only the exact string true triggers the bypass; any other value, or no header at all,
        // goes through signing.
        if ("true".equals(original.header("noAuth"))) {
            Request.Builder noAuthRequest = original.newBuilder();
            // 发送请求前移除自定义的noAuth请求头
            noAuthRequest.removeHeader("noAuth");
            try {
                return chain.proceed(noAuthRequest.build());
            } catch (NoSuchElementException e) {
                Log.e("NetWorkInfo", "HeadersAndQueryParamsInterceptor NoSuchElementException");
                // Rethrown wrapped in an IOException, the only checked exception intercept
                // declares, so the caller sees an I/O failure.
                throw new IOException(e);
            }
        }

        String encrypt = RetrofitManager.INSTANCE.getEncrypt();
        String accessKeyId = RetrofitManager.INSTANCE.getUserId();


        HttpUrl oldHttpUrl = oldUrl.newBuilder()
                .build();

        Request.Builder requestBuilder = original.newBuilder()
                .url(oldHttpUrl);

        // With an empty or null secret the request is sent unsigned, carrying only its own
        // headers.
        if (!TextUtils.isEmpty(encrypt)) {
            // The full URL path, such as /v1/users, is passed in; getHeader trims it before
            // signing.
            Map<String, String> headerMap = getHeader(original.method(), accessKeyId, oldHttpUrl.url().getPath(), encrypt);
            if (headerMap != null) {
                // 添加请求头信息
                for (String headerName : headerMap.keySet()) {
                    // addHeader appends, so a date header that is already on the request stays
                    // alongside this one.
                    requestBuilder.addHeader(headerName, headerMap.get(headerName));
                }
            }
        }
        return chain.proceed(requestBuilder.build());
    }

    /**
     * 生成消息头-鉴权.
     *
     * @param method      请求类型，用于Signer.sign方法中获取上证的URL地址的签名使用。
     * @param keyId       访问密钥 ID，用来获取访问密钥中的 ID，用于表示用户。
     * @param restfulHost restful的地址
     * @param secretKey   访问密钥，用来获取访问密钥中的secret
     * @return 返回Header
     */
    private Map<String, String> getHeader(String method, String keyId, String restfulHost, String secretKey) {
        Map<String, String> headers = new HashMap<>();
        // 调用Signer.sign()方法计算一次签名串
        LinkedListMultimap<String, String> requestHeaders = LinkedListMultimap.create();
        // Stays null if formatting fails; the signature is then computed without a date entry and
        // no date header is returned.
        String gmtDate = null;
        try {
            gmtDate = DateUtils.getGMTDatetime(new Date());
            requestHeaders.put(DATE, gmtDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The signed content type is fixed; it is not read from the request and is not added to
        // the returned headers.
        requestHeaders.put(CONTENT_TYPE, "application/json; charset=utf-8");

        try {
            /*去掉路径开头的前3个字符，剩余部分参与签名*/
            String path = restfulHost.substring(3, restfulHost.length());
            String signature = Signer.signToBase64(method, new URI(path), requestHeaders, secretKey, SignAlgorithm.HmacSHA1);
            // The value has the form "Belvatix-V1:<keyId>:<base64 signature>".
            String authorizationString = AUTHORIZATION_SCHEMA + ":" + keyId + ":" + signature;
            // If signing throws, this line is never reached and the returned map stays empty, so
            // the request goes out unsigned.
            headers.put("authorization", authorizationString);
            if (null != gmtDate) {
                headers.put(DATE, gmtDate);
            }
        } catch (BelvatixException | URISyntaxException | NoSuchMethodError | NullPointerException exception) {
            exception.printStackTrace();
        }
        return headers;
    }


}

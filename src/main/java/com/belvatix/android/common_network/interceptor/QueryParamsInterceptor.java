/*
 * Adds shared query parameters to each outgoing request URL, taking values from
 * RetrofitManager.INSTANCE, the default time zone and the app's version name, which is read once
 * at construction. The client flag, language, time zone, country, version and platform parameters
 * are only filled in when the URL lacks them or has them empty. isGooglePlay is always overwritten
 * and the token is set whenever one exists. The entries of the shared query map are applied last
 * and replace any earlier value with the same name.
 */
package com.belvatix.android.common_network.interceptor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.belvatix.be.model.PlatformType;

import com.belvatix.android.common_network.RetrofitManager;

import java.io.IOException;
import java.util.TimeZone;
import java.util.function.BiConsumer;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局公共请求参数拦截器.
 */
public class QueryParamsInterceptor implements Interceptor {

    /**
     * Read once in the constructor; it is empty when the package lookup fails, and in that case
     * app_version is never added.
     */
    private final String versionName;

    public QueryParamsInterceptor(Context context) {
        this.versionName = getVersionName(context);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl oldUrl = original.url();
        HttpUrl.Builder newUrlBuilder = oldUrl.newBuilder();

        // A temporary URL is built only to read the current value, so a non-empty value supplied
        // by the caller is kept.
        if (TextUtils.isEmpty(newUrlBuilder.build().queryParameter("app_flag"))) {
            newUrlBuilder.setQueryParameter("app_flag", String.valueOf(RetrofitManager.INSTANCE.getAppFlag().getValue()));
        }
        if (TextUtils.isEmpty(newUrlBuilder.build().queryParameter("language"))) {
            newUrlBuilder.setQueryParameter("language", String.valueOf(RetrofitManager.INSTANCE.getLanguage().getValue()));
        }
        if (TextUtils.isEmpty(newUrlBuilder.build().queryParameter("localTimezone"))) {
            newUrlBuilder.setQueryParameter("localTimezone", TimeZone.getDefault().getID());
        }
        if (TextUtils.isEmpty(newUrlBuilder.build().queryParameter("country"))) {
            newUrlBuilder.setQueryParameter("country", String.valueOf(RetrofitManager.INSTANCE.getCountry().name()));
        }
        // A null versionName also counts as empty here, so no app_version parameter is added.
        if (TextUtils.isEmpty(newUrlBuilder.build().queryParameter("app_version")) && !TextUtils.isEmpty(this.versionName)) {
            newUrlBuilder.setQueryParameter("app_version", this.versionName);
        }
        if (TextUtils.isEmpty(newUrlBuilder.build().queryParameter("platform_type"))) {
            newUrlBuilder.setQueryParameter("platform_type", String.valueOf(PlatformType.ANDROID.getValue()));
        }

        //添加是否是google渠道
        newUrlBuilder.setQueryParameter("isGooglePlay", String.valueOf(RetrofitManager.INSTANCE.isGooglePlayChannel()));


        if (!TextUtils.isEmpty(RetrofitManager.INSTANCE.getToken())) {
            newUrlBuilder.setQueryParameter("service_access_token", RetrofitManager.INSTANCE.getToken());
        }

        // Runs after every other parameter is set, so setQueryParameter lets these entries replace
        // values set above or present in the original URL.
        RetrofitManager.INSTANCE.getQueryParamMap().forEach(new BiConsumer<String, String>() {
            @Override
            public void accept(String key, String value) {
                newUrlBuilder.setQueryParameter(key, value);
            }
        });

        HttpUrl newUrl = newUrlBuilder.build();
        Request request = original.newBuilder()
                .url(newUrl)
                .build();
        return chain.proceed(request);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

}

/*
 * Keeps the app's network configuration. Base URL, token, encrypt, user id, platform flag,
 * language and country are read from and written to StorageUtil on every access, while global
 * query parameters and the debug flag stay in memory. API service proxies come from
 * RetrofitClient's Retrofit and are cached per interface in serviceMap. Setting baseUrl empties
 * that cache, so the next getRetrofit call builds proxies on a Retrofit made for the new URL. init
 * should run first: until StorageUtil is initialized, the reads return defaults and the writes are
 * dropped.
 */
package com.belvatix.android.common_network

import android.content.Context
import cn.belvatix.be.model.AppFlag
import cn.belvatix.be.model.Country
import cn.belvatix.be.model.Language
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import okhttp3.Interceptor
import java.util.concurrent.ConcurrentHashMap

/**
 * Retrofit 工具类
 */
object RetrofitManager {

    // 不带权限标识
    const val NO_AUTH = "noAuth"

    /**
     * 是否为谷歌play版本，默认是
     */
    var isGooglePlayChannel = true

    /**
     * 全局的 Query 参数
     */
    val queryParamMap = mutableMapOf<String, String>()

    /**
     * baseUrl 持久化
     */
    var baseUrl: String
        get() {
            return StorageUtil.baseUrl
        }
        set(value) {
            StorageUtil.baseUrl = value
            // The cache is cleared under the same lock getRetrofit uses. A proxy that a concurrent
            // getRetrofit stores for the old URL is therefore removed here rather than outliving
            // the change.
            synchronized(RetrofitManager::class.java) {
                serviceMap.clear()
            }
        }

    /**
     * token 持久化
     */
    var token: String
        get() {
            return StorageUtil.token
        }
        set(value) {
            StorageUtil.token = value
        }

    /**
     * 密钥持久化数据
     */
    fun getEncrypt(): String {
            return StorageUtil.encrypt
        }

    fun setEncrypt(value: String) {
            StorageUtil.encrypt = value
        }

    /**
     * 用户id数据
     */
    fun getUserId(): String {
            return StorageUtil.userId
        }

    fun setUserId(value: String) {
            StorageUtil.userId = value
        }

    /**
     * 平台标识
     */
    fun getAppFlag(): AppFlag {
            return AppFlag.fromValue(StorageUtil.appFlag)
        }

    fun setAppFlag(value: AppFlag) {
            StorageUtil.appFlag = value.value
        }

    /**
     * 当前语言
     */
    fun getLanguage(): Language {
            return Language.fromValue(StorageUtil.language)
        }

    fun setLanguage(value: Language) {
            StorageUtil.language = value.value
        }

    /**
     * 当前国家配置
     */
    var country: Country
        get() {
            return Country.fromCode(StorageUtil.country)
        }
        set(value) {
            StorageUtil.country = value.code
        }


    private val serviceMap = ConcurrentHashMap<String, Any>()

    internal var isDebug = true

    /**
     * 初始化存储与日志打印
     */
    fun init(tag: String?, isDebug: Boolean, context: Context) {
        StorageUtil.init(context)
        this.isDebug = isDebug
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .methodCount(2)
            .methodOffset(7)
            .apply {
                tag?.let {
                    tag(tag)
                }
            }
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }

    /**
     * The fast path reads the concurrent map without locking. On a miss it takes the lock and
     * checks the map again, so two threads asking for the same interface create only one proxy.
     * The cast to T is unchecked, so T has to match apiServiceClass.
     */
    fun <T> getRetrofit(context: Context, apiServiceClass: Class<*>): T {
        val key: String = apiServiceClass.canonicalName ?: ""
        var apiService: Any? = serviceMap[key]
        if (apiService != null) {
            return apiService as T
        }
        return synchronized(RetrofitManager::class.java) {
            apiService = serviceMap[key]
            if (apiService == null) {
                apiService = RetrofitClient.getRetrofit(context)
                    .create(apiServiceClass)
                serviceMap[key] = apiService!!
            }
            apiService as T
        }
    }

    /**
     * RetrofitClient rebuilds its Retrofit only when none exists or the base URL has changed, not
     * when this list grows.
     */
    fun addInterceptor(interceptor: List<Interceptor>) {
        RetrofitClient.getInterceptorList().addAll(interceptor)
    }

    /**
     * 添加全局 Query 参数
     */
    fun addQueryParam(params: HashMap<String, String>) {
        queryParamMap.putAll(params)
    }

    /**
     * Resets the stored values but leaves the service proxies already cached in serviceMap as they
     * are.
     */
    fun clear() {
        StorageUtil.clear()
    }
}

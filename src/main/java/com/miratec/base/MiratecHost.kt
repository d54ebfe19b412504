/*
 * API host names for each environment and region, with a lookup from a stored name back to its
 * constant.
 */
package com.miratec.base

enum class MiratecHost(val host: String) {
    RELEASE("api.brand-a.example"),
    RELEASE_CN("api.brand-b.example"),
    RELEASE_US("api-us.brand-a.example"),
    RELEASE_EU("api-eu.brand-a.example"),
    PREVIEW_CN("api-cn-pre.brand-a.example"),
    PREVIEW_US("api-us-pre.brand-a.example"),
    PREVIEW_EU("api-eu-pre.brand-a.example"),
    DEBUG_TEST1("api-staging.brand-b.example"),
    DEBUG_TEST2("test2.brand-a.example"),
    /**
     * Uses the same host as DEBUG_TEST2.
     */
    DEBUG("test2.brand-a.example")
    ;

    companion object {
        /**
         * Matches the exact constant name, case-sensitively. Any unknown name falls back to
         * RELEASE, so "debug" returns RELEASE.
         */
        fun from(name: String): MiratecHost {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            return RELEASE
        }
    }
}

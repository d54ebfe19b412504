/*
 * Process-wide singleton manager backed by MMKV's default store, created once under
 * synchronization.
 */
package com.miratec.landador.mmkv

import com.tencent.mmkv.MMKV

class DefaultMMKVManager private constructor() : AbstractMMKVManager() {
    companion object {
        val INSTANCE: DefaultMMKVManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DefaultMMKVManager()
        }
    }

    /**
     * Ignores id, so every call returns the default store.
     */
    override fun createMMKV(id: String?): MMKV {
        return MMKV.defaultMMKV()
    }
}

package com.miratec.landador.aws

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the S3 credentials that the server sends encrypted (S3Info.encryptedKey and
 * encryptedSecret): Base64 text of AES/CBC/PKCS5Padding, whose 16-byte key also serves as the IV.
 */
object AESUtil {

    /** Throws (e.g. BadPaddingException) when cipher was not encrypted with key this way. */
    fun aesDecryptString(cipher: String, key: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(keyBytes))
        return String(aes.doFinal(Base64.decode(cipher, Base64.DEFAULT)), Charsets.UTF_8)
    }
}

/*
 * Regex checks for passwords: both full checks reject strings made only of digits, only letters or
 * only the listed symbols, and isPassword also limits length to 8 to 18, so "abc12345" passes and
 * "12345678" fails.
 */
package com.landador.me

import java.util.regex.Pattern

/**
 * 密码工具类
 */
object ToolPassword {
    /**
     * 验证密码格式+密码长度
     */
    fun isPassword(words: String?): Boolean {
        //8-18字符，
        val pattern =
            Pattern.compile("(?!^(\\d+|[a-zA-Z]+|[~!@#\$%^&*?.+-]+)\$)^[\\w~!@#\$%\\^&*?.+-]{8,18}+\$")
        val matcher = pattern.matcher(words)
        return matcher.matches()
    }

    /**
     * 验证密码长度
     */
    fun isPasswordLength(words: String): Boolean {
        val wordsLength = words.length
        // The bound below 19 matches the regex's 8 to 18 range: 18 passes, 19 fails.
        return 8 <= wordsLength && wordsLength < 19
    }

    /**
     * 验证密码规则
     */
    fun isPasswordRule(words: String?): Boolean {
        val pattern =
            Pattern.compile("(?!^(\\d+|[a-zA-Z]+|[~!@#\$%^&*?.+-]+)\$)^[\\w~!@#\$%\\^&*?.+-]+\$")
        val matcher = pattern.matcher(words)
        return matcher.matches()
    }
}

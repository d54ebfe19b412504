/*
 * String helpers: a fallback for null or empty text, and a converter from a two-letter country
 * code to a flag emoji.
 */
package com.miratec.landador.util.view

//判断字符串是否为空，为空则执行闭包，否则返回原字符串
fun <T : CharSequence?> T.ifNullOrEmpty(block: () -> T): T {
    return if (this.isNullOrEmpty()) block() else this
}

//Emoji 代码对应的 Unicode 字符范围是 U+1F1E6 到 U+1F1FF,
//作用于两个字母的国家代码
fun String.toCountryFlagEmoji(): String {
    var result = this
    if (this.length == 2) {
        if (Character.isLetter(this[0]) && Character.isLetter(this[1])) {
            // Shifts each letter into the regional indicator range; for example, 'A' (0x41) maps
            // to 0x1F1E6.
            val firstLetter = Character.codePointAt(this.uppercase(), 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(this.uppercase(), 1) - 0x41 + 0x1F1E6
            result = String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }
    }
    return result
}

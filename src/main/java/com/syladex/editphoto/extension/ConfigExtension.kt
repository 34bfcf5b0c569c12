package com.syladex.editphoto.extension

/**
 * In a CGE config such as "@adjust brightness 0.2 @adjust shl 10 20", returns the arguments after
 * "@<key>" up to the next command ("1 0.2" style text, trimmed), or "" when the key is absent.
 */
fun String.getParams(key: String): String {
    val command = "@$key "
    val start = indexOf(command)
    if (start < 0) return ""
    val rest = substring(start + command.length)
    val end = rest.indexOfAny(charArrayOf('@', '#'))
    return (if (end < 0) rest else rest.substring(0, end)).trim()
}

@JvmName("getParamsOf")
fun getParams(config: String, key: String): String = config.getParams(key)

package com.weldator.baseproject.utils

object FileUtil {
    /** Extension without the dot ("png" for "a/b.png"), or "" when the name has none. */
    fun getFileExt(path: String): String {
        val name = path.substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }
}

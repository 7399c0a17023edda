/*
 * Holds a cookie name with an optional domain and path. url is the same constant for every
 * instance, so equality and hashing effectively depend on name, domain and path.
 */
package ru.telvolin.sso.utils

/**
 *  Класс для хранения кук
 */
class SsoCookie(
    val name: String,
    val domain: String? = null,
    val path: String? = null
) {
    val url: String = "https://login.sso.example"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SsoCookie) return false

        if (name != other.name) return false
        if (url != other.url) return false
        if (domain != other.domain) return false
        return path == other.path
    }

    /**
     * Hashes the same fields that equals compares, so equal cookies land in the same bucket. A
     * null domain or path contributes 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (domain?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SSOCookie(name=$name, url=$url, domain=$domain, path=$path)"
    }
}

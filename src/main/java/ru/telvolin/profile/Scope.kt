/*
 * Lists the scope names a caller can request. Each constant carries its wire string, toString
 * returns that string, and of maps a string back to its constant.
 */
package ru.telvolin.profile

/**
 * Список запрашиваемых полей.
 */
public enum class Scope(public val value: String) {
    PROFILE("profile"),
    DOCUMENTS("documents"),
    EMAIL("email"),
    ADDRESS("address"),
    SLAVES_ALL("slaves:all"),
    SLAVES_PROFILE("slaves:profile"),
    PHONE("phone"),
    IDENTITY_DOC("identity_doc"),
    ACCOUNT("account"),
    SSO("sso"),
    SERVICE("service"),
    PERSONAL_DATA("personal_data");

    override fun toString(): String {
        return value
    }

    public companion object {
        /**
         * Searches values() in declaration order for an exact, case-sensitive match. An unknown
         * string returns null.
         */
        @JvmStatic
        public fun of(value: String): Scope? {
            return values().firstOrNull { it.value == value }
        }
    }

}

/*
 * Holds flags for which kinds of account are allowed, all off by default. initialize and
 * getRepository store it in AccountGlobals.
 */
package ru.telvolin.sso.account

class SSOAccountConfig(
    val isOnlyMtsAccountAllowed: Boolean = false,
    val isFixedNumbersAllowed: Boolean = false,
    val isVirtualNumberAllowed: Boolean = false,
    val isMgtsAllowed: Boolean = false,
    val isLbsvAllowed: Boolean = false,
    val isMrmskAllowed: Boolean = false,
    val isEmailAllowed: Boolean = false,
    val isCISAllowed: Boolean = false,
) {
    companion object
}

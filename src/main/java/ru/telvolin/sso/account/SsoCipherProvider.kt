/*
 * Creates a new SSOCipherImpl, which takes no arguments, on each invocation.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOCipherImpl

internal val SsoCipherProvider = {
    SSOCipherImpl()
}

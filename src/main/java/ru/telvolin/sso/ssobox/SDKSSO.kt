/*
 * Declares the sign-in form interface and its implementation, which only holds the container id,
 * token repository, local account store, settings and listener given to it.
 */
package ru.telvolin.sso.ssobox

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.usecases.LocalAccountStore

/** The sign-in form set up for one host container. */
interface SDKSSO

internal class SDKSSOImpl(
    val containerId: Int,
    val repository: IdentityTokenRepository,
    val localAccountStore: LocalAccountStore,
    val settings: SSOSettings,
    val listener: AuthFormListener,
) : SDKSSO

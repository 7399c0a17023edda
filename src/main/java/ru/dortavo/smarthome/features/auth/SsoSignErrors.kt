/*
 * Treats a stub identity-token repository as a signing failure and turns its reason into a
 * localized message.
 */
package ru.dortavo.smarthome.features.auth

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.IdentityTokenRepositoryStub
import ru.telvolin.sso.data.WrongSignReason
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

object SsoSignErrors {

    fun hasSignError(repo: IdentityTokenRepository): Boolean {
        return repo is IdentityTokenRepositoryStub
    }

    /**
     * Call only after hasSignError returns true, or the cast throws. THIS_APP selects the this-app
     * string, and any other reason gets the other one.
     */
    fun getSignError(resourcesProvider: ResourcesProvider, repo: IdentityTokenRepository): String {
        return (repo as IdentityTokenRepositoryStub).reason.takeIf {
            it == WrongSignReason.THIS_APP
        }?.let {
            resourcesProvider.getString(R.string.error_auth_sign_this)
        } ?: resourcesProvider.getString(R.string.error_auth_sign_other)
    }
}

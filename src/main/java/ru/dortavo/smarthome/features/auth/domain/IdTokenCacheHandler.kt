/*
 * Gets a nullable SSO id token or refreshes one, which IdTokenProviderImpl wraps.
 */
package ru.dortavo.smarthome.features.auth.domain

interface IdTokenCacheHandler {

    fun getSsoIdToken(): String?

    fun refreshSsoIdToken(): String
}

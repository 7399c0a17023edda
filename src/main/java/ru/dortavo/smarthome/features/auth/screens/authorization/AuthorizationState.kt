/*
 * States the authorization screen renders; only Error carries data, the exception shown to the
 * user.
 */
package ru.dortavo.smarthome.features.auth.screens.authorization

sealed class AuthorizationState {
    object Init : AuthorizationState()
    object Loading : AuthorizationState()
    object Started : AuthorizationState()
    object Success : AuthorizationState()
    data class Error(val throwable: Throwable) : AuthorizationState()
}

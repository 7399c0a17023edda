/*
 * Sealed hierarchy of router-connection outcomes: a start marker, created and success events that
 * carry the router, and three error kinds that carry a retry-deletion flag.
 */
package ru.dortavo.smarthome.features.devices.domain.model

sealed class RouterConnectEvent {
    object Started : RouterConnectEvent()
    data class Created(val router: CreatedRouter) : RouterConnectEvent()
    data class Success(val router: CreatedRouter) : RouterConnectEvent()

    sealed class RouterConnectError(open val needRetryDeletion: Boolean) : RouterConnectEvent() {
        /**
         * Returns the same instance by default, so Exist keeps false. NotFound and Error return a
         * copy with the flag replaced.
         */
        open fun copyInstance(needAnotherDeletion: Boolean): RouterConnectError = this

    }

    object Exist : RouterConnectError(false)

    data class NotFound(override val needRetryDeletion: Boolean) : RouterConnectError(needRetryDeletion) {
        override fun copyInstance(needAnotherDeletion: Boolean): RouterConnectError = copy(needAnotherDeletion)
    }

    data class Error(override val needRetryDeletion: Boolean) : RouterConnectError(needRetryDeletion) {
        override fun copyInstance(needAnotherDeletion: Boolean): RouterConnectError = copy(needAnotherDeletion)
    }
}

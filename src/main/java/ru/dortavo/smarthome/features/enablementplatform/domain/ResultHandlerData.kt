/*
 * Models the events a payment result handler can report, with each subtype carrying the event name
 * plus its own payload. The EVENT constants hold the expected names and FIELD_EVENT holds the key
 * name for the event. Nothing ties a subtype's event field to its constant.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain

interface ResultHandlerData {

    val event: String

    data class ResultHandlerIsPaidData(
        override val event: String,
        val orderId: String,
    ) : ResultHandlerData {

        companion object {
            const val EVENT = "IS_PAID"
        }
    }

    data class ResultHandlerIsNotPaidData(
        override val event: String,
        val orderId: String,
        val paymentSessionId: String,
        val paymentTokenId: String,
    ) : ResultHandlerData {

        companion object {
            const val EVENT = "IS_NOT_PAID"
        }
    }

    data class ResultHandlerOrderIsNotCreatedData(
        override val event: String,
    ) : ResultHandlerData {

        companion object {
            const val EVENT = "ORDER_IS_NOT_CREATED"
        }
    }

    data class ResultHandlerErrorData(
        override val event: String,
        val reason: String,
        val message: String,
    ) : ResultHandlerData {

        companion object {
            const val EVENT = "ERROR"
        }
    }

    /**
     * This subtype has no EVENT constant, so its event value is not fixed. Because the interface
     * is not sealed, a when over it still needs an else branch.
     */
    data class ResultHandlerEventIsNotRecognized(
        override val event: String,
    ) : ResultHandlerData

    companion object {

        const val FIELD_EVENT = "event"
    }
}

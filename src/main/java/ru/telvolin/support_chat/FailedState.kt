/*
 * Failure state that carries the exception and whether chat is still available. Two instances are
 * equal exactly when both fields are equal.
 */
package ru.telvolin.support_chat

class FailedState(
    val exception: ChatSdkException,
    val isChatAvailable: Boolean
) : SupportBaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedState) return false

        return if (exception != other.exception) {
            false
        } else {
            isChatAvailable == other.isChatAvailable
        }
    }

    /**
     * Mixes the two fields with the usual multiplier of 31, matching equals, so equal states give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = exception.hashCode()
        result = 31 * result + isChatAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        return "Failed(exception=$exception, isChatAvailable=$isChatAvailable)"
    }
}

package ru.telvolin.support_chat

data class RetryUpload2(
    val messageId: String
) : AbstractBooleanCheck(0) {
    override fun isAvailable(): Boolean = true

    /**
     * isAvailable is always true, so only messageId varies the hash.
     */
    override fun hashCode(): Int = messageId.hashCode() * 31 + true.hashCode()

    override fun toString(): String = "RetryUpload2(messageId=$messageId, isUserFile=true)"
}

/*
 * Pairs a nullable name and photo URL, exposed as Java fields.
 */
package ru.telvolin.support_chat

data class OperatorEntity(
    @JvmField val name: String?,
    @JvmField val photoUrl: String?,
)

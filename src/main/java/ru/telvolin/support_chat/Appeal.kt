/*
 * Immutable record of one appeal, holding its identifiers, theme, service, status and Long
 * timestamps, plus nullable close, termination, description and incident fields.
 */
package ru.telvolin.support_chat

data class Appeal(
    val id: String,
    val number: String,
    val theme: String,
    val createDate: Long,
    val estimationDate: Long,
    val status: AppealStatus,
    val serviceName: String,
    val closeDate: Long?,
    val terminationReasonCode: String?,
    val orderIndex: Int,
    val description: String?,
    val singleIncident: Boolean?,
    val massIncident: Boolean?
)

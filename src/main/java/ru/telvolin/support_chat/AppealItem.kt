/*
 * Immutable record of one appeal; dates are kept as strings, and close date, termination reason,
 * description and incident flags are nullable.
 */
package ru.telvolin.support_chat

data class AppealItem(
    val id: String,
    val number: String,
    val theme: String,
    val createDate: String,
    val estimationDate: String,
    val status: AppealStatus,
    val serviceName: String,
    val closeDate: String?,
    val terminationReasonCode: String?,
    val orderIndex: Int,
    val allProductsStyleEnable: Boolean,
    val description: String?,
    val singleIncident: Boolean?,
    val massIncident: Boolean?
)

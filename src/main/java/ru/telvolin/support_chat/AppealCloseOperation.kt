/*
 * Holds the result of closing an appeal: its id, optional close date and status.
 */
package ru.telvolin.support_chat

data class AppealCloseOperation(
    val id: String,
    val closeDate: String?,
    val status: AppealStatus
)

/*
 * Status of an appeal as the server sends it; AppealCloseOperationDto carries it.
 */
package ru.telvolin.support_chat.data.network.dto

enum class AppealStatusDto { IN_PROGRESS, NEED_CHECK, RESOLVED }

/*
 * Converts message statuses between the network enum and the app enum in both directions, and adds
 * a read check on the network side.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.MessageStatus

/**
 * This direction loses detail: READ and DELIVERED both become DELIVERED, and SENT becomes PENDING.
 */
internal fun MessageStatusDto.toMessageStatus(): MessageStatus =
    when (this) {
        MessageStatusDto.SENT -> MessageStatus.PENDING
        MessageStatusDto.DELIVERED -> MessageStatus.DELIVERED
        MessageStatusDto.READ -> MessageStatus.DELIVERED
        MessageStatusDto.NOT_DELIVERED -> MessageStatus.NOT_DELIVERED
    }

internal fun MessageStatus.toMessageStatusDto(useFour: Boolean): MessageStatusDto =
    when (this) {
        MessageStatus.PENDING -> MessageStatusDto.SENT
        // A message being retried goes out as sent, like a pending one.
        MessageStatus.RETRYING -> MessageStatusDto.SENT
        // With useFour false, DELIVERED goes out as READ, so DELIVERED.toMessageStatusDto(false)
        // gives READ. With useFour true, it stays DELIVERED.
        MessageStatus.DELIVERED -> if (useFour) MessageStatusDto.DELIVERED else MessageStatusDto.READ
        MessageStatus.NOT_DELIVERED -> MessageStatusDto.NOT_DELIVERED
        // NOT_SENT goes out as SENT, the same as PENDING and RETRYING.
        MessageStatus.NOT_SENT -> MessageStatusDto.SENT
    }

/**
 * True for SENT, DELIVERED and NOT_DELIVERED. Only READ gives false.
 */
internal fun MessageStatusDto.isNotRead(): Boolean = this != MessageStatusDto.READ

package ru.telvolin.support_chat.data.network.dto

/** The operation of a PATCH socket event: the server only ever updates a message's status. */
enum class OperationTypeDto { UPDATE_STATUS }

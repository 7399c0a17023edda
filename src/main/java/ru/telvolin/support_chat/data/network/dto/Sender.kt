package ru.telvolin.support_chat.data.network.dto

/** Who wrote a message ("from" of a payload). */
enum class Sender { CLIENT, OPERATOR, BOT, SYSTEM }

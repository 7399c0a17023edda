package ru.telvolin.support_chat

internal class AppealRequest(val appeal: AppealItem)

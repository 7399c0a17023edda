package ru.telvolin.support_chat

enum class AppealStatus { NEW, REGISTERED, IN_PROGRESS, NEED_CHECK, RESOLVED }

package ru.telvolin.support_chat

/** The appeal list's statuses come first, in the order the appeal stores write them by (AppealInsertAdapter). */
enum class AppealStatus { NEED_CHECK, IN_PROGRESS, RESOLVED, NEW, REGISTERED }

package ru.telvolin.support_chat

/** How a screen enters the back stack: pushed on top, or replacing the top one. */
enum class NavigationType { PUSH, PUSH_WITH_POP }

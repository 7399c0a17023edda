package ru.telvolin.support_chat

/** Base of the SDK's function objects; [arity] is the number of arguments they take. */
abstract class BaseFunction(val arity: Int)

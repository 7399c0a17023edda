package ru.telvolin.sso.logger.services

/** Runs log inserts off the caller's thread. */
interface LogDispatcher

internal typealias LoggerService = ExecutorLogDispatcher

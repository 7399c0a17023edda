package ru.telvolin.sso.network

import java.util.concurrent.ExecutorService

/** Sends the authorization log events on [executor]. */
class AuthClient(val executor: ExecutorService, val authLogger: AuthLogger)

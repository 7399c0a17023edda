package ru.telvolin.sso.network

/** Sends the authorization log events (see AuthLogTask). */
interface AuthLogger

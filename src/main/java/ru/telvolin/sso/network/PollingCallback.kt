package ru.telvolin.sso.network

/** One attempt of a background poll; a finished result stops the polling. */
typealias PollingCallback = () -> ru.telvolin.sso.utils.PollingResult

package ru.telvolin.sso.account

import ru.telvolin.sso.logger.RemoteLoggerImpl
import ru.telvolin.sso.logger.UniversalLogger

/** UniversalLogger backed by RemoteLoggerImpl. */
internal val UniversalLoggerProvider = {
    UniversalLogger(RemoteLoggerImpl(
        logDispatcher = AccountGlobals.logDispatcher.value,
        logModelProvider = AccountGlobals.logSource(),
    ))
}

/*
 * Delegates to AccountGlobals.createLogMessageFactory, so appContext must be set before
 * logMessageFactoryLazy is first read.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.logger.LogMessageFactory

object LogMessageFactoryProvider : () -> LogMessageFactory {
	override fun invoke(): LogMessageFactory {
		return AccountGlobals.createLogMessageFactory()
	}
}

/*
 * Serves as the initializer for logDispatcherLazy, creating one dispatcher that hands log entries
 * to a DbLogWriter over the event logger's LocalListener, on the shared IO executor.
 */
package ru.telvolin.sso.account

import java.util.concurrent.ExecutorService
import ru.telvolin.sso.data.local.LocalListener
import ru.telvolin.sso.logger.services.ExecutorLogDispatcher
import ru.telvolin.sso.logger.writer.DbLogWriter

internal object LogDispatcherProvider : () -> ExecutorLogDispatcher {
	override fun invoke(): ExecutorLogDispatcher {
		return ExecutorLogDispatcher(
			DbLogWriter(AccountGlobals.eventLoggerLazy.value as LocalListener),
			AccountGlobals.ioExecutorLazy.value as ExecutorService
		)
	}
}

package ru.telvolin.sso.account

import java.util.concurrent.ExecutorService
import ru.telvolin.sso.data.local.LocalDatabase
import ru.telvolin.sso.logger.services.AsyncLoggerService
import ru.telvolin.sso.logger.writer.LocalLogWriter

object LoggerServiceProvider2 : () -> AsyncLoggerService {
	override fun invoke(): AsyncLoggerService {
		// Log entries go to the local database. The writer shares the IO executor that
		// `createAuthClient` also uses.
		return AsyncLoggerService(
			logWriter = LocalLogWriter(local = AccountGlobals.localDataLazy.value as LocalDatabase),
			executor = AccountGlobals.ioExecutorLazy.value as ExecutorService
		)
	}
}

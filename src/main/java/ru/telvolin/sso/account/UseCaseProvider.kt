package ru.telvolin.sso.account

import ru.telvolin.sso.account.manager.TokenManager
import ru.telvolin.sso.data.Storage
import ru.telvolin.sso.usecases.AccountManagerLocalAccountStore
import ru.telvolin.sso.usecases.PackageUseCase
import ru.telvolin.sso.usecases.StorageLocalAccountStore

/**
 * Serves as the initializer for useCaseLazy, picking the local account store once from
 * seamlessEnabled. When that flag is true, it needs the token manager, the package use case and
 * the app's package name, so a context must be set. Because the return type is Any, readers must
 * cast.
 */
object UseCaseProvider : () -> Any {
	override fun invoke(): Any {
		if (AccountGlobals.seamlessEnabled) {
			val tokenRepository = AccountGlobals.tokenManagerLazy.value as TokenManager
			val packageName = AccountGlobals.requireContext().packageName
			val packageUseCase = AccountGlobals.packageUseCaseLazy.value as PackageUseCase
			return AccountManagerLocalAccountStore(tokenRepository, packageName, packageUseCase)
		} else
			return StorageLocalAccountStore(storage = AccountGlobals.storageLazy.value as Storage)
	}
}

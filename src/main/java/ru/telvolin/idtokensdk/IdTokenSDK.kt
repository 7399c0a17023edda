/*
 * Builds token validators for callers. Each factory joins the caller's provider and timeout to a
 * new network API and a repository over the SDK's private shared preferences, both taken from
 * Injector. The two factories differ only in the validator class they build and in requiring
 * IdTokenProviderExtended for the in-app cache variant.
 */
package ru.telvolin.idtokensdk

import android.content.Context
import kotlin.jvm.JvmStatic
import ru.telvolin.idtokensdk.domain.IdTokenProvider
import ru.telvolin.idtokensdk.domain.IdTokenProviderExtended
import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.telvolin.idtokensdk.domain.IdTokenValidatorImpl
import ru.telvolin.idtokensdk.domain.IdTokenValidatorInAppCache

object IdTokenSDK {

	/**
	 * Создание валидатора для проверки токенов
	 */
	@JvmStatic
	fun createValidator(
		context: Context,
		idTokenProvider: IdTokenProvider,
		idTokenValidateTimeout: Int = VALIDATE_TOKEN_TIMEOUT_DEFAULT,
	): IdTokenValidator {
		// Each call makes a new validator and API object, while the HTTP client behind the API is
		// the one shared through Injector.
		return IdTokenValidatorImpl(
			idTokenProvider = idTokenProvider,
			validateTokenApi = Injector.getValidatorApi(),
			idTokenRepository = Injector.provideIdTokenRepository(context = context),
			idTokenValidateTimeout = idTokenValidateTimeout
		)
	}

	/**
	 * Создание валидатора, в котором происходит кэширование в оперативной памяти
	 */
	@JvmStatic
	fun createValidatorInAppCache(
		context: Context,
		idTokenProvider: IdTokenProviderExtended,
		idTokenValidateTimeout: Int = VALIDATE_TOKEN_TIMEOUT_DEFAULT,
	): IdTokenValidator {
		return IdTokenValidatorInAppCache(
			idTokenProvider = idTokenProvider,
			validateTokenApi = Injector.getValidatorApi(),
			idTokenRepository = Injector.provideIdTokenRepository(context = context),
			idTokenValidateTimeout = idTokenValidateTimeout
		)
	}
}

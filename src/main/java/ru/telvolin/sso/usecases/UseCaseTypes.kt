package ru.telvolin.sso.usecases

/** Keeps the accounts that the SDK's config allows. */
interface AccountFilter : ResultMarker

/** Whether a token's account is among the saved ones. */
interface AccountValidationUseCase {
    fun isMsisdnRegistered(token: String): Boolean
}

/** The current account of this app. */
typealias AccountUseCase = LocalAccountStore

typealias PackageUseCase = AccountValidationUseCase

/** The device id use case (DeviceIdProvider). */
typealias DeviceIdUseCase = UseCaseMarker

/** Registers the SDK's account with the system. */
interface AccountRegistrar

/** Refreshes the list of trusted signatures. */
interface SignsUpdateContract {
    fun updateSigns()
}

/** Saves a newly signed-in account: (authorization code, redirect url, account). */
interface AddAccountUseCase : (String, String, ru.telvolin.sso.data.SSOAccount) -> Unit

/** Looks up the HHE hints before the login page loads (HheWifiUseCase). */
typealias HheParamsResolveUseCase = UseCaseCallback

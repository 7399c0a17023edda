/*
 * Runs block with the provider's instance, then closes the provider, even on exceptions.
 */
package ru.dortavo.smarthome.features.contract

inline fun <Api, R> ApiProvider<Api>.useApi(block: (Api) -> R): R = use { block(get()) }

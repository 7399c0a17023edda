/*
 * Single-method sink for throwables, passed nullable into the Retrofit error adapter.
 */
package ru.dortavo.smarthome.core.network.error

interface ExceptionHandler {
    fun handle(throwable: Throwable)
}

/*
 * Supplies an ID token string, with any failure carried in the Result.
 */
package ru.telvolin.idtokensdk.domain

interface IdTokenProvider {
    fun get(): Result<String>
}

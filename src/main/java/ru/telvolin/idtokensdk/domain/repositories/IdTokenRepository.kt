/*
 * Stores the cached ID token and the time of its last check as read-write properties.
 */
package ru.telvolin.idtokensdk.domain.repositories

import ru.telvolin.idtokensdk.domain.model.IdToken

interface IdTokenRepository {

    var lastTimeCheck: Long

    var idToken: IdToken?
}

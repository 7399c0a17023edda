package ru.telvolin.push.repository.uid

import ru.telvolin.push.data.model.PlatformToken

/** Sends the device's tokens with its install id to the push server. */
interface UidRepository {
    fun uploadUid(tokens: List<PlatformToken>)
}

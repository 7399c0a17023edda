/*
 * Interface of call operations; as signatures only, it enforces no call order.
 */
package ru.dortavo.smarthome.features.devices.domain

interface CallManager {

    fun configure(allToken: String)

    fun startCall()

    fun finishCall()

    fun toggleMicrophone(isMute: Boolean)

    fun toggleSpeaker(isSpeakerOn: Boolean)
}

package ru.dortavo.smarthome.features.camera.domain

/**
 * Может описывать как локальный DVR стрим, так и Cloud DVR стрим (клип).
 */
interface VideoSession {

	val id: Int
	val cameraToken: String
}

/*
 * Maps event type key strings to enum values, and each enum value to its archive event type.
 */
package ru.dortavo.smarthome.features.camera.domain

enum class MtsAiEventType(val key: String) {
	AUDIO(key = "audiointensity"),
	MOTION(key = "motion"),
	HUMAN(key = "humandetection");

	companion object {
		/**
		 * Exact, case-sensitive match on the key; any other string returns null.
		 */
		fun fromString(key: String): MtsAiEventType? {
			return when (key) {
				AUDIO.key -> AUDIO
				MOTION.key -> MOTION
				HUMAN.key -> HUMAN
				else -> null
			}
		}
	}

	fun toArchiveEventType(): ArchiveEvent.Type {
		return when (this) {
			AUDIO -> ArchiveEvent.Type.AbnormalSound
			MOTION -> ArchiveEvent.Type.Motion
			HUMAN -> ArchiveEvent.Type.HumanDetection
		}
	}
}

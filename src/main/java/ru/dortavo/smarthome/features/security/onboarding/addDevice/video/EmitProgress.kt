package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector

// Отдаёт текущую позицию воспроизведения один раз.
private suspend inline fun FlowCollector<Long>.emitProgress(currentProgressMillis: Long) {
    // Emits one value only; a newer position needs another call.
    emit(currentProgressMillis)
}

package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import java.util.concurrent.CancellationException

internal suspend fun CurrentLocationDevicesContentHolder.syncCurrentLocationState() {
    // runCatching also catches coroutine cancellation, so it is split out and rethrown below.
    val loadResult = runCatching { syncCurrentLocation() }
    val syncError = loadResult.exceptionOrNull()
    if (syncError is CancellationException) {
        // отмену корутины пробрасываем дальше
        throw syncError
    }

    // Если синхронизация прошла успешно, фиксируем актуализацию данных
    if (loadResult.isSuccess) {
        // Success clears any error left by an earlier failed sync or by setSyncError.
        forcedErrorState.value = null
        isDataActualized.value = true
    }

    // при ошибке показываем её, только если локация ещё ни разу не синхронизировалась
    if (syncError != null) {
        val lastSync = locationsRepository.getLastSyncLocationTime(
            locationsRepository.currentLocationId.orEmpty(),
        )
        if (lastSync == null) {
            forcedErrorState.value = syncError
        } else {
            // UI останется в data (см. stateErrorMapper)
            forcedErrorState.value = null
        }
    }
}

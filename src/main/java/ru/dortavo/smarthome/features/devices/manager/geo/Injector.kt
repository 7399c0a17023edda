package ru.dortavo.smarthome.features.devices.manager.geo

import androidx.fragment.app.Fragment

/**
 * Получить инстанс [GeoManagerApi]
 * @param callback коллбэк результата запроса на доступ к геолокации
 * @param needFineLocation нужно ли запрашивать доступ к точной геолокации или достаточно получать приблизительную
 * @see GeoManagerApi
 */
fun Fragment.geoManagerApi(
    callback: (Boolean) -> Unit,
    needFineLocation: Boolean
): GeoManagerApi {
    // Each call registers a new launcher, so call this before the fragment's onCreate, for example
    // from a property initializer.
    val geoManager = GeoManager()
    geoManager.init(
        this,
        callback,
        needFineLocation
    )
    return geoManager
}

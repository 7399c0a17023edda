/*
 * Adapts the Zentarix SDK Logger interface to Timber, prefixing every message with a fixed tag.
 * Each SDK level goes to the Timber level of the same name, and assert and critical both go to
 * error. The offset and depth arguments are ignored.
 */
package ru.dortavo.smarthome.features.camera.data.remote.zentarix

import com.zentarix.sdk.logger.abstraction.Logger

import javax.inject.Inject

import ru.dortavo.smarthome.features.contract.inject.PerFeature

import timber.log.Timber

@PerFeature
class ZentarixTimberLogger @Inject constructor() : Logger {

    override fun assert(obj: Any?, offset: Int?, depth: Int?) {
        Timber.e("$TAG assert $obj")
    }

    /**
     * The tag the SDK passes in is dropped, so only the word critical marks these lines apart from
     * error output.
     */
    override fun critical(tag: String, obj: Any?, offset: Int?, depth: Int?) {
        Timber.e("$TAG critical $obj")
    }

    override fun debug(obj: Any?, offset: Int?, depth: Int?) {
        Timber.d("$TAG $obj")
    }

    override fun error(obj: Any?, offset: Int?, depth: Int?) {
        Timber.e("$TAG $obj")
    }

    override fun info(obj: Any?, offset: Int?, depth: Int?) {
        Timber.i("$TAG $obj")
    }

    override fun verbose(obj: Any?, offset: Int?, depth: Int?) {
        Timber.v("$TAG $obj")
    }

    override fun warn(obj: Any?, offset: Int?, depth: Int?) {
        Timber.w("$TAG $obj")
    }

    private companion object {
        private const val TAG = "ZentarixLogger: "
    }
}

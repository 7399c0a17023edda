/*
 * Chooses which of three preset widths to request for a Landedex image and builds Glide load data
 * around that choice. The chosen width goes both into the cache key and into the
 * LandedexImageDataFetcher. Keys for any larger suitable widths are also supplied as alternate
 * keys, so one cached copy can serve smaller requests.
 */
package ru.dortavo.smarthome.features.camera.data.glide.landedex

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.utils.android.toDp
import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage

class LandedexImageModelLoader private constructor(
    private val retrofit: Retrofit,
    private val networkStatusProvider: NetworkStatusProvider,
) : ModelLoader<LandedexImage, InputStream> {
    /**
     * Kept in ascending order, which the choice in buildLoadData relies on.
     */
    private val sizes = arrayOf(30.toDp, 60.toDp, 120.toDp)

    override fun buildLoadData(
        model: LandedexImage,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<InputStream> {
        val suitableSizes = sizes.filter { it >= width }
        // The smallest size not below the requested width is used, falling back to the largest.
        // For example, with sizes 90, 180 and 360, width 100 picks 180, and width 400 picks 360.
        val size = suitableSizes.firstOrNull() ?: sizes.last()
        val key = key(model, size)
        // Only larger suitable sizes become alternates. With width 100 over sizes 90, 180 and 360,
        // the key uses 180 and the single alternate uses 360.
        val alternateKeys = suitableSizes
            .filter { it != size }
            .map { key(model, it) }
        return ModelLoader.LoadData(
            key,
            alternateKeys,
            LandedexImageDataFetcher(retrofit, model, size, networkStatusProvider),
        )
    }

    /**
     * Including ts means a changed ts produces a new key, so the old cached bitmap is not reused.
     */
    private fun key(model: LandedexImage, width: Int) = ObjectKey("${model.id}&${model.ts}&$width")

    override fun handles(model: LandedexImage): Boolean {
        return true
    }

    class Factory(
        private val retrofit: Retrofit,
        private val networkStatusProvider: NetworkStatusProvider,
    ) : ModelLoaderFactory<LandedexImage, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<LandedexImage, InputStream> {
            return LandedexImageModelLoader(retrofit, networkStatusProvider)
        }

        override fun teardown() {}
    }
}

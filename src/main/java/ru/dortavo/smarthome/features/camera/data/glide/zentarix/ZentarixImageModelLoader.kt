/*
 * Maps a camera image to Glide load data that is keyed only by its URL. Every request uses a new
 * ZentarixImageDataFetcher that shares the factory's data source and coroutine scope.
 */
package ru.dortavo.smarthome.features.camera.data.glide.zentarix

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource
import ru.dortavo.smarthome.features.camera.domain.image.ZentarixImage

class ZentarixImageModelLoader private constructor(
    private val zentarixDataSource: ZentarixDataSource,
    private val dataScope: CoroutineScope,
) : ModelLoader<ZentarixImage, InputStream> {
    override fun buildLoadData(
        model: ZentarixImage,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(
            ObjectKey(model.url),
            emptyList(),
            ZentarixImageDataFetcher(zentarixDataSource, model, dataScope),
        )

    /**
     * Every image is accepted, so this loader never defers to another one.
     */
    override fun handles(model: ZentarixImage): Boolean = true

    /**
     * Each build call creates a new loader over the same data source and scope. Because teardown
     * is empty, the scope is not cancelled here.
     */
    class Factory(
        private val zentarixDataSource: ZentarixDataSource,
        private val dataScope: CoroutineScope,
    ) : ModelLoaderFactory<ZentarixImage, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ZentarixImage, InputStream> {
            return ZentarixImageModelLoader(zentarixDataSource, dataScope)
        }

        override fun teardown() {}
    }
}

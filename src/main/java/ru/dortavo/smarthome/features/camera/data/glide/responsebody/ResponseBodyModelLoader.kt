/*
 * Lets Glide load a ResponseBodyImage by reading the stream of the response body it already holds.
 * Glide asks the Factory for a loader. buildLoadData then keys the load on that body object and
 * gives the body to ResponseBodyDataFetcher, which supplies the InputStream.
 */
package ru.dortavo.smarthome.features.camera.data.glide.responsebody

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream
import ru.dortavo.smarthome.features.camera.domain.image.ResponseBodyImage

internal class ResponseBodyModelLoader private constructor() : ModelLoader<ResponseBodyImage, InputStream> {
    class Factory : ModelLoaderFactory<ResponseBodyImage, InputStream> {

        override fun teardown() = Unit

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ResponseBodyImage, InputStream> =
            ResponseBodyModelLoader()
    }

    override fun buildLoadData(
        model: ResponseBodyImage,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<InputStream> {
        // The cache key is the body object itself, and no alternate keys are given.
        return ModelLoader.LoadData(
            ObjectKey(model.responseBody),
            emptyList(),
            ResponseBodyDataFetcher(body = model.responseBody),
        )
    }

    /**
     * Accepts every ResponseBodyImage without inspecting it.
     */
    override fun handles(model: ResponseBodyImage): Boolean = true
}

/*
 * A Glide model loader that turns a Base64PreviewHolder into a ByteBuffer load. For each request
 * it builds a cache key from the preview URL and the requested size. It also builds a new
 * NotificationsImageDataFetcher that shares the Retrofit and NetworkStatusProvider given to the
 * Factory. The constructor is private, so loaders come only from Factory.build, which the Glide
 * module registers.
 */
package ru.dortavo.smarthome.features.notifications.data.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.nio.ByteBuffer
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.ui.models.Base64PreviewHolder

/**
 * Вставляет кастомный [NotificationsImageDataFetcher] для доставки картинок для нотификаций
 * */
class NotificationsImageModelLoader private constructor(
    private val retrofit: Retrofit,
    private val networkStatusProvider: NetworkStatusProvider,
) : ModelLoader<Base64PreviewHolder, ByteBuffer> {

    /**
     * No alternate keys are supplied, so the cache is looked up only by the key built below.
     */
    override fun buildLoadData(
        model: Base64PreviewHolder,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<ByteBuffer> =
        ModelLoader.LoadData(
            key(model, width, height),
            emptyList(),
            NotificationsImageDataFetcher(
                retrofit,
                networkStatusProvider,
                model,
                width,
                height
            )
        )

    /**
     * The size is part of the key, so the same URL at different dimensions is cached separately.
     * For example, previewUrl 'u' at 200x100 gives 'u&200&100'.
     */
    private fun key(model: Base64PreviewHolder, width: Int, height: Int): ObjectKey =
        ObjectKey(model.previewUrl + "&" + width + "&" + height)

    /**
     * Every holder is accepted, and the URL is not checked before loading.
     */
    override fun handles(model: Base64PreviewHolder): Boolean = true

    class Factory(
        private val retrofit: Retrofit,
        private val networkStatusProvider: NetworkStatusProvider
    ) :
        ModelLoaderFactory<Base64PreviewHolder, ByteBuffer> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Base64PreviewHolder, ByteBuffer> =
            NotificationsImageModelLoader(retrofit, networkStatusProvider)

        /**
         * There is nothing to release, since the factory holds only the objects passed to it.
         */
        override fun teardown() {
        }
    }
}

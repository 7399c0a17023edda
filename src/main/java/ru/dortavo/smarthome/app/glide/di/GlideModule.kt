/*
 * Binds Glide-based classes to the image interfaces the app uses, so callers depend only on
 * ImageLoader and ImagePrefetcher.
 */
package ru.dortavo.smarthome.app.glide.di

import dagger.Binds
import dagger.Module

import java.io.InputStream

import javax.inject.Singleton

import ru.dortavo.smarthome.core.ui.glide.loader.GlideImageLoader
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.GlideImagePrefetcher
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher
import ru.dortavo.smarthome.core.ui.image.ImageLoader

@Module
interface GlideModule {

    @Binds
    fun imageLoader(loader: GlideImageLoader): ImageLoader

    /**
     * Singleton scope gives one GlideImagePrefetcher per component. The loader registered in Glide
     * and other injected users therefore share the same prefetcher.
     */
    @Singleton
    @Binds
    fun imagePrefetcher(prefetcher: GlideImagePrefetcher): ImagePrefetcher<String, InputStream>
}

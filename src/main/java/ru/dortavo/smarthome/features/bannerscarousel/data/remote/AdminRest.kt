package ru.dortavo.smarthome.features.bannerscarousel.data.remote

import retrofit2.http.GET

import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.CarouselBannerRemote

/**
 * API для получения рекламных сообщений
 */
interface AdminRest {

    /**
     * Метод, отдающий рекламные баннеры
     */
    @GET("iot-admin-panel/api/v1/admin/mobile/banners")
    suspend fun getCarouselBanners(): List<CarouselBannerRemote>

}

/*
 * Feeds a fake banners DAO three banners with a two-day timeout and checks that the closed-ids use
 * case lists only the one closed within its timeout. The DAO's writes do nothing, and the use case
 * reads trackBanners, which emits the same list once.
 */
package ru.dortavo.smarthome.features.bannerscarousel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.dortavo.smarthome.core.database.banner.BannerLocal
import ru.dortavo.smarthome.core.database.banner.BannersDao
import ru.dortavo.smarthome.features.bannerscarousel.domain.usecase.TrackClosedBannersIdsUseCase

class ClosedBannersTest {

    @Test
    fun aClosedBannerStaysHiddenForItsTimeoutInDays() = runBlocking {
        // One day in milliseconds: 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        // Against a timeout of 2: never closed is not listed, closed one day ago still is, closed
        // three days ago is past its timeout.
        val banners = listOf(
            BannerLocal("open", closedAt = null, timeout = 2),
            BannerLocal("closedYesterday", closedAt = now - day, timeout = 2),
            BannerLocal("closedLongAgo", closedAt = now - 3 * day, timeout = 2),
        )
        val dao = object : BannersDao {
            override suspend fun saveBanners(banners: List<BannerLocal>) = Unit
            override fun trackBanners(): Flow<List<BannerLocal>> = flowOf(banners)
            override suspend fun getBanners(): List<BannerLocal> = banners
            override suspend fun deleteBanners() = Unit
            override suspend fun updateClosedAt(id: String, closedAt: Long) = Unit
        }
        // first takes the use case's first emission, which comes from the single list the DAO
        // emits.
        assertEquals(listOf("closedYesterday"), TrackClosedBannersIdsUseCase(dao)().first())
    }
}

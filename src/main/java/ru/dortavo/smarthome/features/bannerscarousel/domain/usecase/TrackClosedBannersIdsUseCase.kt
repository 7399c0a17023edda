/*
 * Streams the ids of banners whose closing is still in force. Null emissions from the DAO are
 * dropped. Each list keeps only banners whose close time plus timeout is after the current time,
 * then is reduced to ids.
 */
package ru.dortavo.smarthome.features.bannerscarousel.domain.usecase

import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.database.banner.BannersDao

/**
 * Отслеживает идентификаторы закрытых баннеров
 * @see BannersDao
 */
class TrackClosedBannersIdsUseCase @Inject constructor(private val bannersDao: BannersDao) {
    operator fun invoke(): Flow<List<String>> {
        return bannersDao.trackBanners()
            .filterNotNull()
            .map { banners ->
                banners.filter {
                    val closedAt = it.closedAt
                    // The timeout is in days and becomes milliseconds, so closedAt 1000 with
                    // timeout 1 stays listed until 86401000 ms. The clock is read only when the
                    // DAO emits, so an expiry alone pushes no new list.
                    closedAt != null && closedAt + it.timeout.toDuration(DurationUnit.DAYS).inWholeMilliseconds > System.currentTimeMillis()
                }.map { it.id }
            }
    }
}

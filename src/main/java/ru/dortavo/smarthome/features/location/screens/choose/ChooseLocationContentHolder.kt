/*
 * Supplies the location list as screen content: the repository's tracked stream is the content,
 * and a sync asks the repository to refresh it.
 */
package ru.dortavo.smarthome.features.location.screens.choose

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class ChooseLocationContentHolder @Inject constructor(
    private val locationsRepository: LocationsRepository
) : BaseContentHolder<List<Location>>() {
    override val content = locationsRepository.trackLocations()

    /**
     * The force flag is not read; every call runs a repository sync.
     */
    override suspend fun syncContent(force: Boolean) {
        locationsRepository.syncLocations()
    }
}

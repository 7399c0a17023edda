/*
 * Turns the SOS location list from the content holder into list rows. Locations that already have
 * an SOS button become badge rows. The rest become clickable rows that, when tapped, make the
 * location current and then open the SOS launcher with the activate action. The state flow maps
 * the content of each state from the holder through toUi.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.location

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.mapContent
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.dortavo.smarthome.features.sos.ui.screens.SosScreens

class SosLocationViewModel @Inject constructor(
    contentHolder: SosLocationContentHolder,
    private val externalScreens: SosDependencies.ExternalScreens,
    private val changeCurrentLocationUseCase: ChangeCurrentLocationUseCase,
) : BaseViewModel(), ContentHolder<List<Group>> {

    override val state: Flow<ContentState<List<Group>>> = contentHolder.state
        .mapContent(::toUi)
        .flatMapConcat { contentState -> flowOf(contentState) }

    private fun toUi(locations: List<SosLocationContentHolder.LocationWithSosButton>): List<Group> =
        locations.map { locationWithSosButton ->
            if (locationWithSosButton.hasSosButton) {
                SosLocationBadgeItem(locationWithSosButton.location)
            } else {
                SosLocationItem(locationWithSosButton.location) { clickedLocation ->
                    launchSuspendCatching {
                        // This call runs first, so the launcher opens only after the current
                        // location has changed; if the call throws, navigation is skipped.
                        changeCurrentLocationUseCase(clickedLocation.id)
                        navigateToSdkLauncher()
                    }
                }
            }
        }

    private fun navigateToSdkLauncher() {
        router.navigateTo(SosScreens.SosLauncher(SosScreens.SosLauncher.Args(SosLauncherAction.ACTIVATE)))
    }
}

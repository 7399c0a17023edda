/*
 * Assembles the ordered list of entries for a screen that offers things to add, using feature
 * toggles to choose between clickable entries and inert placeholders. The injected FeatureToggle
 * decides which variants appear. Every active entry forwards taps to the same injected
 * NewEntityClickListener, which tells them apart by NewEntityType. The scenario entry follows the
 * SOS toggle: it takes the second slot when SOS is off and becomes a coming-soon entry at the end
 * when SOS is on.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity

import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.features.home.ui.screens.newentity.content.NewEntityComingSoonUi
import ru.dortavo.smarthome.features.home.ui.screens.newentity.content.NewEntityDoubleItem
import ru.dortavo.smarthome.features.home.ui.screens.newentity.content.NewEntityItem
import ru.dortavo.smarthome.features.home.ui.screens.newentity.content.NewEntityType

class NewEntityItemsBuilder @Inject constructor(
    private val featureToggle: FeatureToggle,
    private val newEntityClickListener: NewEntityClickListener
) {

    /**
     * Toggles are read on each call, so the result reflects their state at build time. With every
     * toggle off the list is MTS device, scenario, room, house, guest placeholder (5 entries).
     * With every toggle on it is MTS device, SOS, partner, room, house, guest, scenario
     * placeholder (7).
     */
    fun build(): List<BindableItem<out ViewBinding>> = buildList {
        add(
            NewEntityDoubleItem(
                NewEntityType.DEVICE_MTS,
                R.string.new_entity_mts_device,
                R.drawable.banner_new_entity_devices_mts,
                onClick = newEntityClickListener::onClick
            )
        )

        // The second wide slot goes to SOS when it is enabled. Otherwise the scenario entry fills
        // it, badged, with the tertiary tint and a click handler that does nothing.
        if (isSosCanBeShown()) {
            add(
                NewEntityDoubleItem(
                    NewEntityType.SOS,
                    R.string.new_entity_sos,
                    R.drawable.banner_new_entity_sos,
                    onClick = newEntityClickListener::onClick
                )
            )
        } else {
            add(
                NewEntityDoubleItem(
                    NewEntityType.SCENARIO,
                    R.string.new_entity_scenario,
                    R.drawable.ic_playlist_size_32_style_outline,
                    R.color.text_tertiary,
                    isNeedBadge = true
                ) {
                    // nothing
                }
            )
        }

        // The partner entry goes between the wide entries and room, and only while the partners
        // integration toggle is on.
        if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
            add(
                NewEntityItem(
                    NewEntityType.PARTNER,
                    R.string.new_entity_partners,
                    R.drawable.ic_devices_size_24_style_fill,
                    newEntityClickListener::onClick
                )
            )
        }

        add(
            NewEntityItem(
                NewEntityType.ROOM,
                R.string.new_entity_room,
                R.drawable.ic_room_size_size_24_style_fill,
                newEntityClickListener::onClick
            )
        )

        add(
            NewEntityItem(
                NewEntityType.HOUSE,
                R.string.new_entity_house,
                R.drawable.ic_home_size_24_style_fill,
                newEntityClickListener::onClick
            )
        )

        // The guest access toggle picks either a clickable guest entry or a coming-soon entry with
        // the same text and icon that ignores taps.
        if (isGuestCanBeShown()) {
            add(
                NewEntityItem(
                    NewEntityType.GUEST,
                    R.string.new_entity_people,
                    R.drawable.ic_profile_size_24_style_outline,
                    newEntityClickListener::onClick
                )
            )
        } else {
            add(
                NewEntityComingSoonUi(
                    NewEntityType.GUEST,
                    R.string.new_entity_people,
                    R.drawable.ic_profile_size_24_style_outline
                ) {
                    // nothing
                }
            )
        }

        // Checked again so that scenario still appears once when SOS took its slot above; this
        // reads the SOS toggle a second time.
        if (isSosCanBeShown()) {
            add(
                NewEntityComingSoonUi(
                    NewEntityType.SCENARIO,
                    R.string.new_entity_scenario,
                    R.drawable.ic_playlist_size_24_style_outline
                ) {
                    // nothing
                }
            )
        }
    }

    private fun isSosCanBeShown(): Boolean {
        return featureToggle.isEnabled(FeatureToggleType.SOS)
    }

    private fun isGuestCanBeShown(): Boolean {
        return featureToggle.isEnabled(FeatureToggleType.GUEST_ACCESS)
    }
}

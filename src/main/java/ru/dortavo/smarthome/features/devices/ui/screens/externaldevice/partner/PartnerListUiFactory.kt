/*
 * Turns partner records into the Groupie items of a partner screen, split into a linked and a
 * not-linked section. create maps each record through toPartnerCellUi, which copies its fields
 * into a PartnerMeta and gives every cell the same image loader and event callback. It then groups
 * the cells by isLinked and lays out the two sections.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner

import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.groupie.SecondaryTitleUI
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.PartnerMeta
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.model.PartnerCellUi

class PartnerListUiFactory @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val imageLoader: ImageLoader,
    private val appConfig: AppConfig,
) {

    fun create(partners: List<PartnerInfo>, onEvent: (PartnerLinkEvents) -> Unit): List<Group> {
        val partnerMetas = partners.map { partnerInfo ->
            partnerInfo.toPartnerCellUi(onEvent)
        }.groupBy { it.partnerMeta.isLinked }
        // The linked section always comes first. A section header is added only when at least one
        // partner has that status, so an empty input gives an empty list. Within a section, cells
        // are ordered by order, and since sortedBy is stable, ties keep their input order.
        // Example: A(linked, order 2), B(not linked, 1), C(linked, 1) gives [linked title, C, A,
        // not-linked title, B].
        return buildList<Group> {
            partnerMetas[true]?.let {
                add(
                    SecondaryTitleUI(
                        resourcesProvider.getString(R.string.partners_linked_section_title)
                    )
                )
                addAll(it.sortedBy { it.partnerMeta.order })
            }
            partnerMetas[false]?.let {
                add(
                    SecondaryTitleUI(
                        resourcesProvider.getString(R.string.partners_not_linked_section_title)
                    )
                )
                addAll(it.sortedBy { it.partnerMeta.order })
            }
        }
    }

    /**
     * Only the icon is transformed, through appConfig.formStaticContentUrl; every other
     * PartnerMeta field is copied unchanged from the record.
     */
    private fun PartnerInfo.toPartnerCellUi(onEvent: (PartnerLinkEvents) -> Unit): PartnerCellUi {
        return PartnerCellUi(
            partnerMeta = PartnerMeta(
                name = commercialName,
                icon = appConfig.formStaticContentUrl(icon),
                isLinked = isLinked,
                partnerId = id,
                app = app,
                order = order,
            ),
            imageLoader = imageLoader,
            onEvent = onEvent
        )
    }
}

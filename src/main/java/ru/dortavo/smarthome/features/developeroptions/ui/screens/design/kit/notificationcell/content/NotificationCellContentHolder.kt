/*
 * Holds one notification cell model in a state flow, seeded with sample values, and replaces it
 * through caller transforms.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.kit.notificationcell.NotificationCellUi
import ru.dortavo.smarthome.features.contract.inject.PerFeature

/**
 * Feature scope gives every injection in that scope this same holder and cell.
 */
@PerFeature
class NotificationCellContentHolder @Inject constructor(
    imageLoader: ImageLoader
) : BaseContentHolder<NotificationCellUi>() {

    private val _content = MutableStateFlow(
        NotificationCellUi(
            itemId = "",
            eventTime = "10",
            titleInfo = NotificationCellUi.TitleInfo(),
            descriptionLines = emptyList(),
            imageLoader = imageLoader
        )
    )

    override val content: Flow<NotificationCellUi>
        get() = _content

    /**
     * Nothing is loaded here, so the seeded value changes only through update.
     */
    override suspend fun syncContent(force: Boolean) = Unit

    fun update(action: NotificationCellUi.() -> NotificationCellUi) {
        // The transform runs on the current value inside StateFlow.update, which retries it if
        // another update lands first.
        _content.update { it.action() }
    }
}

/*
 * Caches the feature's partner list in a state flow that starts as null. syncContent replaces the
 * list with the sync use case's result. syncLinkedPartners then rewrites only the isLinked flags
 * of the cached entries. close resets the cache to null.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner

import java.io.Closeable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.GetLinkedPartnersUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.SyncPartnersUseCase

@PerFeature
class PartnerContentHolder @Inject constructor(
    private val syncPartnersUseCase: SyncPartnersUseCase,
    private val getLinkedPartnersUseCase: GetLinkedPartnersUseCase,
) : BaseContentHolder<List<PartnerInfo>>(), Closeable {

    /**
     * Null means the list has not been loaded yet or the holder was closed.
     */
    private val _content: MutableStateFlow<List<PartnerInfo>?> = MutableStateFlow(null)
    override val content: Flow<List<PartnerInfo>?> get() = _content

    /**
     * force is ignored, so every call runs the sync use case and overwrites the cache.
     */
    override suspend fun syncContent(force: Boolean) {
        _content.value = syncPartnersUseCase()
    }

    /** Marks the cached partners as linked or not by the currently linked partner ids. */
    suspend fun syncLinkedPartners() {
        // For example, cached partners A, B, C with linked ids [B] end up with isLinked false,
        // true, false.
        val linkedPartners = getLinkedPartnersUseCase().map { it.id }
        // When nothing has been synced yet, the cache stays null and no flags are set.
        _content.value = _content.value?.map { it.copy(isLinked = it.id in linkedPartners) }
    }

    override fun close() {
        _content.value = null
    }
}

package ru.telvolin.analytics.sdk

/**
 * Stores the cached entry in the owner's storage as a [PreferenceEntity].
 */
class EventSaveLambda(
    private val owner: PreferenceOwner,
    private val event: CacheStore
) {
    /**
     * Only the cached entry's key and timestamp are persisted.
     */
    suspend operator fun invoke() {
        owner.dao.insertPreference(PreferenceEntity(event.key, event.timestamp))
    }
}

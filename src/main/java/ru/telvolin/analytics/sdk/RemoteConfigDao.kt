package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Tables fetched_config, default_config, active_config, internal_meta_data and the variants
 * (ConfigDatabaseDao). The transaction* bodies are the multi-step writes; the DAO runs each
 * inside one transaction.
 */
interface RemoteConfigDao {
    suspend fun insertFetchedConfigs(list: List<FetchedConfigEntity>)
    suspend fun clearActiveConfigs()
    fun flowDefaultConfigs(flowId: String?): Flow<List<DefaultConfigEntity>>
    suspend fun insertActiveConfig(configs: List<ActiveConfigEntity>)
    suspend fun getFetchedConfig(flowId: String?): List<FetchedConfigEntity>
    suspend fun insertDefaultConfigs(configs: List<DefaultConfigEntity>)
    suspend fun insertFetchedVariants(variant: FetchedVariantEntity)
    suspend fun insertActiveVariants(variant: ActiveVariantEntity)
    fun flowActiveConfigs(flowId: String?): Flow<List<ActiveConfigEntity>>
    suspend fun clearFetchedConfigs()
    suspend fun clearDefaultConfigs()
    suspend fun clearInternalMeta()
    suspend fun clearActiveVariants()
    suspend fun upsertEvent(entity: EventEntry)
    suspend fun getInternalMeta(flowId: String?, key: String): EventEntry?
    suspend fun getFetchedVariants(flowId: String?): FetchedVariantEntity?
    fun flowActiveVariants(flowId: String?): Flow<List<ActiveVariantEntity>>

    /** A fetch result replaces the fetched configs and variants, and [entry] records it. */
    suspend fun transactionWithEntry(entry: EventEntry, configs: ArrayList<FetchedConfigEntity>, record: FetchedVariantEntity) {
        clearFetchedConfigs()
        insertFetchedConfigs(configs)
        insertFetchedVariants(record)
        upsertEvent(entry)
    }

    /** The defaults are replaced as a whole. */
    suspend fun transactionWithList(configs: ArrayList<DefaultConfigEntity>) {
        clearDefaultConfigs()
        insertDefaultConfigs(configs)
    }

    /** Activation: the flow's fetched configs and variants become the active ones; [entry] records it. */
    suspend fun transactionWithFlow(flowId: String, entry: EventEntry) {
        clearActiveConfigs()
        insertActiveConfig(getFetchedConfig(flowId).map { ActiveConfigEntity(it.flowId, it.key, it.value) })
        clearActiveVariants()
        getFetchedVariants(flowId)?.let { insertActiveVariants(ActiveVariantEntity(it.flowId, it.variants)) }
        upsertEvent(entry)
    }
}

package ru.telvolin.sso.logger.collectors

import android.content.SharedPreferences
import java.util.UUID

/**
 * Provides a persistent install ID and a per-process session ID.
 */
public class InstallIdCollector(
    private val sp: SharedPreferences,
) : DataCollector {

    /**
     * Session ID: generated once per process on first use and shared by all collectors.
     */
    private companion object {
        /**
         * Being in the companion, this value is shared by every instance and is regenerated only
         * when the process restarts.
         */
        private val defaultInstallId = lazy(RandomUuidFactory)
    }

    /**
     * Install ID, read from preferences or generated and stored there on first access.
     */
    private val installIdLazy: Lazy<String> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { loadOrCreateInstallId(this) }

    override fun collect(data: ExtraData) {
        data.sessionId = defaultInstallId.value
        data.installId = installIdLazy.value
    }

    /**
     * A missing key yields null, which triggers generation. Once stored, the same ID is returned
     * on every later start.
     */
    private fun loadOrCreateInstallId(collector: InstallIdCollector): String {
        val key = "install_id"
        val stored = collector.sp.getString(key, null)
        return if (stored != null) {
            stored
        } else {
            val newId = UUID.randomUUID().toString()
            // apply() writes asynchronously. If the process dies before the write lands, the next
            // start creates a different ID.
            collector.sp.edit().putString(key, newId).apply()
            newId
        }
    }
}

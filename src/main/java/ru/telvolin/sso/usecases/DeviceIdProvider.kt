/*
 * Returns a device id string, caching it in memory after the first lookup and persisting it
 * through the account manager. A parseable value under the new key is used as is. Otherwise the id
 * is derived from the legacy key through DeviceId.migrate, or created fresh when no legacy value
 * exists. In both of those cases the result is written back under the new key, so later lookups
 * read it directly.
 */
package ru.telvolin.sso.usecases

import android.content.Context
import ru.telvolin.sso.account.manager.SsoAccountManager
import ru.telvolin.sso.data.deviceid.DeviceId

internal class DeviceIdProvider(
    private val context: Context,
    private val accountManager: SsoAccountManager
) : UseCaseMarker {
    /**
     * The new key is read first. The old key serves only as the source for migration.
     */
    private val KEY_DEVICE_ID = "deviceIdNew"
    private val KEY_DEVICE_ID_OLD = "deviceId"
    private val VERSION = "5.9.0"

    private var deviceId: String? = null

    fun getDeviceId(): String {
        // A blank string counts as missing, so a cached empty value triggers a new lookup.
        if (this.deviceId.isNullOrBlank()) {
            val deviceIdRaw = accountManager.get(KEY_DEVICE_ID)
            val deviceId = deviceIdRaw?.let { DeviceId.parse(it) }
            if (deviceId != null) {
                this.deviceId = deviceId.encode()
            } else {
                val deviceIdOldRaw = accountManager.get(KEY_DEVICE_ID_OLD)
                if (!deviceIdOldRaw.isNullOrEmpty()) {
                    // A legacy value that will not parse is replaced by a freshly created id
                    // instead of failing.
                    val currentDeviceId = DeviceId.parse(deviceIdOldRaw) ?: DeviceId.create(context)
                    // This point is reached only when the new-key value was absent or did not
                    // parse.
                    if (!deviceIdRaw.isNullOrEmpty()) {
                        val currentUuid = currentDeviceId.uuid
                        val storedDeviceId = DeviceId.parse(deviceIdRaw) ?: DeviceId.migrate(currentDeviceId).also {
                            accountManager.set(KEY_DEVICE_ID, it.encode())
                        }
                        // The stored id is reused only if it belongs to the legacy id and has the current version
                        if (currentUuid == storedDeviceId.uuid && storedDeviceId.version == VERSION) {
                            this.deviceId = storedDeviceId.encode()
                        } else {
                            // When the uuid or the version differs, for example a stored version
                            // other than 5.9.0, a newly migrated id overwrites the stored one.
                            val encoded = DeviceId.migrate(currentDeviceId).encode()
                            accountManager.set(KEY_DEVICE_ID, encoded)
                            this.deviceId = encoded
                        }
                    } else {
                        val encoded = DeviceId.migrate(currentDeviceId).encode()
                        accountManager.set(KEY_DEVICE_ID, encoded)
                        this.deviceId = encoded
                    }
                } else {
                    // With no legacy value at all, a brand-new id is created from the context and
                    // stored under the new key.
                    val encoded = DeviceId.create(context).encode()
                    accountManager.set(KEY_DEVICE_ID, encoded)
                    this.deviceId = encoded
                }
            }
        }

        return this.deviceId
            ?: throw IllegalStateException("deviceId is null, check account created, accountManager might be not initialized")
    }
}

/*
 * Caches connection info from ConnectRepository in one shared list. Preloading replaces the list
 * under a mutex on the IO dispatcher. Both readers first wait for any preload job, then fetch
 * under the same mutex only if the list is empty, and read it outside the lock.
 */
package ru.dortavo.smarthome.core.data.connection

import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo

@Singleton
class ConnectionInfoProvider @Inject constructor(
    private val connectRepository: ConnectRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Set by preloadConnectionInfo so that readers running at the same time can join the preload.
     */
    private var getConnectionInfoJob: Job? = null

    private val connectionInfoList = CopyOnWriteArrayList<ConnectionInfo>()

    private val connectionInfoMutex = Mutex()

    suspend fun preloadConnectionInfo() {
        coroutineScope {
            // coroutineScope suspends until this job finishes, so the caller resumes only after
            // the list is refilled.
            getConnectionInfoJob = launch(context = ioDispatcher) {
                connectionInfoMutex.withLock {
                    connectionInfoList.clear()
                    connectionInfoList.addAll(
                        elements = connectRepository.getConnectionInfo()
                    )
                }
            }
        }
    }

    suspend fun getAllConnectionInfo(): List<ConnectionInfo> = withContext(ioDispatcher) {
        getConnectionInfoJob?.join()
        connectionInfoMutex.withLock {
            // If the repository returns nothing, the list stays empty and the next call fetches
            // again.
            if (connectionInfoList.isEmpty()) {
                connectionInfoList.addAll(
                    elements = connectRepository.getConnectionInfo()
                )
            }
        }
        // This returns the shared list itself, not a copy, so a later preload changes its
        // contents.
        connectionInfoList
    }

    suspend fun getDeviceConnectionInfo(deviceType: Int?): ConnectionInfo? = withContext(ioDispatcher) {
        getConnectionInfoJob?.join()
        connectionInfoMutex.withLock {
            if (connectionInfoList.isEmpty()) {
                connectionInfoList.addAll(
                    elements = connectRepository.getConnectionInfo()
                )
            }
        }
        // If several entries share the type, the first one wins.
        connectionInfoList.firstOrNull { it.deviceType == deviceType }
    }
}

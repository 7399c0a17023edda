package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common

import android.Manifest
import android.content.Context
import android.os.Build
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.utils.android.getExternalMoviesDir

class GetStoragePermissionUseCase @Inject constructor(
    private val permissionRequester: PermissionRequester,
    private val applicationContext: Context,
) {

    suspend operator fun invoke(): StoragePermissionResult {
        val storageDirectory = getExternalMoviesDir(applicationContext)
        // The request runs even when no directory was found, because both values are read before
        // the check.
        val isStoragePermissionRequestSuccess = requestStoragePermission()
        return when {
            // An empty directory path counts as denied even if permission was granted, so Granted
            // always carries a non-empty path.
            storageDirectory.isEmpty() || !isStoragePermissionRequestSuccess -> StoragePermissionResult.Denied
            else -> StoragePermissionResult.Granted(storageDirectoryPath = storageDirectory)
        }
    }

    // Scoped storage (API 29+) needs no write permission
    private suspend fun requestStoragePermission(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> true
            else -> permissionRequester.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    sealed class StoragePermissionResult {

        class Granted(
            val storageDirectoryPath: String,
        ) : StoragePermissionResult()

        data object Denied : StoragePermissionResult()
    }
}

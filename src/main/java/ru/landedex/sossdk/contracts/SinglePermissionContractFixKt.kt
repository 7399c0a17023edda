/*
 * Lets callers launch the permission launcher with a plain name and optional ignoreMessage.
 */
@file:JvmName("SinglePermissionContractFixKt")

package ru.landedex.sossdk.contracts

import androidx.activity.result.ActivityResultLauncher

fun ActivityResultLauncher<PermissionIn>.launch(permission: String, ignoreMessage: Boolean = false) {
    this.launch(PermissionIn(permission, ignoreMessage))
}

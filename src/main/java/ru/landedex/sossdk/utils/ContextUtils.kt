/*
 * Helpers that work through the shared Utils.context or a passed Context. They check whether a
 * package is installed, read raw resource text, query content providers for a file's display name
 * or a contact's phone number, record the time of an SMS request, and run a block once on resume.
 * The functions keep no state between them beyond what Settings persists.
 */
package ru.landedex.sossdk.utils

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.OpenableColumns
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.briletec.utils.Utils
import com.briletec.utils.readTextOrNull
import kotlinx.coroutines.launch
import ru.landedex.sossdk.models.Settings

fun isAppInstalled(packageName: String): Boolean {
    try {
        Utils.context.packageManager.getApplicationIcon(packageName)
    } catch (e: Exception) {
        return false
    }
    return true
}

fun rawAsText(id : Int): String {
    val inputStream = Utils.context.resources.openRawResource(id)
    // A null from readTextOrNull throws NullPointerException here instead of being returned.
    return inputStream.readTextOrNull()!!
}

fun Uri.fileName(): String? {
    val cursor = Utils.context.contentResolver.query(this, null, null, null, null) ?: return null
    return cursor.use {
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // Only the first row's display name is read, and use closes the cursor afterwards.
        cursor.moveToFirst()
        cursor.getString(nameIndex)
    }
}

fun saveSendCodeData() {
    Settings(Utils.context).run {
        // Wall-clock milliseconds since the epoch are stored, then persisted by save().
        lastSmsRequestTime = System.currentTimeMillis()
        save()
    }
}

// Runs the block once, the first time the owner reaches the RESUMED state.
fun LifecycleOwner.onResumeOnce(block: suspend (LifecycleOwner) -> Unit) {
    // DESTROYED is the only state below INITIALIZED, so a destroyed owner never gets an observer.
    if (lifecycle.currentState < Lifecycle.State.INITIALIZED) {
        return
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event.targetState == Lifecycle.State.RESUMED) {
                lifecycleScope.launch {
                    block(source)
                }
                // Removing the observer stops later resumes from launching block again; the
                // coroutine runs in this owner's lifecycleScope, so it is cancelled on destroy.
                lifecycle.removeObserver(this)
            }
            if (event.targetState == Lifecycle.State.DESTROYED) {
                lifecycle.removeObserver(this)
            }
        }
    })
}

fun Uri.readPhoneNumber(context: Context): String? {
    // The URI's last path segment is used as the contact ID, so a URI ending in 42 matches Phone
    // rows with CONTACT_ID 42; only the first matching number is returned.
    val cursor = context.contentResolver.query(
        Phone.CONTENT_URI,
        arrayOf(Phone.NUMBER),
        "${Phone.CONTACT_ID} = ?",
        arrayOf(lastPathSegment),
        null
    )?:return null

    return cursor.use {
        if (cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER))
        } else null
    }
}

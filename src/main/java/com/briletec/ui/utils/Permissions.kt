package com.briletec.ui.utils

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

/** A permission to ask for; ignoreMessage skips the rationale step. */
data class PermissionIn(val name: String, val ignoreMessage: Boolean = false)

data class PermissionOut(val name: String, val state: PermissionState)

/** GRANTED; SHOW_MESSAGE: the caller shows its rationale; SHOW_DENIED_MESSAGE: denied for good; NOTHING: no outcome for the caller. */
enum class PermissionState { GRANTED, SHOW_MESSAGE, SHOW_DENIED_MESSAGE, NOTHING }

/** Whether the rationale was due for a permission before it was requested. */
data class PreShouldShowResult(val preShouldShowIsActive: Boolean, val name: String)

/** Shows a new dialog of kind T with args under tag, unless one with that tag is already shown. */
inline fun <reified T : DialogFragment> FragmentActivity.showDialog(args: Bundle, tag: String) =
    showDialog(this, T::class, args, tag)

fun showDialog(activity: FragmentActivity, kind: KClass<out DialogFragment>, args: Bundle, tag: String): Boolean {
    val manager = activity.supportFragmentManager
    if (manager.isStateSaved || manager.findFragmentByTag(tag) != null) return false
    kind.java.getDeclaredConstructor().newInstance().apply { arguments = args }.show(manager, tag)
    return true
}

/** The tag dialogs of this class are shown under. */
fun KClass<*>.buildTag(): String = qualifiedName ?: java.name

/** How many dialogs the activity shows under tag (0 or 1). */
fun android.app.Activity.getDialogCount(tag: String): Int =
    if ((this as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(tag) != null) 1 else 0

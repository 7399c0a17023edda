/*
 * Fluent helpers that fill a fragment's arguments Bundle and return the same fragment, so calls
 * can be chained before the fragment is shown.
 */
package ru.dortavo.smarthome.core.ui.navigation

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun Fragment.withArguments(function: (Bundle) -> Unit): Fragment {
    // Reuses an existing arguments bundle so earlier keys survive; a new Bundle is created and
    // assigned only when none is set.
    val bundle = this.arguments ?: Bundle().also { arguments = it }
    function(bundle)
    return this
}

fun DialogFragment.withArguments(function: (Bundle) -> Unit): DialogFragment {
    val bundle = this.arguments ?: Bundle().also { arguments = it }
    function(bundle)
    return this
}

fun Fragment.withData(parcelable: Parcelable): Fragment {
    return this.apply { this.withArguments { it.putParcelable(Extras.DATA_KEY, parcelable) } }
}

fun Fragment.withId(id: String): Fragment {
    return this.apply { this.withArguments { it.putString(Extras.ID_KEY, id) } }
}

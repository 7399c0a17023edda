package ru.dortavo.smarthome.core.utils.android.arguments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty

/**
 * @Description: Обертка для аргумента фрагмента
 * @see BundleExtractorDelegate
 */
@Suppress("unchecked_cast")
inline fun <reified T : Serializable> Fragment.argument(): ReadWriteProperty<Fragment, T> =
    BundleExtractorDelegate { thisRef: Fragment ->
        val argumentWrapper = thisRef
            .arguments
            ?.get(ArgumentWrapper.BUNDLE_KEY) as? ArgumentWrapper<*>
            ?: throw IllegalArgumentException("Argument wrapper not found")
        // The value is read on first property access and cached, so a missing wrapper or a wrong
        // type throws there, not when the fragment is created.
        argumentWrapper.argument as T
    }

/**
 * Extracts the argument wrapped in [ArgumentWrapper] from the bundle.
 * Throws [IllegalArgumentException] if the bundle holds no wrapper.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Serializable> extractArgumentWrapperFromBundle(bundle: Bundle?): T {
    val argumentWrapper = bundle
        ?.get(ArgumentWrapper.BUNDLE_KEY) as? ArgumentWrapper<*>
        ?: throw IllegalArgumentException("Argument wrapper not found")
    // T is erased here, so a wrapper holding another type passes this cast and fails at the
    // caller's first use.
    return argumentWrapper.argument as T
}

/**
 * Creating a new instance of fragment
 * with arguments that can be of type [ArgumentWrapper]
 */
inline fun <reified F : Fragment, reified A : Serializable> newArgumentableInstance(argument: A): F =
    F::class.java
        .newInstance()
        .also { it.arguments = bundleOf(ArgumentWrapper.BUNDLE_KEY to ArgumentWrapper(argument)) }

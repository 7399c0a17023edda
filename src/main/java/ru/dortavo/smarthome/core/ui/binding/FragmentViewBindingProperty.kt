/*
 * Provides a fragment property delegate that binds a ViewBinding to the fragment's view by calling
 * the binding class's static bind(View) through reflection. getValue reuses the cached binding
 * while it matches the live view, or else creates a new one. Each creation registers a
 * view-lifecycle observer that later clears the cache.
 */
package ru.dortavo.smarthome.core.ui.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

inline fun <reified VB : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, VB> {
    return viewBinding(VB::class.java)
}

fun <VB : ViewBinding> Fragment.viewBinding(viewBindingClass: Class<VB>): ReadOnlyProperty<Fragment, VB> =
    FragmentViewBindingProperty(viewBindingClass)

private class FragmentViewBindingProperty<VB : ViewBinding>(
    viewBindingClass: Class<VB>
) : ReadOnlyProperty<Fragment, VB> {
    // Looked up once per delegate; construction throws NoSuchMethodException if the class has no
    // public bind(View).
    private val bindMethod: Method = viewBindingClass.getMethod(METHOD_BIND, View::class.java)

    private var viewBinding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // Throws IllegalArgumentException off the main thread, so the unsynchronized cache is only
        // touched from one thread.
        require(Looper.getMainLooper() == Looper.myLooper())

        val binding = viewBinding
        if (binding != null) {
            // The cached binding is reused unless the fragment has a different, live view.
            if (isFragmentViewDestroyed(thisRef) || thisRef.view == binding.root) {
                return binding
            }
        }
        return createViewBinding(thisRef)
    }

    private fun isFragmentViewDestroyed(fragment: Fragment): Boolean {
        return fragment.view == null
    }

    private fun createViewBinding(fragment: Fragment): VB {
        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Clearing is posted rather than done inline, so code running later in the same
                // destroy pass can still read the binding.
                Handler(Looper.getMainLooper()).post {
                    viewBinding = null
                }
            }
        })
        @Suppress("UNCHECKED_CAST")
        return (bindMethod.invoke(
            null, fragment.requireView()
        ) as VB).also { viewBinding = it }
    }

    private companion object {
        const val METHOD_BIND = "bind"
    }
}

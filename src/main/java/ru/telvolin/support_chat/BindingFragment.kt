package ru.telvolin.support_chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the chat's screens: the subclass inflates its layout in onCreateView, and [binding]
 * binds that view from onViewCreated until onDestroyView.
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {

    protected abstract val bindingInflater: (View) -> VB

    private var viewBinding: VB? = null

    val binding: VB
        get() = checkNotNull(viewBinding) { "binding used outside the fragment's view lifetime" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding = bindingInflater(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}

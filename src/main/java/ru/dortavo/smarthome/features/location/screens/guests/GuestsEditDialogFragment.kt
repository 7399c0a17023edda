/*
 * Offers rename and delete actions whose taps run callbacks set through with. The callbacks are
 * kept only in this instance's fields, not in arguments or saved state, so with must be called
 * before the taps; a fragment the system recreates starts with both null, and its taps do nothing.
 */
package ru.dortavo.smarthome.features.location.screens.guests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.DialogGuestsEditBinding

class GuestsEditDialogFragment : Fragment() {

    private val viewBinding by viewBinding(DialogGuestsEditBinding::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_guests_edit, container, false)

    private var onRenameClick: (() -> Unit)? = null
    private var onDeleteClick: (() -> Unit)? = null

    /**
     * Returns this so the call chains onto construction.
     */
    fun with(
        onRename: () -> Unit,
        onDelete: () -> Unit
    ): GuestsEditDialogFragment {
        onRenameClick = onRename
        onDeleteClick = onDelete
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe calls make a tap a no-op while its callback is unset.
        viewBinding.tvRenameGuest.setOnSingleClickListener { onRenameClick?.invoke() }
        viewBinding.tvDeleteGuest.setOnSingleClickListener { onDeleteClick?.invoke() }
    }
}

/*
 * Shows a selection list built from parcelable arguments stored under "data". On result it sends
 * the first checked item back through the arguments' result receiver with code 0, then goes back;
 * reset and search input are ignored.
 */
package ru.dortavo.smarthome.core.ui.screens

import android.os.Build
import android.os.Bundle
import android.view.View
import ru.telvolin.design.model.ModalSelection
import ru.telvolin.design.screen.ModalSelectFragment
import ru.dortavo.smarthome.core.utils.android.arguments.buildBundle

class SimpleModalSelectFragment : ModalSelectFragment() {

    /**
     * The typed getParcelable is used from TIRAMISU on and the deprecated one below it; the !!
     * throws if the arguments or their "data" entry are missing.
     */
    private val args: SelectItemScreen.Args by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", SelectItemScreen.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<SelectItemScreen.Args>("data")
            }
        }!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = args.items.map { it.toModalSelectionItem() }
        setupScreen(false, false, items)
    }

    override fun onReset() {}

    override fun onResult(items: List<ModalSelection.Item>) {
        // If no item is checked nothing is sent, but the screen still goes back.
        items.firstOrNull { it.isChecked }?.let {
            args.resultReceiver.send(0, buildBundle { putParcelable("data", it.toSelectableItem()) })
        }
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onSearchTextChanged(text: String) {}
}

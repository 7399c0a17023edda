/*
 * Renders a settings row as a group of radio buttons built from RadioButtonData, with an indented
 * divider between neighbours. A full bind rebuilds every button. When only the checked entry
 * differs, Groupie's payload bind reuses the shown buttons and just moves the check. A tap calls
 * the entry's onRadioClicked with this item. handleCheckChanged can wrap the resulting work: while
 * it runs, any further change is reverted, and if the work throws, the selection rolls back. The
 * index map, the last confirmed index and the enable flag are shared by the bind, listener and
 * handler paths.
 */
package ru.dortavo.smarthome.core.ui.groupie

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.RadioButton
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemSettingsRadioGroupBinding
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.lang.onMain

data class SettingsRadioGroupUI(
    val radioButtonsDataList: List<RadioButtonData>,
) : BindableItem<ItemSettingsRadioGroupBinding>() {

    /**
     * Maps each position in radioButtonsDataList to its view. Dividers are not stored, so the keys
     * run from 0 to lastIndex.
     */
    private val radioButtons = mutableMapOf<Int, RadioButton>()

    /**
     * Last confirmed selection, or -1 when none is checked. Every rollback returns to this index.
     */
    private var previouslyCheckedRadioButtonIndex = -1
    /**
     * False while handleCheckChanged runs. The listener then reverts check changes instead of
     * reporting them.
     */
    private var checkChangeEnabled = true

    data class RadioButtonData(
        val title: String,
        val description: String?,
        val isChecked: Boolean,
        val payload: Any?,
        val onRadioClicked: (SettingsRadioGroupUI, RadioButtonData) -> Unit,
    )

    override fun getLayout() = R.layout.item_settings_radio_group

    override fun initializeViewBinding(view: View) = ItemSettingsRadioGroupBinding.bind(view)

    /**
     * Any two SettingsRadioGroupUI items count as the same row, so a new list updates this row in
     * place rather than replacing it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SettingsRadioGroupUI
    }

    /**
     * Data-class equality compares only radioButtonsDataList, not the view state held in the
     * private fields.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other == this
    }

    /**
     * Compares the first checked entry of each list as whole data objects. Example: the old list
     * checks index 1 and the new one checks index 2, so the payload is returned. If only a title
     * changes while the checked entry stays equal, null leads to a full bind.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        val selectedChanged =
            (newItem as? SettingsRadioGroupUI)?.radioButtonsDataList?.firstOrNull { it.isChecked } != radioButtonsDataList.firstOrNull { it.isChecked }

        return if (selectedChanged) SELECTED_CHANGE_PAYLOAD
        else null
    }

    override fun bind(viewBinding: ItemSettingsRadioGroupBinding, position: Int, payloads: MutableList<Any>) {
        val selectedChanged = payloads.any { payload -> payload == SELECTED_CHANGE_PAYLOAD }

        if (selectedChanged) {
            // A new item takes over the buttons the view already shows, and the listener calls it.
            if (radioButtons.isEmpty()) {
                // filterIsInstance skips the plain divider Views, so index i again names the i-th
                // entry.
                viewBinding.root.children.filterIsInstance<RadioButton>()
                    .forEachIndexed { index, radioButton -> radioButtons[index] = radioButton }
                setOnCheckedChangeListener(viewBinding)
            }
            // An index of -1 unchecks every button.
            checkRadioButton(radioButtonsDataList.indexOfFirst { it.isChecked })
        } else super.bind(viewBinding, position, payloads)
    }

    override fun bind(viewBinding: ItemSettingsRadioGroupBinding, position: Int) {
        // Drops the views and map from any earlier bind so that rebinding does not duplicate
        // buttons.
        radioButtons.clear()
        viewBinding.root.removeAllViews()
        // The loaded choice is the one a refused change goes back to.
        previouslyCheckedRadioButtonIndex = radioButtonsDataList.indexOfFirst { it.isChecked }

        radioButtonsDataList.mapIndexed { index, radioButtonData ->
            createRadioButton(viewBinding.context, radioButtonData).also { radioButton ->
                viewBinding.root.addView(radioButton)

                // No divider follows the last button: three entries give button, divider, button,
                // divider, button.
                if (radioButtonsDataList.lastIndex != index) {
                    createDividerView(viewBinding.context).also { dividerView ->
                        viewBinding.root.addView(dividerView)
                    }
                }

                radioButtons[index] = radioButton
            }
        }

        setOnCheckedChangeListener(viewBinding)
    }

    private fun setOnCheckedChangeListener(viewBinding: ItemSettingsRadioGroupBinding) {
        // The group passes the checked button itself as the first argument.
        viewBinding.root.setOnCheckedChangeListener { radioGroup, radioButtonId ->
            if (checkChangeEnabled) {
                val checkedIndex = radioButtons.entries.indexOfFirst { it.value == radioGroup }
                // When the sender matches no stored button, nothing is reported.
                if (checkedIndex != -1) {
                    val clickedRadioButtonData = radioButtonsDataList[checkedIndex]
                    clickedRadioButtonData.onRadioClicked(this, clickedRadioButtonData)
                }
            } else {
                // Reverts a change made while a request runs. The local copy keeps the target
                // after checkRadioButton overwrites the field.
                val confirmedIndex = previouslyCheckedRadioButtonIndex
                checkRadioButton(confirmedIndex)
                previouslyCheckedRadioButtonIndex = confirmedIndex
            }
        }
    }

    /**
     * On success, calls onSuccess and makes radioButtonData the confirmed choice; indexOf gives -1
     * if the entry is not in this list. On an Exception, rolls the buttons back and calls onError
     * on the main thread. The finally block re-enables changes on both paths.
     */
    suspend fun handleCheckChanged(
        radioButtonData: RadioButtonData,
        action: suspend () -> Unit,
        onSuccess: () -> Unit,
        onError: (ex: Exception) -> Unit,
    ) {
        // Set before action starts, so taps made during the work are reverted by the listener.
        onMain { checkChangeEnabled = false }

        try {
            try {
                action.invoke()

                onSuccess()
                previouslyCheckedRadioButtonIndex = radioButtonsDataList.indexOf(radioButtonData)
            } catch (ex: Exception) {
                onMain {
                    // Restore the last confirmed selection before reporting the error. It stays the
                    // confirmed one: checkRadioButton records the refused button as the previous.
                    val confirmedIndex = previouslyCheckedRadioButtonIndex
                    checkRadioButton(confirmedIndex)
                    previouslyCheckedRadioButtonIndex = confirmedIndex

                    onError(ex)
                }
            }
        } finally {
            onMain { checkChangeEnabled = true }
        }
    }

    private fun createRadioButton(context: Context, radioButtonData: RadioButtonData) =
        RadioButton(context).apply {
            isChecked = radioButtonData.isChecked
            setLabel(radioButtonData.title)
            // A null description becomes an empty caption.
            setCaption(radioButtonData.description ?: "")
        }

    private fun createDividerView(context: Context) = View(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.card_cell_separator))
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 1.fromDpToPx()
        ).apply {
            setMargins(36.fromDpToPx(), 0, 0, 0)
        }
    }

    /**
     * Walks the buttons in insertion order, records the key of any button checked before the
     * change (the last one wins if several are), then checks only index. Example: button 2 is
     * checked and index is 0, so the field becomes 2 and only button 0 stays checked.
     */
    private fun checkRadioButton(index: Int) {
        radioButtons.forEach { radioButtonIndexAndObject ->
            if (radioButtonIndexAndObject.value.isChecked) {
                previouslyCheckedRadioButtonIndex = radioButtonIndexAndObject.key
            }
            radioButtonIndexAndObject.value.isChecked = index == radioButtonIndexAndObject.key
        }
    }

    private companion object {
        /**
         * Compared by equality in the payload bind.
         */
        private const val SELECTED_CHANGE_PAYLOAD = "SELECTED_CHANGE_PAYLOAD"
    }
}

/*
 * Builds a cell row with a checkbox on its right side that can be swapped for a progress spinner
 * while work is pending. initView adds a LinearLayout container to the cell's rightBlock and
 * inflates the checkbox layout into it. It also wires a click area that optionally flips the check
 * and then reports a SwitchState to the registered callback. The checked and in-progress flags are
 * saved into SavedState and restored through the same setters, so a restored in-progress state
 * shows the spinner again.
 */
package ru.dortavo.smarthome.core.ui.kit.mtscellcheckboxprogress

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import ru.telvolin.design.cells.MTSCell
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.LayoutCheckboxWithProgressBinding
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.utils.android.getContext

class MtsCellCheckboxWithProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MTSCell(context, attrs, defStyle) {

    /**
     * Assigned only in initView, and reading it earlier throws
     * UninitializedPropertyAccessException, which also applies to the accessors and setters below.
     */
    lateinit var checkboxBinding: LayoutCheckboxWithProgressBinding

    /**
     * Only a real change reaches updateCheckboxProgress, so repeating the same value does no view
     * work.
     */
    var isCheckboxInProgress = false
        set(value) {
            if (field != value) {
                field = value
                updateCheckboxProgress(value)
            }
        }

    /**
     * When false, a tap only reports the current state, and the owner must change
     * isCheckboxChecked itself.
     */
    var shouldToggleOnClick = false

    val checkboxView: CheckBox
        get() = checkboxBinding.cbWithProgress

    val checkboxProgress: ProgressBar
        get() = checkboxBinding.pbCheckboxWithProgress

    var isCheckboxChecked: Boolean
        get() = checkboxView.isChecked
        set(value) {
            if (checkboxView.isChecked != value) {
                updateCheckState(value)
            }
        }

    /**
     * Used only as the id given to the container created in initView.
     */
    private val rightBlockRootId: Int
        get() = R.id.smart_home_cell_switch_with_progress_right_block_root

    private var onCheckboxClick: (SwitchState) -> Unit = { }

    override fun initView() {
        super.initView()
        val rightBlockRootViewGroup = LinearLayout(binding.getContext()).apply {
            id = rightBlockRootId
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding.rightBlock.addView(rightBlockRootViewGroup)
        checkboxBinding =
            LayoutCheckboxWithProgressBinding.inflate(LayoutInflater.from(context), rightBlockRootViewGroup, true)

        // The check is flipped before the callback runs, so the reported SwitchState carries the
        // new checked value, and isEnabled is always reported as true.
        checkboxBinding.vCheckboxClickArea.setOnSingleClickListener {
            if (shouldToggleOnClick) {
                isCheckboxChecked = !isCheckboxChecked
            }
            onCheckboxClick.invoke(SwitchState(isCheckboxInProgress, isEnabled = true, isChecked = isCheckboxChecked))
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(isCheckboxChecked, isCheckboxInProgress, superState = super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is SavedState) {
            super.onRestoreInstanceState(savedState.superState)
            // The superclass state is restored first, then the two flags are applied through their
            // setters.
            isCheckboxChecked = savedState.isChecked
            isCheckboxInProgress = savedState.isInProgress
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    fun setOnCheckboxClickListener(onClick: (SwitchState) -> Unit) {
        onCheckboxClick = onClick
    }

    /**
     * With isForced the value is written to the CheckBox again even when the setter skipped it
     * because the value already matched.
     */
    fun toggle(isChecked: Boolean, isForced: Boolean = false) {
        isCheckboxChecked = isChecked
        if (isForced) {
            updateCheckState(isChecked)
        }
    }

    private fun updateCheckState(isChecked: Boolean) {
        checkboxView.isChecked = isChecked
    }

    private fun updateCheckboxProgress(isInProgress: Boolean) {
        checkboxProgress.isVisible = isInProgress
        checkboxView.isVisible = !isInProgress
        // The click area's clickable flag is cleared while the spinner is shown and set again when
        // it hides.
        checkboxBinding.vCheckboxClickArea.isClickable = !isInProgress
    }

    private data class SavedState(
        val isChecked: Boolean,
        val isInProgress: Boolean,
        val superState: Parcelable?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Booleans are written as 1 or 0, and createFromParcel must read them back in this
            // same order: checked, in progress, then superState.
            dest.writeInt(if (isChecked) 1 else 0)
            dest.writeInt(if (isInProgress) 1 else 0)
            dest.writeParcelable(superState, flags)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(
                    isChecked = parcel.readInt() != 0,
                    isInProgress = parcel.readInt() != 0,
                    superState = parcel.readParcelable(SavedState::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}

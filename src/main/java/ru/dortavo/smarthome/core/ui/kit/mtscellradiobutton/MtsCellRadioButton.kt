/*
 * Adds a radio button to the right side of a cell and keeps its checked state across view-state
 * saving. initView puts a LinearLayout with a fixed id into the inherited right block, then
 * inflates the radio-button layout into it. Nothing should touch radioButton before initView,
 * because its binding is lateinit. isChecked reads and writes through to the button. SavedState
 * wraps the superclass state so the flag comes back after restoration.
 */
package ru.dortavo.smarthome.core.ui.kit.mtscellradiobutton

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.cells.MTSCell
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.LayoutRadioButtonBinding
import ru.dortavo.smarthome.core.utils.android.context

class MtsCellRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    private val rightBlockRootId: Int
        @IdRes
        get() = R.id.smart_home_cell_radio_button_right_block_root

    private lateinit var radioButtonBinding: LayoutRadioButtonBinding

    val radioButton: RadioButton
        get() = radioButtonBinding.root

    override fun initView() {
        super.initView()
        // Fills the whole right block so the inflated radio button has a full-size container.
        val rightBlockRoot = LinearLayout(binding.context).apply {
            id = rightBlockRootId
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
        binding.rightBlock.addView(rightBlockRoot)

        // The binding's root is the RadioButton that radioButton returns.
        radioButtonBinding = LayoutRadioButtonBinding.inflate(LayoutInflater.from(context), rightBlockRoot, true)
    }

    var isChecked: Boolean
        get() = radioButton.isChecked
        set(value) {
            // Writes to the button only when the value actually changes.
            if (radioButton.isChecked != value) {
                radioButton.isChecked = value
            }
        }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(isChecked, super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        // Only this class's SavedState is unwrapped; any other state goes to the superclass
        // unchanged.
        if (savedState is SavedState) {
            super.onRestoreInstanceState(savedState.superState)

            // Set after the superclass restore, so this value is the one that remains.
            isChecked = savedState.isChecked
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    private data class SavedState(
        val isChecked: Boolean,
        val superState: Parcelable? = null,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Stores the flag as 1 or 0. The write order, int then parcelable, must match the read
            // order in createFromParcel.
            dest.writeInt(if (isChecked) 1 else 0)
            dest.writeParcelable(superState, flags)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                // Any non-zero int reads back as true; the superclass state is loaded with
                // SavedState's class loader.
                return SavedState(parcel.readInt() != 0, parcel.readParcelable(SavedState::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}

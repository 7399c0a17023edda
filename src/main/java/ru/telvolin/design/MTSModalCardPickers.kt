package ru.telvolin.design

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import ru.telvolin.design.model.DatePickerModel
import ru.telvolin.design.viewmodels.BaseMTSModalCardViewModel

/** Primary button of [DatePickerMTSModalCard]: the date picked, the month as a name and as 1..12. */
interface DatePickerPrimaryButtonClickListener {
    fun onPrimaryButtonClick(day: Int, month: String, monthNumber: Int, year: Int)
}

/** Each date the user scrolls to on [DatePickerMTSModalCard]. */
interface DatePickerSelectionListener {
    fun onSelected(date: DatePickerModel)
}

/** Primary button of [TimePickerMTSModalCard]: the time picked. */
interface TimePickerPrimaryButtonClickListener {
    fun onPrimaryButtonClick(hour: Int, minute: Int)
}

/** Each time the user scrolls to on [TimePickerMTSModalCard]. */
interface TimePickerSelectionListener {
    fun onSelected(hour: Int, minute: Int)
}

/** Sets the card's background; null keeps the layout's own. */
internal fun BaseMTSModalCard.setBackground(background: Drawable?) {
    background?.let { rootLayout?.background = it }
}

/** The saved title (after recreation) or [text]; an empty title hides the view. */
internal fun BaseMTSModalCard.setTitle(viewModel: BaseMTSModalCardViewModel, text: String) {
    val value = viewModel.title ?: text
    title?.text = value
    title?.isVisible = value.isNotEmpty()
}

/** The saved primary text (after recreation) or [text]; an empty text hides the button. */
internal fun BaseMTSModalCard.setPrimaryButton(viewModel: BaseMTSModalCardViewModel, text: String) {
    val value = viewModel.primaryText ?: text
    primaryButton?.text = value
    primaryButton?.isVisible = value.isNotEmpty()
}

/** The saved cancel text (after recreation) or [text]; an empty text hides the button. */
internal fun BaseMTSModalCard.setCancelButton(viewModel: BaseMTSModalCardViewModel, text: String) {
    val value = viewModel.cancelText ?: text
    cancelButton?.text = value
    cancelButton?.isVisible = value.isNotEmpty()
}

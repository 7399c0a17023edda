/*
 * Shows a time picker inside a modal card with a title, a primary button and a cancel button, and
 * reports the picked time and button clicks. onCreateView inflates the layout and hands its views
 * to BaseMTSModalCard, then onViewCreated fills the texts and wires the listeners. A fresh
 * instance reports through the constructor callbacks, while an instance rebuilt from saved state
 * reports through LiveData that callers observe. onSaveInstanceState copies the texts and the
 * current time into a ViewModel, which outlives recreation and seeds the picker again.
 */
package ru.telvolin.design

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.modalcard.databinding.FragmentMtsModalCardTimePickerBinding
import ru.telvolin.design.model.TimePickerLiveDataModel
import ru.telvolin.design.viewmodels.TimePickerMTSModalCardViewModel
import ru.telvolin.design.wheel.picker.date.DateUtils
import ru.telvolin.design.wheel.picker.time.TimePicker

/**
 * Every callback is optional, and hour and minute default to the current time from DateUtils.
 */
class TimePickerMTSModalCard(
    private val titleText: String = "",
    private val hour: Int = DateUtils.getCurrentHour(),
    private val minute: Int = DateUtils.getCurrentMinute(),
    private val primaryButtonText: String = "",
    private val cancelButtonText: String = "",
    private val background: Drawable? = null,
    private val primaryButtonClickListener: TimePickerPrimaryButtonClickListener? = null,
    private val cancelButtonClickListener: View.OnClickListener? = null,
    private val selectionListener: TimePickerSelectionListener? = null,
    private val cancelAction: () -> Unit = {}
) : BaseMTSModalCard() {
    // Set in onCreateView, so it must not be read before the view exists.
    private lateinit var binding: FragmentMtsModalCardTimePickerBinding
    // Set in onViewCreated, and onSaveInstanceState reads it, so saving before that point would
    // throw.
    private lateinit var viewModel: TimePickerMTSModalCardViewModel
    var picker: TimePicker? = null
    // Kept as a field because onCancel has no access to the Bundle.
    private var restoredFromState = false
    // Carries the picked hour and minute from a primary click on a restored instance.
    val primaryTimeButtonLiveData = MutableLiveData<TimePickerLiveDataModel>()
    // Carries each picker selection on a restored instance.
    val selectionLiveData = MutableLiveData<TimePickerLiveDataModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMtsModalCardTimePickerBinding.inflate(inflater, container, false)
        // The base class receives these views here, before onViewCreated runs.
        super.title = binding.mtsModalCardTitle
        super.primaryButton = binding.mtsModalCardPrimaryButton
        super.cancelButton = binding.mtsModalCardCancelButton
        this.picker = binding.mtsModalCardTimePicker
        super.rootLayout = binding.mtsRootLayout
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoredFromState = savedInstanceState != null
        // The ViewModel is scoped to this fragment and survives a configuration change, which is
        // what lets a recreated card read the values saved below.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TimePickerMTSModalCardViewModel::class.java]
        with(binding) {
            setBackground(this@TimePickerMTSModalCard.background)
            setTitle(viewModel, titleText)
            setPrimaryButton(viewModel, primaryButtonText)
            setCancelButton(viewModel, cancelButtonText)
            // After recreation the listeners are gone, so results are delivered through LiveData
            mtsModalCardPrimaryButton.setOnSingleClickListener {
                // The lambda captures savedInstanceState, so the branch is fixed when the view is
                // created.
                if (savedInstanceState != null) {
                    primaryTimeButtonLiveData.postValue(TimePickerLiveDataModel(mtsModalCardTimePicker.hour, mtsModalCardTimePicker.minute))
                    return@setOnSingleClickListener
                }
                primaryButtonClickListener?.onPrimaryButtonClick(mtsModalCardTimePicker.hour, mtsModalCardTimePicker.minute)
            }
            // On first creation pickerHour and pickerMinute are null, so the constructor time is
            // used; after recreation the saved time, e.g. 14:30, wins.
            mtsModalCardTimePicker.setTime(viewModel.pickerHour ?: this@TimePickerMTSModalCard.hour, viewModel.pickerMinute ?: this@TimePickerMTSModalCard.minute)
            mtsModalCardTimePicker.setTimeSelectListener(object : TimePicker.TimeSelectListener {
                override fun onTimeSelected(hour: Int, minute: Int) {
                    // This follows the same split as the primary button, keyed on whether the view
                    // was restored.
                    if (savedInstanceState != null) {
                        selectionLiveData.postValue(TimePickerLiveDataModel(hour, minute))
                        return
                    }
                    selectionListener?.onSelected(hour, minute)
                }
            })
            // On a restored instance the cancel click posts to cancelButtonLiveData, and the return skips
            // attaching the constructor listener.
            if (savedInstanceState != null) {
                mtsModalCardCancelButton.setOnSingleClickListener {
                    cancelButtonLiveData.postValue(it)
                }
                return
            }
            // A fresh instance attaches the caller's listener, which may be null.
            mtsModalCardCancelButton.setOnSingleClickListener(cancelButtonClickListener)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null title means nothing has been saved yet, so only the first save copies the texts.
        // The picker time is copied on every save.
        if (viewModel.title == null) {
            viewModel.title = titleText
            viewModel.primaryText = primaryButtonText
            viewModel.cancelText = cancelButtonText
        }
        // Saving on every call keeps the latest scrolled time, not the one first shown.
        viewModel.pickerHour = binding.mtsModalCardTimePicker.hour
        viewModel.pickerMinute = binding.mtsModalCardTimePicker.minute
        super.onSaveInstanceState(outState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // An instance not restored from saved state runs the constructor lambda. Otherwise the
        // action is read from cancelActionLiveData, which may hold nothing.
        if (!restoredFromState) {
            cancelAction.invoke()
        } else {
            cancelActionLiveData.value?.invoke()
        }
        // The cancel callback runs before the base class handles the cancel.
        super.onCancel(dialog)
    }
}

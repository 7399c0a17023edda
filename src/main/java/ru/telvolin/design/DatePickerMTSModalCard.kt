/*
 * Shows a modal card with a wheel date picker bounded by a minimum and maximum date, and reports
 * the primary button click, each date selection and a cancel. Texts, bounds, the initial date and
 * the listeners come from the constructor. On the first save they are copied into a ViewModel, so
 * a recreated instance, built with default arguments, reads them back from there. Each event path
 * checks whether the view was restored from saved state. A fresh instance calls the constructor
 * listeners, while a recreated one posts to LiveData fields that callers observe instead.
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
import ru.telvolin.design.modalcard.databinding.FragmentMtsModalCardDatePickerBinding
import ru.telvolin.design.model.DatePickerLiveDataModel
import ru.telvolin.design.model.DatePickerModel
import ru.telvolin.design.viewmodels.DatePickerMTSModalCardViewModel
import ru.telvolin.design.wheel.picker.date.DateMonth
import ru.telvolin.design.wheel.picker.date.DatePicker
import ru.telvolin.design.wheel.picker.date.DateUtils

/**
 * Every parameter has a default, so the class can also be built with no arguments, which is how a
 * recreated instance is made.
 */
class DatePickerMTSModalCard(
    private val titleText: String = "",
    private val primaryButtonText: String = "",
    private val cancelButtonText: String = "",
    private val minDate: DatePickerModel = DatePickerModel(
        day = 1,
        month = DateMonth.JANUARY,
        year = 1900
    ),
    private val maxDate: DatePickerModel = DatePickerModel(
        day = 31,
        month = DateMonth.DECEMBER,
        year = 2100
    ),
    private val selectedDate: DatePickerModel? = null,
    private val background: Drawable? = null,
    private val primaryButtonClickListener: DatePickerPrimaryButtonClickListener? = null,
    private val cancelButtonClickListener: View.OnClickListener? = null,
    internal val selectionListener: DatePickerSelectionListener? = null,
    private val cancelAction: () -> Unit = {}
) : BaseMTSModalCard() {

    // Assigned in onCreateView, so it must not be read before the view exists, for example in an
    // early onSaveInstanceState.
    private lateinit var binding: FragmentMtsModalCardDatePickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMtsModalCardDatePickerBinding.inflate(inflater, container, false)
        // The inflated views are stored in inherited fields; datePicker is this class's own public
        // handle to the same picker.
        title = binding.mtsModalCardTitle
        primaryButton = binding.mtsModalCardPrimaryButton
        cancelButton = binding.mtsModalCardCancelButton
        datePicker = binding.mtsModalCardDatePicker
        rootLayout = binding.mtsRootLayout
        return binding.root
    }

    private lateinit var viewModel: DatePickerMTSModalCardViewModel

    // Only onCancel reads this; the other recreation checks use savedInstanceState directly.
    private var isRecreated = false

    var datePicker: DatePicker? = null

    // Callers observe these after recreation, because the constructor listeners are then null.
    val primaryDateButtonLiveData = MutableLiveData<DatePickerLiveDataModel>()
    val selectionLiveData = MutableLiveData<DatePickerModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment-scoped ViewModel outlives configuration changes, which is what lets the
        // saved constructor values reach the recreated instance.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(DatePickerMTSModalCardViewModel::class.java)
        isRecreated = savedInstanceState != null

        with(binding) {

            setBackground(this@DatePickerMTSModalCard.background)
            setTitle(viewModel, titleText)
            setPrimaryButton(viewModel, primaryButtonText)
            setCancelButton(viewModel, cancelButtonText)

            mtsModalCardPrimaryButton.setOnSingleClickListener {
                if (savedInstanceState != null) {
                    // The numeric month is the DateMonth ordinal plus one, so ordinal 2 is
                    // reported as 3; postValue delivers later on the main thread and keeps only
                    // the last value if several arrive first.
                    primaryDateButtonLiveData.postValue(
                        DatePickerLiveDataModel(
                            mtsModalCardDatePicker.getDay(),
                            DateUtils.getMonthName(mtsModalCardDatePicker.getMonth()),
                            mtsModalCardDatePicker.getMonth().ordinal + 1,
                            mtsModalCardDatePicker.getYear()
                        )
                    )
                } else {
                    primaryButtonClickListener?.onPrimaryButtonClick(
                        mtsModalCardDatePicker.getDay(),
                        DateUtils.getMonthName(mtsModalCardDatePicker.getMonth()),
                        mtsModalCardDatePicker.getMonth().ordinal + 1,
                        mtsModalCardDatePicker.getYear()
                    )
                }
            }

            mtsModalCardDatePicker.setDataSelectListener(object :
                DatePicker.DataSelectListener {
                override fun onDateSelected(date: Long, day: Int, month: Int, year: Int) {
                    // The model is built from the picker's current getters, and the callback's own
                    // day, month and year arguments are ignored.
                    val selectedDate = DatePickerModel(
                        mtsModalCardDatePicker.getDay(),
                        mtsModalCardDatePicker.getMonth(),
                        mtsModalCardDatePicker.getYear()
                    )
                    if (savedInstanceState != null) {
                        selectionLiveData.postValue(selectedDate)
                    } else {
                        selectionListener?.onSelected(selectedDate)
                    }
                }
            })

            // The ViewModel fields are null until onSaveInstanceState has run, so a first creation
            // uses the constructor values and a recreated one uses the saved ones.
            val pickerMinDate = viewModel.pickerMinDate ?: minDate
            val pickerMaxDate = viewModel.pickerMaxDate ?: maxDate
            val pickerSelectedDate = viewModel.pickerSelectedDate ?: selectedDate

            // If min year exceeds max year, neither year limit is set and the picker keeps its own
            // range, but the month and day limits below are still applied.
            if (pickerMinDate.year <= pickerMaxDate.year) {
                mtsModalCardDatePicker.setMinYear(pickerMinDate.year)
                mtsModalCardDatePicker.setMaxYear(pickerMaxDate.year)
            }

            pickerMinDate.month?.let { mtsModalCardDatePicker.setMinMonth(it) }
            pickerMaxDate.month?.let { mtsModalCardDatePicker.setMaxMonth(it) }

            // A day of zero or less means unset, so, for example, day 0 leaves the picker's
            // minimum day unchanged.
            if (pickerMinDate.day > 0) {
                mtsModalCardDatePicker.setMinDay(pickerMinDate.day)
            }

            if (pickerMaxDate.day > 0) {
                mtsModalCardDatePicker.setMaxDay(pickerMaxDate.day)
            }

            // With bounds 1900 to 2100, a selected year of 2150 is skipped, yet its month and
            // positive day are still selected.
            if (pickerSelectedDate != null) {
                if (pickerSelectedDate.year > 0 &&
                    pickerMinDate.year <= pickerSelectedDate.year &&
                    pickerSelectedDate.year <= pickerMaxDate.year
                ) {
                    mtsModalCardDatePicker.setSelectedYear(pickerSelectedDate.year)
                }
                pickerSelectedDate.month?.let { mtsModalCardDatePicker.setSelectedMonth(it) }
                if (pickerSelectedDate.day > 0) {
                    mtsModalCardDatePicker.setSelectedDay(pickerSelectedDate.day)
                }
            }

            // After recreation cancelButtonClickListener is null, so the click is reported on
            // cancelButtonLiveData.
            if (savedInstanceState != null) {
                mtsModalCardCancelButton.setOnSingleClickListener {
                    cancelButtonLiveData.postValue(it)
                }
            } else {
                mtsModalCardCancelButton.setOnSingleClickListener(
                    cancelButtonClickListener
                )
            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The constructor values are stored only once. A later save on a recreated instance would
        // otherwise overwrite them with constructor defaults. The selected date is read from the
        // picker on every save.
        if (viewModel.title == null) {
            with(viewModel) {
                title = titleText
                primaryText = primaryButtonText
                cancelText = cancelButtonText
                pickerMinDate = minDate
                pickerMaxDate = maxDate
            }

        }
        // Reading the picker on every save means a recreated card reopens on the last scrolled
        // date, which takes precedence over the constructor's selectedDate.
        viewModel.pickerSelectedDate = with(binding) {
            DatePickerModel(
                mtsModalCardDatePicker.getDay(),
                mtsModalCardDatePicker.getMonth(),
                mtsModalCardDatePicker.getYear()
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // An instance that was not recreated still holds the constructor's cancelAction, so that
        // is the one to run.
        if (!isRecreated) {
            cancelAction()
        } else {
            (cancelActionLiveData.value as (() -> Unit)?)?.invoke()
        }
        super.onCancel(dialog)
    }
}

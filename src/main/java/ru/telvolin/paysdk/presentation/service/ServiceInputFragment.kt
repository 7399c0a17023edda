/*
 * Finds services for a phone number or bill account as it is typed. Each edit runs onInput, which
 * makes a requisite (an MSISDN for phones, digits only for bills) only from valid text. A changed
 * requisite cancels the previous lookup and starts one keyed "phone" or "bill". The reply is
 * stored in the use case. A single service is selected at once; otherwise the services fill the
 * list for the user. select saves the chosen service with the current requisite and opens the pay
 * screen. The two subclasses below supply only the layout, mode, title and view ids.
 */
package ru.telvolin.paysdk.presentation.service

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.getMSISDNPhoneNumber
import ru.telvolin.paysdk.ext.isValidPhone
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.service.adapters.ServiceItemAdapter
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * Ввод реквизита услуги (номера телефона или лицевого счёта): для полного и верного реквизита
 * находятся услуги; единственная выбирается сразу, из нескольких выбирает пользователь. Выбранная
 * услуга ведёт на экран оплаты.
 */
internal abstract class ServiceInputFragment(
    @LayoutRes layout: Int,
    private val isPhone: Boolean,
    @StringRes private val title: Int,
    @IdRes private val inputId: Int,
    @IdRes private val recyclerId: Int,
) : PaySdkBaseFragment(layout) {

    /**
     * Holds at most one lookup at a time: onInput clears it before adding a new one.
     */
    private val disposables = CompositeDisposable()
    /**
     * Lazy, so MTSPaySdk.instance is read on first use rather than when the fragment is
     * constructed.
     */
    private val useCase: SimpleServicesUseCase by lazy {
        SimpleServicesUseCaseImpl(MTSPaySdk.instance.paySdkCoreApi, MTSPaySdk.instance.shareDateRepository)
    }
    private val adapter = ServiceItemAdapter { select(it) }
    private lateinit var input: EditText
    private lateinit var progressBar: ProgressBar
    /**
     * The requisite of the last lookup started; null when the input is invalid or the last lookup
     * failed. It stops repeat requests and gives select the value to save.
     */
    private var requisite: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        val titleView: PaySdkUIKitViewTitle = view.findViewById(R.id.paySdkRefillUiTitle)
        val recycler: RecyclerView = view.findViewById(recyclerId)
        input = view.findViewById(inputId)
        progressBar = view.findViewById(R.id.paySdkRefillProgressBar)
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(title))
        titleView.setOnBackPressed { onBackPressed() }
        titleView.setOnClosePressed {
            MTSPaySdk.instance.getMetricPushUseCase().pushUserCloseRequisiteSelectionScreen()
            requireActivity().finish()
        }
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        // Phone mode opens the phone keypad; bill mode a plain number keypad.
        input.inputType = if (isPhone) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_NUMBER
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = onInput(s?.toString().orEmpty())
        })
        val preset = if (isPhone) useCase.getPresettedPhone() else useCase.getPresettedBill()
        // setText fires the watcher, so a preset value starts a lookup just as typed text would;
        // an empty preset leaves the field untouched.
        if (preset.isNotEmpty()) input.setText(preset)
    }

    private fun onInput(text: String) {
        // Phone text becomes an MSISDN only if isValidPhone accepts it. Bill text is cut to digits
        // first, so "12-34 56" is checked as "123456". Invalid input gives null.
        val value = if (isPhone) text.takeIf { it.isValidPhone() }?.getMSISDNPhoneNumber() else text.filter { it.isDigit() }.takeIf { useCase.isBillValid(it) }
        // Any earlier lookup error goes away as soon as the text changes.
        input.error = null
        // Edits that give the same value, such as adding a dash to a bill number, or two invalid
        // texts in a row (null == null), do not clear the list or query again.
        if (value == requisite) return
        adapter.setItems(emptyList())
        requisite = value
        // Cancels the lookup for the old value, so a late reply cannot fill the list for text no
        // longer shown.
        disposables.clear()
        // Invalid input leaves an empty list and no request.
        if (value == null) return
        disposables.add(
            useCase.getSimpleServices(mapOf((if (isPhone) "phone" else "bill") to value, "scenario" to ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progressBar.isVisible = true }
                .doFinally { progressBar.isVisible = false }
                .paySdkSubscribeEx(
                    { services ->
                        useCase.setServices(services)
                        // singleOrNull is non-null only for exactly one service, which is selected
                        // and leads straight on. Zero services give an empty list; two or more are
                        // shown for the user to pick.
                        services.services.singleOrNull()?.let { select(it) } ?: adapter.setItems(services.services)
                    },
                    {
                        // Cleared so that editing back to the same text is not skipped by the
                        // equality check and tries again.
                        requisite = null
                        input.error = it.payError.getErrorMessage()
                    },
                )
        )
    }

    private fun select(service: SimpleServiceParams) {
        // A tap with no current requisite does nothing.
        val value = requisite ?: return
        if (isPhone) {
            useCase.setChoosedPhoneService(service, value, service.name, service.imageUrl, true)
        } else {
            useCase.setChoosedBillService(service, value, service.name, service.imageUrl, true)
        }
        // Opened only after the choice is saved, so the pay screen finds it.
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    override fun onDestroyView() {
        // A lookup cut off by the view going away would otherwise leave requisite set, and the
        // recreated view's preset would be skipped as unchanged and never queried.
        if (progressBar.isVisible) requisite = null
        disposables.clear()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // Clears the service data before going back, so the service choice starts fresh.
        useCase.cleanServiceParams()
        MTSPaySdk.instance.navigationRouter.showServiceRootFragment()
    }
}

/** Экран ввода номера телефона. */
internal class ServicePhoneFragment : ServiceInputFragment(
    R.layout.pay_sdk_refill_fragment_simple_phone, isPhone = true, title = R.string.pay_sdk_mts_pay_fragment_phone_title,
    inputId = R.id.paySdkMtsPayPhoneInput, recyclerId = R.id.paySdkRefillUiSimplePhoneRecycler,
)

/** Экран ввода номера лицевого счёта. */
internal class ServiceBillFragment : ServiceInputFragment(
    R.layout.pay_sdk_refill_fragment_simple_bill, isPhone = false, title = R.string.pay_sdk_mts_pay_fragment_bill_title,
    inputId = R.id.paySdkRefillUiBillEditText, recyclerId = R.id.paySdkRefillUiSimpleBillRecycler,
)

/*
 * Shows the list of available payment tools and sends the user's choice to a view model. The
 * fragment observes that view model and finishes the hosting activity when it is told to close.
 * The view model is created in onCreate and tied to the fragment's lifecycle. The views, adapter
 * and observers are set up in onViewCreated, and onStart is called on the view model on every
 * resume. In the mini widget scenario the back button is hidden and only a plain title is shown;
 * every other scenario shows a back arrow and the back button.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.contracts.MTSPayResultType
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.paymenttools.adapters.PaymentToolsAdapter
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleText
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow
import ru.telvolin.paysdkuikit.title.PaySdkUiKitViewTitleType

/**
 * Фрагмент с платежными средствами
 */
class PaymentToolsFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_payment_tools){

    /**
     * Falls back to DYNAMIC when the SDK has no screen mode set.
     */
    override fun screenMode(): MTSPayScreenMode {
        return MTSPaySdk.getScreenMode() ?: MTSPayScreenMode.DYNAMIC
    }

    private lateinit var viewModel: PaymentToolsFragmentViewModel

    /**
     * Адаптер для платежных средств
     */
    private lateinit var adapterPaymentTools: PaymentToolsAdapter


    /**
     * Заголовок
     */
    private lateinit var titleView: PaySdkUIKitViewTitle

    /**
     * Recycler с возможными способами оплаты
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Кнока "Назад"
     */
    private lateinit var buttonBack: PaySdkUiKitButton

    companion object {
        const val TAG_PAY_SDK_FRAGMENT_PAYMENT_TOOLS = "PaymentToolsFragment"

        @JvmStatic
        fun newInstance(): Fragment {
            return PaymentToolsFragment()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is keyed by the implementation class, so the same instance comes back while
        // the fragment's view model store lives, for example across configuration changes.
        viewModel = ViewModelProvider(
                this,
                PaymentToolsViewModelInjection.provideViewModelFactory()
        )[PaymentToolsFragmentViewModelImpl::class.java]
        // The cast is needed because the field is typed as the interface, which declares no
        // lifecycle methods; the implementation gets lifecycle callbacks through this observer.
        lifecycle.addObserver(viewModel as PaymentToolsFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        recyclerView = view.findViewById(R.id.paySdkMtsPayRecyclerPaymentTools)
        buttonBack = view.findViewById(R.id.paySdkMtsPayBack)
        // The adapter and every lateinit view must be assigned before initObservers, because the
        // observer callbacks use them.
        recyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
        )
        // The click lambda passes the item position, which the view model treats as the selected
        // payment tool.
        adapterPaymentTools = PaymentToolsAdapter(
                onPaymentToolClick = {
                    viewModel.setCurrentPaymentTool(it)
                }
        )
        recyclerView.adapter = adapterPaymentTools
        initObservers()
        initButtons()
    }


    private fun initButtons() {
        buttonBack.setOnSingleClickListener {
            viewModel.onButtonBackPressed()
        }
    }

    /**
     * Подписки
     */
    private fun initObservers() {

        observe(viewModel.paymentTools) {
            adapterPaymentTools.setItems(it.paymentTools)
        }

        observe(viewModel.scenarioType) {
            initTitle(it)
        }

        // The emitted Boolean is not checked, so any value closes the activity with a mini widget
        // action result.
        observe(viewModel.miniwidgetPaymentToolChanged) {
            /**
             * Закрываем экран и возвращаем результат
             */
            requireActivity().apply {
                val intent = Intent().also {
                    it.putExtra("paySdkResultMessage", MTSPayResultMessage(MTSPayResultType.PAY_MINI_WIDGET_ACTION))
                }
                // The result goes back under the extra key paySdkResultMessage with result code
                // 399, and the same pair is used for the close message below.
                setResult(399, intent)
            }.finish()
        }

        observe(viewModel.onClose) { message ->
            requireActivity().apply {
                val intent = Intent().also {
                    // The message can be null, because onClose is declared as LiveData of a
                    // nullable message.
                    it.putExtra("paySdkResultMessage", message)
                }
                setResult(399, intent)
            }.finish()
        }

    }

    /**
     * Признак типа сценария у виджета шапки (заголовка)
     */
    private fun initTitle(paymentScenarioType: PaymentScenarioType) {
        val paySdkUiKitViewTitleType: PaySdkUiKitViewTitleType = when (paymentScenarioType) {
            PaymentScenarioType.MINI_WIDGET -> {
                buttonBack.visibility = View.GONE
                PaySdkUiKitTitleText(R.string.pay_sdk_mts_pay_fragment_title_payment_tools)
            }
            else -> {
                buttonBack.visibility = View.VISIBLE
                PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_fragment_title_payment_tools)
            }
        }

        titleView.setTitleType(paySdkUiKitViewTitleType)
        // The title's back arrow uses the same view model handler as the system Back key.
        titleView.setOnBackPressed { viewModel.onBackPressed() }
        titleView.setOnClosePressed {
            // The activity is finished right after the view model is notified, and no result is
            // set here.
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    /**
     * Обрабатываем нажание системной кнопки Back
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only the first, so the view model restarts its work whenever
        // the screen comes back to the foreground.
        viewModel.onStart()
    }

}

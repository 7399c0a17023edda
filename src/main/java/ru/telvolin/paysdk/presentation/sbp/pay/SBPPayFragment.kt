/*
 * Lists the banks that support SBP and opens the chosen one. The list is loaded when the view is
 * created, and again from the empty view's retry button. The full result is kept in `banks`, and
 * on every search edit that list is filtered into the adapter. A tap records the bank name and
 * whether its app could be started in the shared data, then always moves to the status screen,
 * which reads those fields. Every subscription goes into one CompositeDisposable, which is cleared
 * with the view.
 */
package ru.telvolin.paysdk.presentation.sbp.pay

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.ext.buildImageUrl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * Оплата по СБП: список банков, поддерживающих СБП, с поиском по названию. Выбранный банк
 * открывается в своём приложении (если оно установлено), а экран статуса ждёт результат платежа.
 */
internal class SBPPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_sbp_pay) {

    /**
     * Holds the bank-list request so it can be cancelled in onDestroyView; clear() keeps the
     * container usable if the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created with the fragment, not the view, so the same adapter is attached again to a
     * recreated RecyclerView.
     */
    private val adapter = BanksAdapter { openBank(it) }
    /**
     * Unfiltered result of the last successful load; showBanks always filters from this, never
     * from what the adapter currently shows.
     */
    private var banks: List<SBPBankInfo> = emptyList()
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView: PaySdkUIKitEmptyView
    private lateinit var textViewNotFound: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        val titleView: PaySdkUIKitViewTitle = view.findViewById(R.id.paySdkRefillUiTitle)
        val recycler: RecyclerView = view.findViewById(R.id.paySdkSbpPayRecyclerViewBanks)
        val search: EditText = view.findViewById(R.id.paySdkSbpPaySearch)
        progressBar = view.findViewById(R.id.paySdkSbpPayProgressBar)
        emptyView = view.findViewById(R.id.paySdkSbpPayEmptyView)
        textViewNotFound = view.findViewById(R.id.paySdkSbpPayTextViewBankNotFound)
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_sbp_fragment_title))
        titleView.setOnBackPressed { onBackPressed() }
        titleView.setOnClosePressed { requireActivity().finish() }
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = showBanks(s?.toString().orEmpty())
        })
        emptyView.setButtonText(getString(R.string.pay_sdk_refill_error_button_retry))
        emptyView.setOnButtonEmptyViewClicked { loadBanks() }
        loadBanks()
    }

    private fun loadBanks() {
        val sdk = MTSPaySdk.instance
        // The request carries the current tool's isSbpCreateTokenChecked flag; with no current
        // tool, null is sent in its place.
        val tool = PaymentToolsUseCaseImpl(sdk.paySdkCoreApi, sdk.shareDateRepository).getCurrentPaymentTool()
        // Hidden before each attempt so a retry does not keep showing the previous error while
        // loading.
        emptyView.isVisible = false
        disposables.add(
            sdk.paySdkCoreApi.getSBPKnownBanks(sdk.shareDateRepository.getSessionId(), tool?.isSbpCreateTokenChecked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progressBar.isVisible = true }
                .doFinally { progressBar.isVisible = false }
                .paySdkSubscribeEx(
                    {
                        banks = it
                        // Resets the adapter to every bank, whatever is in the search field at
                        // that moment.
                        showBanks("")
                    },
                    {
                        // The error text is taken from the failure's payError; the list and
                        // `banks` keep whatever they held before.
                        emptyView.setText(it.payError.getErrorMessage())
                        emptyView.isVisible = true
                    },
                )
        )
    }

    private fun showBanks(query: String) {
        // A blank query keeps every bank. Otherwise the query is trimmed and matched
        // case-insensitively, so " alfa " finds "Alfa-Bank". A bank with a null bankName never
        // matches a non-blank query, because null == true is false.
        val found = banks.filter { query.isBlank() || it.bankName?.contains(query.trim(), ignoreCase = true) == true }
        // "Not found" appears only when there were banks to search, so an empty load or a failed
        // first load does not show it.
        textViewNotFound.isVisible = banks.isNotEmpty() && found.isEmpty()
        adapter.setItems(found)
    }

    /** The bank's app takes the payment; without it the user is told the app was not found. */
    private fun openBank(bank: SBPBankInfo) {
        val data = MTSPaySdk.instance.shareDateRepository.getSharedData()
        // Stored before navigating so the status screen can put this name in its waiting text.
        data.selectedBankName = bank.bankName
        val intent = bank.packageName?.let { requireContext().packageManager.getLaunchIntentForPackage(it) }
            ?: bank.schema?.let { Intent(Intent.ACTION_VIEW, Uri.parse("$it://")) }
        data.sbpStateFlow = try {
            // A null intent skips startActivity and gives APP_NOT_INSTALLED; OPEN_APP is recorded
            // only after startActivity returns.
            intent?.let { startActivity(it); SbpStateFlow.OPEN_APP } ?: SbpStateFlow.APP_NOT_INSTALLED
        } catch (e: ActivityNotFoundException) {
            SbpStateFlow.APP_NOT_INSTALLED
        }
        // Navigation happens in every case; the status screen tells the outcomes apart through
        // sbpStateFlow.
        MTSPaySdk.instance.navigationRouter.showSBPPayStatusFragment()
    }

    override fun onDestroyView() {
        // Cancels a load still in flight, so its callbacks never touch views that are gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // Back goes to the pay screen through the router rather than popping the back stack.
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    private class BanksAdapter(private val onClick: (SBPBankInfo) -> Unit) : RecyclerView.Adapter<BanksAdapter.BankVH>() {
        class BankVH(val cell: PaySdkUiKitCell) : RecyclerView.ViewHolder(cell)

        private val items = ArrayList<SBPBankInfo>()

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * do not reach the adapter.
         */
        fun setItems(banks: List<SBPBankInfo>) {
            items.clear()
            items.addAll(banks)
            /**
             * Redraws every row; the list is swapped as a whole on each search edit.
             */
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BankVH(
            PaySdkUiKitCell(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

        override fun getItemCount() = items.size

        /**
         * Cells are recycled, so the title, logo and click listener are all set again on every
         * bind.
         */
        override fun onBindViewHolder(holder: BankVH, position: Int) {
            val bank = items[position]
            with(holder.cell) {
                title = bank.bankName
                // The logo URL goes through buildImageUrl only when the bank has one; otherwise
                // null is passed along with the unknown-bank drawable.
                loadBaseImage(bank.logoURL?.let { context.buildImageUrl(it) }, R.drawable.pay_sdk_mts_pay_ic_sbp_unknown_bank)
                // Each bind replaces the listener, so a recycled cell reports the bank it
                // currently shows.
                setOnClickListener { onClick(bank) }
            }
        }
    }
}

/*
 * Runs the SMS code entry screen and fills in the code automatically through the SMS Retriever
 * user-consent flow. When the fragment is created it registers a receiver for retrieved-SMS
 * broadcasts. When the view is created it starts a consent request, wires the code field and the
 * "new code" link to the presenter, and shows the keyboard after a short delay. A successful
 * broadcast launches the consent screen, and an approved message writes the code into the field,
 * which sets off validation like typed input. The view methods either delegate to the presenter or
 * hide the keyboard and send `StepAction.PerformNext` through the presenter's channel.
 */
package ru.landedex.sossdk.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.briletec.ui.utils.addTextChangedCallbacks
import com.briletec.ui.utils.cAttrColor
import com.briletec.ui.utils.hideKeyboard
import com.briletec.ui.utils.setOnSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.showKeyboard
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkFragmentSmsVerificationBinding
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.presenters.SmsVerificationPresenter
import ru.landedex.sossdk.utils.receiver
import ru.landedex.sossdk.viewmodels.SmsVerificationViewModel
import ru.landedex.sossdk.views.SmsVerificationView

internal class SmsVerificationFragment : BaseFragment<SosSdkFragmentSmsVerificationBinding>(R.layout.sos_sdk_fragment_sms_verification),
    SmsVerificationView,
    Insetable,
    ActionsProvider,
    SmsCodeProvider,
    SmsVerificationCommands {


    /**
     * The presenter is built from the fragment arguments, and `fromBundle` throws if they are
     * absent. `theme()` calls `requireContext()`, so the presenter must first be accessed while
     * the fragment is attached.
     */
    private val presenter: SmsVerificationPresenter by moxyPresenter {
        SmsVerificationPresenter(
            SmsVerificationIn.fromBundle(arguments),
            theme(),
        )
    }

    override val screenEvent: SosSdkAnalyticsEvent.Screen = SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/vvedite_kod_iz_sms")

    /**
     * Both members read straight through to the presenter, so reading them creates the presenter
     * if it does not exist yet.
     */
    override val actionsChannel: Channel<StepAction>
        get() = presenter.actionsChannel
    override val smsCode
        get() = presenter.smsCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered here, before `initSms` runs in `onViewCreated`. A broadcast
        // that arrives after the consent request therefore already has a handler.
        receiver(SmsRetriever.SMS_RETRIEVED_ACTION, this::onSmsReceive)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The consent request starts before the field callbacks are attached.
        initSms()
        initBindings()
        postShowKeyboard()
    }

    override fun applyNewInsets(top: Int, bottom: Int) {
        binding.root.setPaddingTopCompat(top)
        binding.root.setPaddingBottomCompat(bottom)
    }

    override fun init(viewModel: SmsVerificationViewModel) {
        binding.viewModel = viewModel
    }

    override fun showNext() {
        // `send` can suspend until the channel accepts the action, so it runs inside a coroutine.
        // The keyboard is hidden before the next step is requested.
        lifecycleScope.launchHere {
            activity?.hideKeyboard()
            actionsChannel.send(StepAction.PerformNext)
        }
    }

    override fun setResultFocusOnPhone() {
        // The bundle is empty; the request key alone is the signal.
        setFragmentResult("REQ_FOCUS_ON_PHONE", bundle())
    }

    override fun sendAnalyticsEventChangeNumber() {
        SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                asm = "dobavlenie_sos-tap-smenit_na_drugoi_nomer",
                eventCategory = EventCategory.DobavlenieSos,
                eventAction = EventAction.LinkTap,
                eventLabel = "smenit_na_drugoi_nomer",
                interactionType = InteractionType.Interactions,
            ),
        )
    }

    override fun startSmsVerificationProgress() {
        presenter.startSmsVerificationProgress()
    }

    override fun stopSmsVerificationProgress() {
        presenter.stopSmsVerificationProgress()
    }

    override fun showSmsVerificationError(text: String) {
        presenter.showSmsVerificationError(text)
    }

    private fun initSms() {
        // With a null sender, consent is requested for a message from any sender.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
    }

    /**
     * The keyboard is shown 200 ms later, and is skipped if the fragment no longer has an activity
     * by then.
     */
    private fun postShowKeyboard() = lifecycleScope.launchUI {
        delay(200L)
        (activity as AppCompatActivity?)?.also { activity ->
            activity.showKeyboard(binding.etCode)
        }
    }

    private fun initBindings() {
        binding.tvGetANewCode.setOnSingleTap {
            presenter.onGetNewCodeClick()
        }
        // Every text change triggers validation, including the text set programmatically from the
        // consented SMS.
        binding.etCode.addTextChangedCallbacks {
            presenter.tryValidate()
        }
    }

    // Takes up to six characters starting at the first digit of the consented SMS as the code
    private val smsCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // For example, "Code 482913 expires soon" has its first digit at index 5, so the
            // substring from 5 to 11 gives "482913". A message whose digits start within six
            // characters of its end yields a shorter code. A cancelled result or a message with no
            // digit leaves the field unchanged.
            result.data?.also { intent ->
                intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.also { smsMsg ->
                    smsMsg.indexOfFirst { it.isDigit() }.takeIf { it != -1 }
                        ?.also { firstDigitIndex ->
                            binding.etCode.setText(smsMsg.substring(firstDigitIndex, minOf(firstDigitIndex + 6, smsMsg.length)))
                        }
                }
            }
        }
    }

    private fun onSmsReceive(intent: Intent?) {
        intent?.also { i ->
            val extras = i.extras
            // API 33 and later use the typed `getParcelable`, and older versions cast the untyped
            // result. Missing extras give a null status.
            val smsRetrieverStatus: Status? = if (extras != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
                } else {
                    extras.getParcelable<Parcelable>(SmsRetriever.EXTRA_STATUS) as? Status
                }
            } else {
                null
            }
            // Only a `SUCCESS` status yields the consent intent. A null status or any other code
            // produces nothing to launch.
            when (smsRetrieverStatus?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                    } else {
                        extras?.getParcelable<Parcelable>(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent
                    }
                }
                else -> null
            }?.also { smsIntent ->
                try {
                    // The consent screen's result is delivered to `smsCodeLauncher`. If no
                    // activity can handle the intent, the exception is only printed and the code
                    // stays manual.
                    smsCodeLauncher.launch(smsIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Both colors are resolved from theme attributes of the current context.
     */
    private fun theme(): SmsVerificationTheme = SmsVerificationTheme(
        activeBtnColor = requireContext().cAttrColor(R.attr.sosSdkLinkTextColor),
        disableBtnColor = requireContext().cAttrColor(R.attr.sosSdkIconTertiaryColor),
    )
}

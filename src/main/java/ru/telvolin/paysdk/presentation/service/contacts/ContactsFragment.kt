/*
 * Lets the user type a phone number or pick one from the device contacts, and lists matching
 * services once a number is entered. onCreate builds the view model and attaches the contacts
 * loader to the lifecycle. onViewCreated binds the views and subscribes every observer. Each
 * onStart re-checks READ_CONTACTS and reports the result to the view model, which may switch on
 * the loader. Queries from the view model go to the loader, loader callbacks go back to the view
 * model, and its found contacts or services LiveData redraw the lists.
 */
package ru.telvolin.paysdk.presentation.service.contacts

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.service.adapters.ServiceItemAdapter
import ru.telvolin.paysdk.presentation.service.contacts.adapter.ContactsAdapter
import ru.telvolin.paysdkcontactpicker.PaySdkContactPickerCallback
import ru.telvolin.paysdkcontactpicker.PaySdkContactPickerRepository
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkuikit.PaySdkUiKitBanner
import ru.telvolin.paysdkuikit.PaySdkUiKitSnackbar
import ru.telvolin.paysdkuikit.contacts.PaySdkUiKitEditTextContactsInput
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.hide
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * Экран выбора контакта.
 */
class ContactsFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_contacts) {

    /**
     * Assigned in onCreate; every callback, adapter lambda and observer reads it, so none of them
     * may run before onCreate.
     */
    private lateinit var viewModel: ContactsViewModel
    private lateinit var title: PaySdkUIKitViewTitle
    private lateinit var input: PaySdkUiKitEditTextContactsInput
    private lateinit var recyclerViewContacts: RecyclerView
    private lateinit var recyclerViewServices: RecyclerView
    private lateinit var bannerPermissionDenied: PaySdkUiKitBanner
    private lateinit var textViewEmpty: TextView

    /* колбек к загрузчику контактов телефона */
    private val contactsCallback = object : PaySdkContactPickerCallback {
        // The loader callbacks only forward load state and results to the view model; the lists
        // change later through the foundContacts observer.
        override fun onStartLoad() {
            viewModel.onLoadStart()
        }

        override fun onFailedLoad() {
            viewModel.onFailedLoad()
        }

        override fun onFinishLoad(result: List<PaySdkContactsPickerData>) {
            viewModel.onCompleteLoad(result)
        }
    }

    /* загрузчик контактов из телефона */
    private val contactsLoader = PaySdkContactPickerRepository<PaySdkBaseFragment>(this, contactsCallback)

    /* адаптер со списком контактов */
    private val contactsAdapter = ContactsAdapter(
        onClickListener = { viewModel.onSelectContact(it) }
    )

    /* адаптер со списком сервисов */
    private val servicesAdapter = ServiceItemAdapter(
        onSelect = { viewModel.onSelectService(it) }
    )

    /* запросчик разрешение на доступ к контактам */
    private val permissionCallback = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The answer from the system permission dialog goes to the same view-model entry as
        // checkPermissions, so the isGrantPermission observer handles both cases.
        viewModel.onGrantPermission(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate so the loader follows this fragment's lifecycle from the start; onStop
        // also tears it down explicitly.
        lifecycle.addObserver(contactsLoader)

        // The provider is scoped to this fragment, so after recreation it returns the stored
        // ContactsViewModelImpl and the newly built factory and use cases go unused.
        viewModel = ViewModelProvider(
            owner = this,
            factory = ContactsViewModelInjection.provideContactsViewModelFactory(
                simpleServicesUseCase = SimpleServicesUseCaseImpl(
                    paySdkCoreRepository = MTSPaySdk.instance.paySdkCoreApi,
                    shareDataRepository = MTSPaySdk.instance.shareDateRepository
                ),
                analyticsUseCase = MTSPaySdk.instance.analyticsUseCase,
                metricPushUseCase = MTSPaySdk.instance.getMetricPushUseCase()
            )
        )[ContactsViewModelImpl::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        // All lateinit views are bound here, before the init calls that use them.
        title = view.findViewById(R.id.paySdkRefillContactsTitle)
        input = view.findViewById(R.id.paySdkRefillContactsEditText)
        recyclerViewContacts = view.findViewById(R.id.paySdkRefillContactsRecyclerViewContacts)
        recyclerViewServices = view.findViewById(R.id.paySdkRefillContactsRecyclerViewServices)
        bannerPermissionDenied = view.findViewById(R.id.paySdkRefillContactsBannerPermissionDenied)
        textViewEmpty = view.findViewById(R.id.paySdkRefillContactsTextViewEmpty)

        // Views are configured before the observers are attached, because the observer lambdas
        // write into these views.
        initTitle()
        initInput()
        initRecyclers()
        initBanner()
        initProgressObservers()
        initDataObservers()
        initContactsLoaderObservers()
        initFlagsObserver()
        initErrorObservers()
        initOtherObservers()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a permission granted in system settings is picked up when the
        // user returns.
        checkPermissions()
        input.requestEditTextKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // The view model's start hook is called from onResume, so it runs after the permission
        // check in onStart.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        // The loader is destroyed on each stop; it is re-initialised only if isGrantPermission
        // emits true again after the next onStart check.
        contactsLoader.destroyLoader()
    }

    override fun onBackPressed() {
        // The field is cleared first, then the view model decides what the back action does.
        input.setText("")
        viewModel.onBackPressed()
    }

    /* инициализируем тайтл и обрабатываем его события */
    private fun initTitle() {
        title.setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_fragment_phone_title))

        title.setOnBackPressed {
            onBackPressed()
        }

        title.setOnClosePressed {
            // The view model is notified before the activity finishes.
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    /* инициализируем инпут и обрабатываем его события */
    private fun initInput() {
        input.setTopText(getString(R.string.pay_sdk_refill_contacts_input_desciption))
        input.setDefaultBottomText(getString(R.string.pay_sdk_mts_pay_fragment_phone_bottom_text))
        // Starts with no hint; updateText sets one once the permission state is known.
        input.setHint(null)
        input.setOnCompleteInput {
            viewModel.onTextChanged(it)
        }
    }

    /* инициализируем списки с контактами и сервисами */
    private fun initRecyclers() {
        recyclerViewContacts.apply {
            adapter = contactsAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        recyclerViewServices.apply {
            adapter = servicesAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    /* инициализация баннера и обработка событий */
    private fun initBanner() {
        bannerPermissionDenied.apply {
            setOnActionButtonClick { openSettings() }
            setTitle(requireContext().getString(R.string.pay_sdk_refill_contacts_permission_banner_title))
            setBody(requireContext().getString(R.string.pay_sdk_refill_contacts_permission_banner_subtitle))
            setButtonText(requireContext().getString(R.string.pay_sdk_refill_contacts_permission_banner_button_text))
        }
    }

    /* инициализация обсерверов индикации прогресса */
    private fun initProgressObservers() {
        // inputInProgress only shows loading inside the input; inProgress locks the input and the
        // contacts list through setViewLoadState.
        observe(viewModel.inputInProgress) { input.setLoading(it) }
        observe(viewModel.inProgress) { setViewLoadState(it) }
    }

    /* инициализация обсерверов получения данных */
    private fun initDataObservers() {
        observe(viewModel.foundContacts) { setContacts(it) }
        // Only the services list from the result is shown; its other fields are ignored here.
        observe(viewModel.foundServices) { setServices(it.services) }
    }

    /* инициализация обсерверов загрузчика контактов телефона */
    private fun initContactsLoaderObservers() {
        // Each query emitted by the view model starts a new contact search; results come back
        // through contactsCallback.
        observe(viewModel.contactsSearchQuery) { contactsLoader.findContacts(it) }
        // A false value does nothing; only true triggers a full contact load.
        observe(viewModel.isLoadAllContacts) { if (it) contactsLoader.loadAllContacts() }
    }

    /* инициализация обсерверов полей (включая отображения превфикса телефона и баннера запроса разрешения) */
    private fun initFlagsObserver() {
        observe(viewModel.isShowPhonePrefix) { input.isPhoneInput(it) }
        observe(viewModel.isGrantPermission) {
            // The loader needs a context and is set up only when access is granted. The input
            // labels are updated for both values.
            if (it) contactsLoader.initLoader(requireContext())
            updateText(it)
        }
        observe(viewModel.isNeedShowPermissionBanner) { bannerPermissionDenied.extPaySdkViewSetVisible(it) }
    }

    /* инициализация обсерверов ошибки */
    private fun initErrorObservers() {
        // Only true shows a snackbar, and each true emission creates a new one.
        observe(viewModel.isNeedShowErrorSnackbar) { if (it) showErrorSnackbar() }
        observe(viewModel.isTextValid) { input.isPhoneValid(it) }
        observe(viewModel.widgetError) { input.setError(it.getErrorMessage()) }
    }

    /* инициализация обсерверов других событий */
    private fun initOtherObservers() {
        // The input is emptied before the preset number is written.
        observe(viewModel.presettedTextPhone) { input.setText("") ; input.setText(it) }
    }

    /* проверить разрешение на доступ к контактам телефона */
    private fun checkPermissions() {
        // The current state is always reported first. If access is denied, the view model gets
        // false and the system dialog opens; allowing it later sends true through
        // permissionCallback.
        val isGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        viewModel.onGrantPermission(isGranted)
        if (!isGranted) permissionCallback.launch(Manifest.permission.READ_CONTACTS)
    }

    /* открыть настройки приложения */
    private fun openSettings() {
        // Opens this app's details page in system settings, reached from the permission banner.
        // FLAG_ACTIVITY_NEW_TASK starts it in a separate task.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + requireActivity().packageName)
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /* отобразить контакты в списке с контактами */
    private fun setContacts(contacts: List<PaySdkContactsPickerData>) {
        // The contacts and services lists are never shown together. The empty message appears only
        // for contact results: 0 contacts shows the message and hides the list, while 3 contacts
        // shows the list and hides the message.
        recyclerViewServices.hide()
        recyclerViewContacts.extPaySdkViewSetVisible(contacts.isNotEmpty())
        textViewEmpty.extPaySdkViewSetVisible(contacts.isEmpty())
        contactsAdapter.setItems(contacts)
    }

    /* отобразить сервисы в списке с сервисами */
    private fun setServices(services: List<SimpleServiceParams>) {
        // With an empty services list, both lists and the empty message are hidden, so nothing is
        // shown below the input.
        recyclerViewContacts.hide()
        recyclerViewServices.extPaySdkViewSetVisible(services.isNotEmpty())
        textViewEmpty.hide()
        servicesAdapter.setItems(services)
    }

    /* обновить типы лейбл и плейсхолдера инпута в зависимости от наличия разрешения доступа к контактам */
    private fun updateText(isGranted: Boolean) {
        // Granted uses the contacts description with a hint; denied uses the phone description
        // with no hint.
        val topLabel = getString(if (isGranted) R.string.pay_sdk_refill_contacts_input_desciption else R.string.pay_sdk_mts_pay_fragment_phone_input_description)
        val hint = if (isGranted) getString(R.string.pay_sdk_refill_contacts_input_hint) else null
        input.setTopText(topLabel)
        input.setHint(hint)
    }

    /* показать ошибку с кнопкой перезагрузки */
    private fun showErrorSnackbar() {
        // The bottom margin is read as a float dimension and truncated to whole pixels by toInt.
        val snackbar = PaySdkUiKitSnackbar(
            requireView(),
            requireContext().resources.getDimension(R.dimen.pay_sdk_snackbar_bottom_margin).toInt()
        )
        // The action button asks the view model to reload.
        snackbar.showSnackbarButtonAction(
            PaySdkUiKitSnackbar.NotificationIcon.WARNING,
            getString(R.string.pay_sdk_refill_phone_snack_error_text)
        ) { viewModel.onReloadButtonClicked() }
    }

    /* включить/выключить состоянии прогресса */
    private fun setViewLoadState(isLoading: Boolean) {
        // Entering loading blocks the input and disables the contacts list; leaving it enables
        // them again and refreshes the adapter.
        input.blockInput(isLoading)

        recyclerViewContacts.isEnabled = !isLoading
        // children covers only the rows attached right now; rows bound later keep their own
        // enabled state until updateView runs.
        recyclerViewContacts.children.forEach {
            it.isEnabled = !isLoading
        }

        if (!isLoading) contactsAdapter.updateView()
    }

    /**
     * This screen reports the TOP screen mode to the base fragment.
     */
    override fun screenMode(): MTSPayScreenMode = MTSPayScreenMode.TOP

    companion object {

        /**
         * Tag string that names this fragment.
         */
        const val TAG_PAY_SDK_FRAGMENT_CONTACTS = "ContactsFragment"

        /**
         * Takes no arguments; the fragment gets its whole state from the view model and the SDK
         * singleton.
         */
        @JvmStatic
        fun newInstance(): Fragment = ContactsFragment()

    }

}

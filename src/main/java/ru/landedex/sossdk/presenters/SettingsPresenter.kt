/*
 * Drives an object's SOS settings screen. On first view attach it hands the view model to the
 * view, sets click handlers that open the edit screens with the access token and object id, fills
 * the fields from cached settings, and then loads settings from the objects repository. Each
 * reload stores the result in data and refreshes the view model from it.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.value
import com.briletec.ui.utils.plural
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.AuthPersonsIn
import ru.landedex.sossdk.activites.EditPhoneNumberIn
import ru.landedex.sossdk.activites.EditSecretCodeIn
import ru.landedex.sossdk.activites.HowToComeEventCategory
import ru.landedex.sossdk.activites.HowToComeFrameIn
import ru.landedex.sossdk.activites.SettingsIn
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.data
import ru.landedex.sossdk.models.sos.SosSettingsContent
import ru.landedex.sossdk.repositories.objects.ObjectsRepository
import ru.landedex.sossdk.viewmodels.SettingsViewModel
import ru.landedex.sossdk.views.SettingsView

class SettingsPresenter(private val args: SettingsIn)
    : SdkPresenter<SettingsView>()
{
    private val viewModel = SettingsViewModel()
    /**
     * Every settings load goes through this repository, which is bound to the access token from
     * args.
     */
    private val objectsRepository: ObjectsRepository = RepositoriesDep.objects(args.accessToken)

    /**
     * A new Screen event is built on each read.
     */
    val analyticsEvent: SosSdkAnalyticsEvent.Screen
        get() = SosSdkAnalyticsEvent.Screen("sos", "nastroiki", "adres_obekta")

    /**
     * Null before the first load completes and again after any load that returns no data.
     */
    private var data: SosSettingsContent? = null

    /**
     * Before the first reload finishes, updateViewModel sees null data, so the fields show empty
     * text and the "not setup" status.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.init(viewModel)
        setupViewModel()
        updateViewModel()
        reload()
    }

    /**
     * The returned Job lets a caller wait for or cancel the load.
     */
    fun reload(): Job = presenterScope.launchHere {
        // Progress is shown only when there is nothing loaded yet
        val hasLocalData = data != null
        if (!hasLocalData) viewModel.hasProgress.value = true

        // A failed load overwrites data that was loaded earlier, so the next reload shows progress
        // again.
        data = objectsRepository.settings(args.objectId).data()

        // The view model is still refreshed afterwards, so the fields show empty values.
        if (data == null)
            viewState.showCriticalError()

        // Uses the captured flag, so progress is only hidden by the call that showed it.
        if (!hasLocalData) viewModel.hasProgress.value = false
        updateViewModel()
    }

    /**
     * The new number shows at once, but the reload then replaces it with customerPhone from the
     * loaded settings.
     */
    fun onNewPhoneNumber(newPhoneNumber: String) {
        viewModel.phoneNumber.value = newPhoneNumber
        reload()
    }

    private fun setupViewModel() {
        // The phone number is read when the click happens, so the edit screen starts from the
        // value currently shown.
        viewModel.onPhoneNumberClick.value = {
            viewState.showPhoneNumberEdit(EditPhoneNumberIn(
                args.accessToken,
                args.objectId,
                viewModel.phoneNumber.value))
        }
        viewModel.onHowToComeClick.value = {
            viewState.showHowToCome(HowToComeFrameIn(
                args.accessToken,
                args.objectId,
                HowToComeEventCategory.Settings))
        }
        viewModel.onSecretCodeEditClick.value = {
            viewState.showSecretEdit(EditSecretCodeIn(
                args.accessToken,
                args.objectId))
        }
        viewModel.onAuthPersonsClick.value = {
            viewState.showAuthPersons(AuthPersonsIn(
                args.accessToken,
                args.objectId))
        }
    }

    /**
     * Missing settings map to empty strings and a count of 0.
     */
    private fun updateViewModel() {
        viewModel.clientName.value = data?.customerName.orEmpty()
        viewModel.phoneNumber.value = data?.customerPhone.orEmpty()
        viewModel.address.value = data?.address.orEmpty()
        val authPersonsCount = data?.authorizedPersonNumber ?: 0
        // For example, a count of 3 is passed as both the quantity and the format argument. A
        // count of 0, a missing count or a negative count gives the "not setup" text.
        viewModel.authPersonsStatus.value =
            if (authPersonsCount > 0)
                plural(R.plurals.sos_sdk_contacts_template, authPersonsCount, authPersonsCount)
            else
                string(R.string.sos_sdk_not_setup)
    }
}

/*
 * Drives a screen where the user picks one of three residence document kinds for an address. On
 * first attach it fills a view model with the address and three click handlers. Each handler
 * stores its OwnershipDocKind in the public kind model before calling viewState.next().
 * startProgress and stopProgress then use that stored kind to show or hide the spinner on the
 * matching option, and they lock or unlock all three options.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.value
import ru.landedex.sossdk.fragments.ResidenceKindIn
import ru.landedex.sossdk.models.documents.OwnershipDocKind
import ru.landedex.sossdk.models.documents.ResidenceKindModel
import ru.landedex.sossdk.viewmodels.ResidenceKindViewModel
import ru.landedex.sossdk.views.ResidenceKindView

class ResidenceKindPresenter(
    private val args: ResidenceKindIn
) : SdkPresenter<ResidenceKindView>() {
    private val model = ResidenceKindViewModel()

    val kind = ResidenceKindModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        model.subtitle.value = args.address
        model.onPermitClick.value = {
            kind.kind = OwnershipDocKind.REGISTRATION_SCAN
            viewState.next()
        }
        model.onOwnerClick.value = {
            kind.kind = OwnershipDocKind.OWNERSHIP_CERT_SCAN
            viewState.next()
        }
        model.onRentClick.value = {
            kind.kind = OwnershipDocKind.LEASE_CONTRACT_SCAN
            viewState.next()
        }

        // The view receives the model only after every value and handler has been set.
        viewState.init(model)
    }

    fun startProgress() {
        // Any other kind shows no spinner here, though all three options are still disabled below.
        when (kind.kind) {
            OwnershipDocKind.REGISTRATION_SCAN -> model.hasPermitProgress.value = true
            OwnershipDocKind.OWNERSHIP_CERT_SCAN -> model.hasOwnerProgress.value = true
            OwnershipDocKind.LEASE_CONTRACT_SCAN -> model.hasRentProgress.value = true
            else -> Unit
        }

        model.permitEnabled.value = false
        model.ownerEnabled.value = false
        model.rentEnabled.value = false
    }

    fun stopProgress() {
        when (kind.kind) {
            OwnershipDocKind.REGISTRATION_SCAN -> model.hasPermitProgress.value = false
            OwnershipDocKind.OWNERSHIP_CERT_SCAN -> model.hasOwnerProgress.value = false
            OwnershipDocKind.LEASE_CONTRACT_SCAN -> model.hasRentProgress.value = false
            else -> Unit
        }

        model.permitEnabled.value = true
        model.ownerEnabled.value = true
        model.rentEnabled.value = true
    }
}

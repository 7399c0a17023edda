/*
 * Defines the navigation destinations for the external-partner device flows: binding a partner
 * account, placing synced devices into rooms, unbinding an account, viewing partner details and
 * showing the first sync result. Each destination is an AppScreen whose getFragment creates a new
 * fragment and attaches a Parcelable object through withData. That object copies the screen's
 * constructor values field for field. A value added to a screen must also be added to its nested
 * Parcelable class, or the fragment never receives it.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingFragment
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomFragment
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultFragment
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesResult
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountFragment

object ExternalDeviceScreens {

    data class BindingAccount(
        val link: String,
        val partnerId: String,
        val partnerApp: PartnerInfo.AppMeta,
    ) : AppScreen() {
        /**
         * A new fragment is built on every call, and its args are rebuilt from this screen's
         * properties, so two equal screens produce equal args.
         */
        override fun getFragment() = ExternalDeviceBindingFragment().withData(
            Args(
                link = link,
                partnerId = partnerId,
                partnerApp = partnerApp,
            )
        )

        @Parcelize
        data class Args(
            val link: String,
            val partnerId: String,
            val partnerApp: PartnerInfo.AppMeta,
        ) : Parcelable
    }

    data class ExternalDevicesConfigure(
        private val partnerName: String,
        private val partnerId: String,
        private val deviceIds: List<String>,
    ) : AppScreen() {

        /**
         * deviceIds is handed to the args as given, so its order and any duplicates reach the
         * room-selection fragment unchanged.
         */
        override fun getFragment() = ExternalDeviceSelectRoomFragment().withData(
            Args(
                partnerName = partnerName,
                partnerId = partnerId,
                deviceIds = deviceIds,
            )
        )

        @Parcelize
        data class Args(
            val partnerName: String,
            val partnerId: String,
            val deviceIds: List<String>,
        ) : Parcelable
    }


    data class PartnerUnbindAccount(
        private val partnerId: String,
        private val locationId: String,
    ) : AppScreen() {

        // Falls back to the default key when the modal page has no tag
        override fun getScreenKey(): String = MTSModalPage.TAG ?: super.getScreenKey()

        override fun getFragment(): Fragment {
            // The unbind fragment gets its args first and is then wrapped as the modal page's
            // content, so the returned Fragment is the modal container, not
            // ExternalDeviceUnbindAccountFragment itself.
            return MTSModalPage.Builder()
                .fragment(
                    ExternalDeviceUnbindAccountFragment().withData(
                        Args(
                            partnerId = partnerId,
                            locationId = locationId,
                        )
                    )
                )
                .build()
        }

        @Parcelize
        data class Args(
            val partnerId: String,
            val locationId: String,
        ) : Parcelable
    }

    /**
     * Unlike the other destinations, this one receives its Parcelable ready-made and passes it
     * straight to withData without copying fields.
     */
    data class AboutPartner(val args: AboutPartnerArgs) : AppScreen() {
        override fun getFragment(): Fragment {
            return AboutPartnerFragment().withData(args)
        }

        /**
         * The args are sealed so the fragment can tell an entry that knows only a partner name, as
         * in DeepLinkArgs, from one keyed by partner id.
         */
        sealed class AboutPartnerArgs : Parcelable {
            @Parcelize
            class DeepLinkArgs(val name: String) : AboutPartnerArgs()

            /**
             * scrollToSupportedDevices defaults to false, so callers that open the page normally
             * can omit it.
             */
            @Parcelize
            class DefaultArgs(
                val partnerId: String,
                val scrollToSupportedDevices: Boolean = false,
            ) : AboutPartnerArgs()
        }
    }

    data class PartnerAccountAdded(
        private val partnerId: String,
        private val syncResult: InitialSyncExternalDevicesResult,
        private val partnerApp: PartnerInfo.AppMeta,
    ) : AppScreen() {

        override fun getFragment(): Fragment = PartnerLinkSyncResultFragment().withData(
            Data(
                partnerId = partnerId,
                partnerApp = partnerApp,
                syncResult = syncResult,
            )
        )

        /**
         * The field order here differs from the constructor, which matters only when the class is
         * built positionally. Named arguments above keep the values matched.
         */
        @Parcelize
        data class Data(
            val partnerId: String,
            val partnerApp: PartnerInfo.AppMeta,
            val syncResult: InitialSyncExternalDevicesResult,
        ) : Parcelable
    }
}

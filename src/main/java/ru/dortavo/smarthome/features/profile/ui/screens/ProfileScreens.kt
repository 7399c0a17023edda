/*
 * Navigation targets for the profile feature. Each is an AppScreen that builds either a fragment
 * in getFragment or an external intent in getActivityIntent. Screens without parameters are
 * singleton objects, so the same instance is reused. ManageSubscriptions and GooglePlay are
 * classes, created anew each time. ManageSubscriptions passes its two values to its fragment by
 * packing them into a Parcelable Args and attaching that with withData.
 */
package ru.dortavo.smarthome.features.profile.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.features.profile.ui.screens.about.AboutFragment
import ru.dortavo.smarthome.features.profile.ui.screens.account.crud.AccountCrudFragment
import ru.dortavo.smarthome.features.profile.ui.screens.account.delete.AccountDeleteFragment
import ru.dortavo.smarthome.features.profile.ui.screens.profile.SdkProfileFragment
import ru.dortavo.smarthome.features.profile.ui.screens.root.ProfileRootFragment
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.ProfileSubscriptionsFragment
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management.ProfileManageSubscriptionFragment

object ProfileScreens {

    object Root : AppScreen() {
        override fun getFragment(): ProfileRootFragment {
            return ProfileRootFragment()
        }
    }

    object Profile : AppScreen() {
        override fun getFragment(): Fragment {
            return SdkProfileFragment()
        }
    }

    /**
     * Every getFragment call builds a new fragment with the same arguments, so reusing one screen
     * instance reopens the same subscription view.
     */
    class ManageSubscriptions(private val subscriptionScopeId: String, private val deviceId: String?) : AppScreen() {
        override fun getFragment(): Fragment = ProfileManageSubscriptionFragment().withData(
            Args(
                subscriptionScopeId = subscriptionScopeId,
                deviceId = deviceId
            )
        )

        /**
         * Parcelable written by hand. writeToParcel and createFromParcel must keep the same field
         * order, subscriptionScopeId then deviceId, or the two values swap on restore.
         */
        data class Args(
            val subscriptionScopeId: String,
            val deviceId: String?
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(subscriptionScopeId)
                writeString(deviceId)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    // readString returns a nullable String. The cast forces the scope id to be
                    // non-null and throws if null was read. deviceId keeps a null value as is.
                    override fun createFromParcel(parcel: Parcel): Args = with(parcel) {
                        Args(
                            subscriptionScopeId = readString() as String,
                            deviceId = readString()
                        )
                    }

                    // The platform uses this when unparcelling arrays of Args; every entry starts
                    // out null.
                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    object AccountCrud : AppScreen() {
        override fun getFragment(): Fragment {
            return AccountCrudFragment()
        }
    }

    object AccountDeleteInfo : AppScreen() {
        override fun getFragment(): Fragment {
            return AccountDeleteFragment()
        }
    }

    object About : AppScreen() {
        override fun getFragment(): AboutFragment {
            return AboutFragment()
        }
    }

    /**
     * Opens no fragment. It builds an ACTION_VIEW intent for the app's store page, so navigation
     * launches an outside activity.
     */
    class GooglePlay : AppScreen() {
        override fun getActivityIntent(context: Context): Intent {
            return Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.smarthome")
            )
        }
    }

    object Subscriptions : AppScreen() {
        override fun getFragment(): Fragment = ProfileSubscriptionsFragment()
    }
}

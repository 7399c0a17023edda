/*
 * Holds SOS subscription state as a Parcelable value, builds it from a UserSubscription.Sos and
 * picks the SosButtonViewState for the button. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order. Enums travel as their names, and each nullable Int or
 * enum is preceded by an int presence flag: 1 means present, 0 means absent.
 */
package ru.dortavo.smarthome.features.sos.domain.model

import android.os.Parcel
import android.os.Parcelable

import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.sos.ui.view.SosButtonViewState

data class SosStatus(
    val subscription: UserSubscription.Status = UserSubscription.Status.TERMINATED,
    val payment: UserSubscription.PaymentStatus = UserSubscription.PaymentStatus.NO_REQUEST,
    val sos: UserSubscription.Sos.Status = UserSubscription.Sos.Status.NO_SUBSCRIPTION,
    val availableCallouts: Int? = null,
    val calloutsLimit: Int? = null,
    val nextChargeDate: String? = null,
    val applicationId: String = "",
    val subscriptionId: String = "",
    val scopeId: String? = null,
    val lastChargeStatus: UserSubscription.ChargeStatus? = UserSubscription.ChargeStatus.FAILED
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subscription.name)
        dest.writeString(payment.name)
        dest.writeString(sos.name)
        // For availableCallouts = 3 this writes 1 and then 3; for null it writes only 0, so the
        // reader has to check the flag before reading a value.
        availableCallouts?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        calloutsLimit?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(nextChargeDate)
        dest.writeString(applicationId)
        dest.writeString(subscriptionId)
        dest.writeString(scopeId)
        lastChargeStatus?.let { dest.writeInt(1); dest.writeString(it.name) } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<SosStatus> {

        /**
         * Reads fields in exactly the order they were written. valueOf throws on an unknown enum
         * name, and the !! and as String casts throw if a null string arrives where the writer
         * stored a non-null one.
         */
        override fun createFromParcel(parcel: Parcel): SosStatus = SosStatus(
            subscription = UserSubscription.Status.valueOf(parcel.readString()!!),
            payment = UserSubscription.PaymentStatus.valueOf(parcel.readString()!!),
            sos = UserSubscription.Sos.Status.valueOf(parcel.readString()!!),
            availableCallouts = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            calloutsLimit = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            nextChargeDate = parcel.readString(),
            applicationId = parcel.readString() as String,
            subscriptionId = parcel.readString() as String,
            scopeId = parcel.readString(),
            lastChargeStatus = parcel.readInt().takeIf { it != 0 }?.let {
                UserSubscription.ChargeStatus.valueOf(parcel.readString()!!)
            }
        )

        override fun newArray(size: Int): Array<SosStatus?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SosStatus> = Creator()

        /**
         * Copies the Sos fields one to one, except that a null applicationId becomes an empty
         * string and id becomes subscriptionId.
         */
        fun UserSubscription.Sos.toSosStatus(): SosStatus =
            SosStatus(
                subscription = status,
                payment = paymentStatus,
                sos = sosStatus,
                availableCallouts = availableCallouts,
                calloutsLimit = calloutsLimit,
                nextChargeDate = nextChargeDate,
                applicationId = applicationId.orEmpty(),
                subscriptionId = id,
                scopeId = scopeId,
                lastChargeStatus = lastChargeStatus
            )

        /**
         * Checks subscription first, then sos, payment, callouts and last charge. Any subscription
         * not listed below, including the default TERMINATED, gives NotAvailable.
         */
        fun SosStatus.toSosButtonState(): SosButtonViewState =
            when (subscription) {
                UserSubscription.Status.INIT -> {
                    when (sos) {
                        UserSubscription.Sos.Status.DOCS_VERIFIED -> SosButtonViewState.PaymentRequired
                        else -> SosButtonViewState.NotAvailable
                    }
                }

                UserSubscription.Status.ACTIVE,
                UserSubscription.Status.CONNECTING -> {
                    // Branches are tried in order, so ALARM_ACCEPTED wins over the rest. A null
                    // availableCallouts counts as 1, so only an explicit 0 gives
                    // NoCalloutsAvailable, e.g. ACTIVE with SERVICE_ACTIVATED and 0 callouts.
                    when {
                        sos == UserSubscription.Sos.Status.ALARM_ACCEPTED ->
                            SosButtonViewState.ActiveAlarm

                        sos == UserSubscription.Sos.Status.DOCS_VERIFIED &&
                            payment == UserSubscription.PaymentStatus.COMPLETED ->  SosButtonViewState.PaymentRequired

                        (availableCallouts ?: 1) != 0 -> SosButtonViewState.Active

                        else -> SosButtonViewState.NoCalloutsAvailable
                    }
                }

                UserSubscription.Status.SUSPENDED -> {
                    when {
                        // && binds tighter than ||, so PaymentRequired results from any of three
                        // cases: SERVICE_CONNECTED with payment waiting; SERVICE_ACTIVATED with
                        // payment completed and a successful last charge; or SERVICE_CONNECTED or
                        // SERVICE_DEACTIVATED with payment required and a failed last charge.
                        sos == UserSubscription.Sos.Status.SERVICE_CONNECTED &&
                            payment == UserSubscription.PaymentStatus.PAYMENT_WAITING ||
                            sos == UserSubscription.Sos.Status.SERVICE_ACTIVATED &&
                            payment == UserSubscription.PaymentStatus.COMPLETED &&
                            lastChargeStatus == UserSubscription.ChargeStatus.SUCCESS ||
                            (
                                sos == UserSubscription.Sos.Status.SERVICE_CONNECTED ||
                                    sos == UserSubscription.Sos.Status.SERVICE_DEACTIVATED
                                ) &&
                            payment == UserSubscription.PaymentStatus.PAYMENT_REQUIRED &&
                            lastChargeStatus == UserSubscription.ChargeStatus.FAILED ->
                                SosButtonViewState.PaymentRequired

                        else -> SosButtonViewState.NotAvailable
                    }
                }

                else -> SosButtonViewState.NotAvailable
            }
    }
}

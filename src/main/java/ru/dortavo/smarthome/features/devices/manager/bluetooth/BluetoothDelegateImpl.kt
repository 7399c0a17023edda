/*
 * Implements the delegate with an activity-result launcher that is registered in the fragment's
 * onCreate through a lifecycle observer. enableBluetooth wraps the enable-Bluetooth system request
 * in an immutable PendingIntent, stores the callback and launches the request. The launcher
 * reports true only when the result code is RESULT_OK. The order matters: init must run before the
 * fragment is created, and enableBluetooth must run after onCreate. Otherwise the lateinit
 * launcher is unset and throws.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

internal class BluetoothDelegateImpl : BluetoothDelegate {

    /**
     * This holds only the most recent caller's callback, because each enableBluetooth call
     * overwrites it. It stays null until the first request, so any result that arrives earlier is
     * dropped.
     */
    private var onEnableBluetoothResult: ((Boolean) -> Unit)? = null
    private lateinit var requestEnableBluetooth: ActivityResultLauncher<IntentSenderRequest>

    override operator fun getValue(
        fragment: Fragment,
        property: KProperty<*>
    ): BluetoothDelegate {
        // Returning this means that a property declared with `by` resolves to this same instance.
        return this
    }

    internal fun init(fragment: Fragment) {
        // The launcher is registered in onCreate because activity-result registration has to
        // happen before the fragment is started.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                requestEnableBluetooth = fragment
                    .registerForActivityResult(
                        ActivityResultContracts.StartIntentSenderForResult()
                    ) { result: ActivityResult ->
                        onEnableBluetoothResult?.invoke(result.resultCode == Activity.RESULT_OK)
                    }
            }
        })
    }

    @SuppressLint("MissingPermission")
    override fun enableBluetooth(activity: Activity, onEnableBluetoothResult: (Boolean) -> Unit) {
        // Ask the system to turn Bluetooth on via an intent sender
        val enableBtIntent = PendingIntent.getActivity(
            activity,
            0,
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
            PendingIntent.FLAG_IMMUTABLE
        )
        // The callback is stored before launching so the result lambda can find it when the system
        // answers.
        this.onEnableBluetoothResult = onEnableBluetoothResult
        requestEnableBluetooth.launch(
            IntentSenderRequest
                .Builder(enableBtIntent)
                .build()
        )
    }
}

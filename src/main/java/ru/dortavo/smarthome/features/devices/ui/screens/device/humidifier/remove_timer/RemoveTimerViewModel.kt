package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer

import android.app.Activity
import android.os.Bundle
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class RemoveTimerViewModel @Inject constructor(): BaseViewModel() {

    private var requestCode: Int? = null
    fun getRequestCode(arguments: Bundle?) {
        requestCode = router.getRequestCode(arguments)
    }

    fun setResult() {
        // If there is no request code, the screen just closes without sending a result. The listener is kept, so that
        // Delete works again after a refused removal.
        requestCode?.let { router.setResult(it, Activity.RESULT_OK, null, autoRemove = false) } ?: close()
    }
}

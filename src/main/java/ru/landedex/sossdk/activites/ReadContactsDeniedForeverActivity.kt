/*
 * Shown when reading contacts has been refused for good, this screen offers a way into settings or
 * a cancel button. Each time it comes back to the foreground it checks READ_CONTACTS and closes
 * with RESULT_OK once the permission is granted, and ReadContactsDeniedForeverContract passes that
 * code back to the caller.
 */
package ru.landedex.sossdk.activites

import android.Manifest
import android.app.Activity
import android.os.Bundle
import com.briletec.ui.utils.hasPermission
import com.briletec.ui.utils.openSettings
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setupEdgeToEdgeWithImeAnim
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivityReadContactsDeniedForeverBinding

class ReadContactsDeniedForeverActivity : BaseActivity<SosSdkActivityReadContactsDeniedForeverBinding>(R.layout.sos_sdk_activity_read_contacts_denied_forever) {

    /**
     * Evaluated only on first access, at which point fromIntent throws if KEY_MODEL is absent.
     */
    private val args by lazy { ReadContactsDeniedForeverIn.fromIntent(intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setupEdgeToEdgeWithImeAnim(
            binding.root,
            binding.appbar,
            binding.content)

        binding.btnSettings.setOnGroupSingleTap {
            openSettings("permission_settings")
        }

        binding.btnCancel.setOnGroupSingleTap {
            finish()
        }
    }

    /**
     * The check runs here rather than in onCreate, so returning from settings with the permission
     * granted closes the screen as OK. Cancel finishes without setResult, leaving RESULT_CANCELED.
     */
    override fun onResume() {
        super.onResume()

        if (hasPermission(Manifest.permission.READ_CONTACTS)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}

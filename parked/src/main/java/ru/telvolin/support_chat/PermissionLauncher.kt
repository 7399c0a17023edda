package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.PermissionResult.GRANTED

/**
 * Лаунчер запроса разрешений, который заменяет системный.
 * Если доступен обработчик разрешений, то предварительно проверяет необходимые разрешения:
 * если они есть, сразу сообщает об этом в результирующем колбеке, иначе запрашивает их через обработчик.
 * В противном случае запускает системный лаунчер
 */
class PermissionLauncher(
    private val helper: PermissionHelper,
    fragment: Fragment,
    private val launcher: ActivityResultLauncher<Unit>,
    internal val callback: ActivityResultCallback<PermissionResult>
) : ActivityResultLauncher<Unit>() {

    /**
     * Throws ClassCastException unless the wrapped launcher's contract implements
     * PermissionHelper.ContractProvider.
     */
    override fun getContract(): PermissionResultContract =
        (launcher.contract as PermissionHelper.ContractProvider).provideContract()

    init {
        // Takes a single result from the channel for this launcher's lifetime. Receiving waits
        // while the view is not resumed.
        fragment.lifecycleScope.launch {
            //результат запроса через обработчик разрешений передаётся в колбек
            fragment.viewLifecycleOwner.lifecycle.whenResumed {
                helper.channel.receive().let(callback::onActivityResult)
            }
        }
    }

    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
        val permissionHandler = helper.permissionHandler
        when {
            // Falls back to the system launcher when there is no handler or it cannot request this
            // permission set.
            permissionHandler == null || !permissionHandler.isRequestPermissionsAvailable(getContract().permissionSet) -> {
                launcher.launch(input, options)
            }

            // Only GRANTED short-circuits. A null or other result goes to the handler, whose
            // answer arrives through helper.channel.
            getContract().resolveSynchronously(helper.context, input)?.value == GRANTED -> {
                //разрешения уже есть
                callback.onActivityResult(GRANTED)
            }

            else -> {
                //запрашиваем разрешения
                permissionHandler.requestPermissions(getContract().permissionSet)
            }
        }
    }

    /**
     * Only the wrapped launcher is unregistered. The receiving coroutine ends with the fragment's
     * lifecycleScope.
     */
    override fun unregister() = launcher.unregister()
}

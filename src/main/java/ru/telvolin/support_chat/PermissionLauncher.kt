package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.PermissionResult.GRANTED

/**
 * Лаунчер запроса разрешений, который заменяет системный.
 * Если доступен обработчик разрешений, то предварительно проверяет необходимые разрешения:
 * если они есть, сразу сообщает об этом в результирующем колбеке, иначе запрашивает их через обработчик.
 * В противном случае запускает системный лаунчер
 */
class PermissionLauncher(
    private val helper: PermissionManager,
    fragment: Fragment,
    private val launcher: ActivityResultLauncher<Unit>,
    internal val callback: ActivityResultCallback<PermissionResult>
) : ActivityResultLauncher<Unit>() {

    /**
     * Throws ClassCastException unless the wrapped launcher's contract implements
     * ConfigProvider.
     */
    override val contract: PermissionRequestContract
        get() = (launcher.contract as ConfigProvider).config

    init {
        // Results granted through the host's permission handler arrive on the manager's channel
        // for this set and are reported while the fragment is started. (This ran at ON_CREATE,
        // before the fragment has a view, where viewLifecycleOwner throws; the channel's Unit was
        // also passed on as a PermissionResult.)
        fragment.lifecycleScope.launch {
            //результат запроса через обработчик разрешений передаётся в колбек
            ChannelLifecycleCollector(helper, this@PermissionLauncher, fragment).collect()
        }
    }

    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
        val permissionHandler = helper.handler
        when {
            // Falls back to the system launcher when there is no handler or it cannot request this
            // permission set.
            permissionHandler == null || !permissionHandler.isRequestPermissionsAvailable(contract.permissionSet) -> {
                launcher.launch(input, options)
            }

            // Only GRANTED short-circuits. A null or other result goes to the handler, whose
            // answer arrives through the manager's channel for this set.
            contract.getSynchronousResult(helper.context, input)?.value == GRANTED -> {
                //разрешения уже есть
                callback.onActivityResult(GRANTED)
            }

            else -> {
                //запрашиваем разрешения
                permissionHandler.requestPermissions(contract.permissionSet)
            }
        }
    }

    /**
     * Only the wrapped launcher is unregistered. The receiving coroutine ends with the fragment's
     * lifecycleScope.
     */
    override fun unregister() = launcher.unregister()
}

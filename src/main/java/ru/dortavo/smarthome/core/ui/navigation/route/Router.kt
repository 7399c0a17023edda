/*
 * Extends the Cicerone router with extra navigation commands and a way to get results back from
 * screens using request codes. Each for-result call takes a fresh code from nextRequestCode,
 * stores a callback under that code in listeners, and sends a command that carries the code and
 * REQUEST_CODE_KEY. A screen can read its code from its arguments with getRequestCode and report
 * back through setResult, which runs the callback and by default removes it. The suspend variants
 * run the same flow inside a cancellable coroutine on the main dispatcher, so the counter and the
 * callback map are shared by every caller.
 */
package ru.dortavo.smarthome.core.ui.navigation.route

import android.os.Bundle
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.core.ui.navigation.route.command.Add
import ru.dortavo.smarthome.core.ui.navigation.route.command.AddForResult
import ru.dortavo.smarthome.core.ui.navigation.route.command.BackToKey
import ru.dortavo.smarthome.core.ui.navigation.route.command.ForwardNotTop
import ru.dortavo.smarthome.core.ui.navigation.route.command.NewRootChainInStack
import ru.dortavo.smarthome.core.ui.navigation.route.command.ReplaceIfTop
import ru.dortavo.smarthome.core.ui.navigation.route.command.SlideUp
import ru.dortavo.smarthome.core.ui.navigation.route.command.StartForResult
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Replace
import kotlin.reflect.KClass

private const val MAX_REQUEST_CODE = 65535

/**
 * With MAX_REQUEST_CODE at 65535 this is 64535, so the cycle described at nextRequestCode hands
 * out 1000 distinct codes.
 */
private const val START_REQUEST_CODE = MAX_REQUEST_CODE - 1000

private const val REQUEST_CODE_KEY = "REQUEST_CODE_KEY"

class Router : ru.terrakok.cicerone.Router(), ModalScreenEmitter {
    /**
     * Pending result callbacks keyed by request code; registering again under an existing code
     * replaces the earlier callback.
     */
    private val listeners: MutableMap<Int, ((Int, Bundle?) -> Unit)> = mutableMapOf()
    private var currentRequestCode: Int = START_REQUEST_CODE
    fun navigateIfNotTop(screen: SupportAppScreen) {
        executeCommands(ForwardNotTop(screen))
    }

    fun replaceIfTop(screen: SupportAppScreen) {
        executeCommands(ReplaceIfTop(screen))
    }

    fun newRootChainInStack(screens: List<SupportAppScreen>) {
        executeCommands(NewRootChainInStack(screens))
    }

    fun addScreen(screen: SupportAppScreen) {
        executeCommands(Add(screen))
    }

    fun slideUpScreen(screen: SupportAppScreen) {
        executeCommands(SlideUp(screen))
    }

    fun back(count: Int = 1) {
        // Builds count separate Back commands and sends them as one batch; a count of 0 gives an
        // empty batch, and a negative count makes the array constructor throw.
        val backCommands = Array<Command>(count) { Back() }

        executeCommands(*backCommands)
    }

    fun backToAndReplaceScreen(backTo: SupportAppScreen, replace: SupportAppScreen) {
        // BackTo and Replace go out in a single executeCommands call, so the screen reached by
        // going back is the one that gets replaced.
        executeCommands(BackTo(backTo), Replace(replace))
    }

    fun backToAndReplaceScreen(backToScreenKey: String, replace: SupportAppScreen) {
        executeCommands(BackToKey(backToScreenKey), Replace(replace))
    }

    fun backToAndReplaceScreen(backToScreenClass: KClass<out Screen>, replace: SupportAppScreen) {
        // The class is turned into its canonical name so it matches the key-based lookup done by
        // BackToKey.
        backToAndReplaceScreen(screenKey(backToScreenClass), replace)
    }

    fun backAndReplace(replace: SupportAppScreen) {
        executeCommands(Back(), Replace(replace))
    }

    fun backTo(screenKey: String) {
        executeCommands(BackToKey(screenKey))
    }

    fun backTo(screenClass: KClass<out Screen>) {
        backTo(screenKey(screenClass))
    }

    fun startForResult(
        screen: SupportAppScreen,
        animation: StartForResult.Animation? = null,
        onResult: (Int, Bundle?) -> Unit,
    ) {
        val requestCode = nextRequestCode()
        // The listener is stored before the command runs, so it is already there if a result comes
        // back during the navigation.
        registerResultListener(requestCode, onResult)
        executeCommands(StartForResult(screen, requestCode, animation, REQUEST_CODE_KEY))
    }

    fun addForResult(
        screen: SupportAppScreen,
        animation: AddForResult.Animation = AddForResult.Animation.None,
        onResult: (Int, Bundle?) -> Unit,
    ) {
        val requestCode = nextRequestCode()
        registerResultListener(requestCode, onResult)
        executeCommands(AddForResult(screen, requestCode, animation, REQUEST_CODE_KEY))
    }

    @Deprecated("returns nothing, use action callbacks", level = DeprecationLevel.ERROR)
    fun startForResult(
        screen: SimpleModalCardScreen,
        animation: StartForResult.Animation? = null,
        onResult: (Int, Bundle?) -> Unit,
    ) {
        // The cast makes overload resolution pick the SupportAppScreen overload; without it the
        // call would resolve to this same function and recurse.
        startForResult(screen as SupportAppScreen, animation, onResult)
    }

    suspend fun startForResult(
        screen: SupportAppScreen,
        animation: StartForResult.Animation? = null,
    ): Pair<Int, Bundle?> = withContext(Dispatchers.Main) {
        // The coroutine stays suspended until setResult calls the registered callback, which
        // resumes it with the (resultCode, bundle) pair; running on Dispatchers.Main keeps
        // registration and navigation on the main thread.
        return@withContext suspendCancellableCoroutine { continuation ->

            val requestCode = nextRequestCode()

            registerResultListener(requestCode) { resultCode, bundle ->
                continuation.resume(resultCode to bundle)
            }

            // If the caller is cancelled, the callback is dropped so the map does not keep it
            // after nobody is waiting.
            continuation.invokeOnCancellation {
                listeners.remove(requestCode)
            }

            executeCommands(StartForResult(screen, requestCode, animation, REQUEST_CODE_KEY))
        }
    }

    @Deprecated("returns nothing, use action callbacks", level = DeprecationLevel.ERROR)
    suspend fun startForResult(
        screen: SimpleModalCardScreen,
        animation: StartForResult.Animation? = null,
    ): Pair<Int, Bundle?> {
        return startForResult(screen as SupportAppScreen, animation)
    }

    suspend fun startForCode(screen: SupportAppScreen): Int {
        // Passes no animation and keeps only the result code from the pair.
        return startForResult(screen, null).first
    }

    @Deprecated("returns nothing, use action callbacks", level = DeprecationLevel.ERROR)
    suspend fun startForCode(screen: SimpleModalCardScreen): Int {
        return startForCode(screen as SupportAppScreen)
    }

    suspend fun startForData(screen: SupportAppScreen): Bundle? {
        return startForResult(screen, null).second
    }

    @Deprecated("returns nothing, use action callbacks", level = DeprecationLevel.ERROR)
    suspend fun startForData(screen: SimpleModalCardScreen): Bundle? {
        return startForData(screen as SupportAppScreen)
    }

    fun startForData(
        screen: SupportAppScreen,
        animation: StartForResult.Animation? = null,
        onResult: (Bundle?) -> Unit,
    ) {
        // Wraps the callback so the result code is discarded and only the bundle is passed on.
        startForResult(screen, animation) { _, data -> onResult(data) }
    }

    @Deprecated("returns nothing, use action callbacks", level = DeprecationLevel.ERROR)
    fun startForData(
        screen: SimpleModalCardScreen,
        animation: StartForResult.Animation? = null,
        onResult: (Bundle?) -> Unit,
    ) {
        startForData(screen as SupportAppScreen, animation, onResult)
    }

    fun startForCode(
        screen: SupportAppScreen,
        animation: StartForResult.Animation? = null,
        onResult: (Int) -> Unit,
    ) {
        startForResult(screen, animation) { code, _ -> onResult(code) }
    }

    @Deprecated("returns nothing, use action callbacks", level = DeprecationLevel.ERROR)
    fun startForCode(
        screen: SimpleModalCardScreen,
        animation: StartForResult.Animation? = null,
        onResult: (Int) -> Unit,
    ) {
        startForCode(screen as SupportAppScreen, animation, onResult)
    }

    fun getRequestCode(args: Bundle?): Int? {
        if (args != null) {
            // -1 means no code was stored; generated codes always fall between 64535 and 65534, so
            // they never clash with -1.
            val requestCode = args.getInt(REQUEST_CODE_KEY, -1)
            if (requestCode != -1) {
                return requestCode
            }
        }
        return null
    }

    fun setResult(requestCode: Int, resultCode: Int, data: Bundle?, autoRemove: Boolean = true) {
        // With autoRemove the callback is removed and run in one step, so it fires at most once;
        // otherwise it stays registered for later results. An unknown code gives null, and nothing
        // is called.
        if (autoRemove) {
            listeners.remove(requestCode)
        } else {
            listeners[requestCode]
        }
            ?.invoke(resultCode, data)
    }

    fun registerResultListener(requestCode: Int, onResult: (Int, Bundle?) -> Unit) {
        listeners[requestCode] = onResult
    }

    override fun showModal(screen: SimpleModalCardScreen) {
        // Modal cards are opened through the base router's ordinary forward navigation.
        navigateTo(screen)
    }

    fun unregisterResultListener(requestCode: Int) {
        listeners.remove(requestCode)
    }

    // Request codes cycle within [START_REQUEST_CODE, MAX_REQUEST_CODE)
    @Synchronized
    private fun nextRequestCode(): Int {
        var current = currentRequestCode
        // The counter wraps here: once 65534 has been returned the counter holds 65535, so the
        // next call returns 64535 and sets the counter to 64536. @Synchronized makes this
        // read-and-update atomic, so concurrent callers get distinct codes.
        if (current == MAX_REQUEST_CODE) {
            current = START_REQUEST_CODE
            currentRequestCode = START_REQUEST_CODE + 1
        } else {
            currentRequestCode += 1
        }
        return current
    }

    private fun screenKey(clazz: KClass<out Screen>): String {
        // canonicalName is null for local and anonymous classes, so the !! throws a
        // NullPointerException for them.
        return clazz.java.canonicalName!!
    }
}

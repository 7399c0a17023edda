package ru.telvolin.sso.utils

import android.accounts.AccountManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.concurrent.ExecutorService
import okhttp3.Response
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.TokenRequestAction
import ru.telvolin.sso.network.PollingCallback

private val formatter = SimpleDateFormat("MM-dd-yyyy HH:mm:ss")
private val sdkVersion = "5.9.0"
const val ZERO = 0

fun FragmentActivity.isTablet(): Boolean {
    val smallestScreenWidth = resources.configuration.smallestScreenWidthDp
    // The smallest width does not change with orientation, so a device of at least 600 dp counts
    // as a tablet in both portrait and landscape.
    return smallestScreenWidth >= 600
}

fun Drawable.tintDrawable(@ColorInt color: Int) {
    // mutate() keeps the tint off other drawables that share this one's constant state.
    mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun commonHeaders(clientId: String): Map<String, String> {
    return mapOf(
        "X-SDK-APPVersion" to AccountGlobals.appVersion.toString(),
        "X-SDK-Name" to "Login",
        "X-SDK-ClientId" to clientId,
        "X-SDK-Platform" to "Android",
        "X-SDK-Version" to sdkVersion
    )
}

fun runOnMainThread(bloc: () -> Unit) {
    // The block is always posted, so it runs later even when called on the main thread.
    Handler(Looper.getMainLooper()).post { bloc() }
}

fun String.base64Decode(): String {
    return String(
        Base64.decode(
            this,
            Base64.DEFAULT
        ), Charsets.UTF_8
    )
}

fun String.base64Encode(): String {
    val bytes = toByteArray(Charsets.UTF_8)
    // NO_WRAP leaves out line breaks. base64Decode uses DEFAULT, which reads this output.
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/**
 * Only Exception is swallowed, so Errors still propagate.
 */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (_: Exception) {
    }
}

/**
 * Функция для проверки, привязан ли к устройству аккаунт с нужным именем.
 */
fun hasMtcAccount(context: Context): Boolean {
    val accountManager = AccountManager.get(context)
    for (account in accountManager.accounts) {
        if (account.name == "MTC") return true
    }
    return false
}

/**
 * Функция длительного опроса.
 *
 * Вызывает [callback] в [executor] до трёх раз с паузой 5 секунд,
 * пока результат не окажется [PollingFinished].
 */
fun pollInBackground(
    executor: ExecutorService,
    callback: PollingCallback
) {
    executor.execute {
        pollUntilResult(
            maxRetries = 2,
            block = callback,
            delayMillis = 5_000
        )
    }
}

private fun pollUntilResult(
    maxRetries: Int,
    block: () -> PollingResult,
    delayMillis: Long
) {
    var attempt = ZERO
    // With maxRetries = 2 the post-increment lets attempts 0, 1 and 2 through, so the block runs
    // at most three times. There is a sleep after every unfinished result, including the last, so
    // the total wait can reach 15 seconds.
    while (attempt++ <= maxRetries) {
        /** Если результат [PollingFinished], опрос завершается */
        if (block() is PollingFinished) {
            return
        }
        Thread.sleep(delayMillis)
    }
}

internal fun runInNewThread(callable: TokenRequestAction) {
    Thread {
        callable()
    }.start()
}

fun Response.formatResponseStatus(): String {
    return listOf(
        code.toString(),
        message
    ).filter {
        // An empty status message is dropped, giving "404" rather than "404, ".
        it.isNotEmpty()
    }.joinToString(", ")
}

/** Outcome of one polling attempt; a [PollingFinished] one ends the polling. */
interface PollingResult

interface PollingFinished : PollingResult

object SuccessResult : PollingFinished

object FailureResult : PollingResult

/** An avatar to show in [imageView]: from the cache unless [skipCache]. */
class ImageRequest(val imageView: android.widget.ImageView, val url: String, val skipCache: Boolean)

/** The helpers above as members, for the callers that name them through SsoUtils. */
object SsoUtils {
    fun commonHeaders(clientId: String) = ru.telvolin.sso.utils.commonHeaders(clientId)
    fun runOnMainThread(bloc: () -> Unit) = ru.telvolin.sso.utils.runOnMainThread(bloc)
    fun runSafely(block: () -> Unit) = ru.telvolin.sso.utils.runSafely(block)
    fun hasMtcAccount(context: Context) = ru.telvolin.sso.utils.hasMtcAccount(context)
    fun pollInBackground(executor: ExecutorService, callback: PollingCallback) =
        ru.telvolin.sso.utils.pollInBackground(executor, callback)
    internal fun runInNewThread(callable: TokenRequestAction) = ru.telvolin.sso.utils.runInNewThread(callable)
    fun formatResponseStatus(response: Response) = response.formatResponseStatus()
    fun isTablet(activity: FragmentActivity) = activity.isTablet()
    fun tintDrawable(drawable: Drawable, @ColorInt color: Int) = drawable.tintDrawable(color)

    /** Runs [task] off the calling thread. */
    fun execute(task: () -> Unit) = AccountGlobals.executor.execute(task)

    fun loadImage(request: ImageRequest) = AvatarLoadTask(request.imageView, request.url, request.skipCache).invoke()

    /** The provider answers pings once the SDK has a context to answer with. */
    fun isPingAvailable(context: Context?): Boolean = context != null
}

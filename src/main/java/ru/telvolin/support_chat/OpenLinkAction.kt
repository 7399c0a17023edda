package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Handles opening various types of links from chat messages including web URLs,
 * deep links, email addresses, phone numbers, and push notification settings.
 *
 * @property chatViewModel The ChatViewModel instance for accessing link handler and analytics
 * @property url The URL string to be handled and opened
 */
class OpenLinkAction(
    private val chatViewModel: ChatViewModel,
    private val url: String
) {

    /**
     * Processes and opens the given URL based on its type.
     * Attempts to handle the URL through different mechanisms in the following order:
     * 1. Deep link handler (if available)
     * 2. Hierarchical URI (e.g. http/https)
     * 3. Email address (mailto:)
     * 4. Phone number (tel:)
     * 5. Push notification settings
     *
     * Sends appropriate analytics events based on how the URL was handled.
     */
    suspend operator fun invoke() {
        // Each branch returns once a link is opened; a failed branch falls through to the next
        // one, and if nothing handles the URL no event is sent.
        with(chatViewModel) {
            // handleDeeplink runs only when the URL passes validation; a false result from either
            // step falls through to the other handlers.
            if (linkHandler.deeplinkHandler?.isDeeplinkValidated(url) == true &&
                linkHandler.deeplinkHandler.handleDeeplink(url)
            ) {
                // Deep links are reported with the same WebLinkTap event as browser links.
                supportAppMetrica.sendEvent(ChatMetricaEvent.WebLinkTap)
                return
            }
            // Check if the URL is a hierarchical URI (e.g., http://, https://)
            if (Uri.parse(url).isHierarchical) {
                // Open the URL in a browser activity
                try {
                    // mailto: and tel: URIs are not hierarchical, so they skip this branch and
                    // reach the checks below.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                        // context that is not an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    linkHandler.context.startActivity(intent)
                    supportAppMetrica.sendEvent(ChatMetricaEvent.WebLinkTap)
                    return
                } catch (e: ActivityNotFoundException) {
                    // Suppress the exception that occurs if no activity can open the URL
                }
            }
            // Check if the link is an email (mailto:)
            if (url.startsWith("mailto:")) {
                // On failure a warning is logged when a logger is set, and handling goes on to the
                // tel and push settings checks.
                val successful = try {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse(url)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    linkHandler.context.startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    // Handle the case where no email client is available
                    linkHandler.chatLogger?.w(e, "can't send email")
                    false
                }
                if (successful) {
                    supportAppMetrica.sendEvent(ChatMetricaEvent.EmailLinkTap)
                    return
                }
            }
            // Check if the link is a phone number (tel:)
            if (url.startsWith("tel:")) {
                val successful = try {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse(url)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    linkHandler.context.startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    // Handle the case where no dialer application is available
                    linkHandler.chatLogger?.w(e, "can't make phone call")
                    false
                }
                if (successful) {
                    supportAppMetrica.sendEvent(ChatMetricaEvent.PhoneLinkTap)
                    return
                }
            }
            // Otherwise try to open the push notification settings
            if (linkHandler.tryOpenPushSettings(url)) {
                // No event is sent when tryOpenPushSettings returns false.
                supportAppMetrica.sendEvent(ChatMetricaEvent.TapMessageSettingsChat)
            }
        }
    }
}

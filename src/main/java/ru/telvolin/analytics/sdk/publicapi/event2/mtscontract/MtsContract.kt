/*
 * Each sealed type wraps the text sent for one Event2 dimension. Fixed subclasses carry constant
 * text and Custom carries the caller's. The subclasses are plain classes, so two separately made
 * instances with the same text are not equal.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

// Values of the event2 contract; each class carries the string sent for its dimension (null: not sent).

public sealed class InteractionType(public val value: String?) {
    /**
     * Each creation makes a new object; compare by type or value, not by instance.
     */
    public class NonInteractions : InteractionType("non_interactions")
    public class Interactions : InteractionType("interactions")
    public class Conversions : InteractionType("conversions")
    public class Callbacks : InteractionType("callbacks")
}

public sealed class TouchPoint(public val value: String?) {
    public class App : TouchPoint("app")
    public class Web : TouchPoint("web")
    public class WebView : TouchPoint("webview")
    public class Sdk : TouchPoint("sdk")
}

public sealed class AuthType(public val value: String?) {
    public class Auth : AuthType("auth")
    public class NotAuth : AuthType("not_auth")
}

public sealed class EName(public val value: String?) {
    public class Screen : EName("screen")
    /**
     * Any name may be sent; Screen is the only fixed one.
     */
    public class Custom(value: String) : EName(value)
}

public sealed class EAction(public val value: String?) {
    public companion object {
        /**
         * An empty string is still sent, because Event2 leaves out only null values.
         */
        public val empty: EAction = Custom("")
        public val confirmed: EAction = Custom("confirmed")
        /**
         * Same as building Custom directly.
         */
        public fun custom(value: String): EAction = Custom(value)
    }

    public class Custom(value: String) : EAction(value)
}

public sealed class ButtonLocation(public val value: String?) {
    public companion object {
        /**
         * The empty values of these types behave like EAction.empty: a dimension sent with empty
         * text.
         */
        public val empty: ButtonLocation = Custom("")
    }

    public class Custom(value: String) : ButtonLocation(value)
}

public sealed class AccountType(public val value: String?) {
    public companion object {
        public val empty: AccountType = Custom("")
    }

    public class Custom(value: String) : AccountType(value)
}

public sealed class CurrentTariff(public val value: String?) {
    public companion object {
        public val empty: CurrentTariff = Custom("")
    }

    public class Custom(value: String) : CurrentTariff(value)
}

public sealed class AppTheme(public val value: String?) {
    public companion object {
        public val empty: AppTheme = Custom("")
    }

    public class Custom(value: String) : AppTheme(value)
}

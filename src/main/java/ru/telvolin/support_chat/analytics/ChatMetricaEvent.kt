/*
 * Defines the closed set of analytics events for the support module, each pairing an event name
 * with a fixed bundle of typed parameters. Most events are singleton objects whose values never
 * change, while data classes cover events whose name or parameters depend on a runtime string such
 * as an error text, a file format, a score, an answer or a suggestion label. A caller picks or
 * constructs an event, then reads `name` together with either `params()` or `paramsAsMap()`. The
 * map is built from the list, so both show the same non-null parameters in the same order. Nothing
 * is mutated after construction: every property is a read-only value fixed when the event is
 * created.
 */
package ru.telvolin.support_chat.analytics

/**
 * Because the class is sealed and every subclass is declared inside it, a `when` over
 * ChatMetricaEvent can be exhaustive. The first eight constructor parameters come in this order:
 * screen, category, action, label, content, context, button location, action group. Subclasses
 * that pass arguments without names depend on that order. The last three are non-null and have
 * defaults, and no subclass here overrides them, so every event reports the same product, touch
 * point and eco values.
 */
sealed class ChatMetricaEvent(
    val name: String,
    val screenName: ChatMetricEventParam.ScreenName? = null,
    val eventCategory: ChatMetricEventParam.EventCategory? = null,
    val eventAction: ChatMetricEventParam.EventAction? = null,
    val eventLabel: ChatMetricEventParam.EventLabel? = null,
    val eventContent: ChatMetricEventParam.EventContent? = null,
    val eventContext: ChatMetricEventParam.EventContext? = null,
    val buttonLocation: ChatMetricEventParam.ButtonLocation? = null,
    val actionGroup: ChatMetricEventParam.ActionGroup? = null,
    val productName: ChatMetricEventParam.ProductName = ChatMetricEventParam.ProductName.SupportModule,
    val touchPoint: ChatMetricEventParam.TouchPoint = ChatMetricEventParam.TouchPoint.Sdk,
    val eco: ChatMetricEventParam.Eco = ChatMetricEventParam.Eco.Support
) {
    /**
     * Lists the parameters in a fixed order and drops any optional field left null. Since
     * productName, touchPoint and eco are non-null, the list always holds at least three entries.
     * For example, TapPhoneNumber sets screen, category, action, label, button location and action
     * group but leaves content and context null, so it yields nine entries ending with the three
     * defaults.
     */
    fun params(): List<ChatMetricEventParam> = listOfNotNull(
        screenName,
        eventCategory,
        eventAction,
        eventLabel,
        eventContent,
        eventContext,
        buttonLocation,
        actionGroup,
        productName,
        touchPoint,
        eco
    )

    /**
     * Turns each parameter into a `name to value` pair. `associate` keeps insertion order, and if
     * two parameters report the same name, the one later in params() order wins. Each call builds
     * a new list and a new map, so no result is cached between calls.
     */
    fun paramsAsMap(): Map<String, String> = params().associate { it.name to it.value }

    /**
     * Passes five arguments by position and names the rest, so EventContent.Chat lands in
     * eventContent and eventContext stays null. As a data class, two instances are equal only when
     * their `error` strings match.
     */
    data class ShowGenericErrorChat(
        val error: String
    ) : ChatMetricaEvent(
        "podderzhka-rejected-ne_zagruzhaetsya-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.Rejected,
        ChatMetricEventParam.EventLabel.GenericError,
        ChatMetricEventParam.EventContent.Chat,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * A ButtonTap on the appeals screen with Appeals content. It differs from
     * TapGenericErrorReloadAppeals only in its label (GoToChat rather than GenericReconnect) and
     * its event name.
     */
    object TapGenericErrorGoToChatAppeals : ChatMetricaEvent(
        "podderzhka-tap-napisat_v_chat-moi_obrascheniya-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenAppeals,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ButtonTap,
        ChatMetricEventParam.EventLabel.GoToChat,
        ChatMetricEventParam.EventContent.Appeals,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Shares its action and GenericReconnect label with TapGenericErrorReloadChat. This one
     * records ScreenAppeals with Appeals content, while that one records ScreenChat with Chat
     * content, so only screen, content and name tell the two apart.
     */
    object TapGenericErrorReloadAppeals : ChatMetricaEvent(
        "podderzhka-tap-obnovit_ne_zagruzhaetsya-moi_obrascheniya-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenAppeals,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ButtonTap,
        ChatMetricEventParam.EventLabel.GenericReconnect,
        ChatMetricEventParam.EventContent.Appeals,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * The chat-screen version of the reload tap above, with ScreenChat and Chat content. Its
     * parameters show all fields except eventContext, so params() has ten entries.
     */
    object TapGenericErrorReloadChat : ChatMetricaEvent(
        "podderzhka-tap-obnovit_ne_zagruzhaetsya-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ButtonTap,
        ChatMetricEventParam.EventLabel.GenericReconnect,
        ChatMetricEventParam.EventContent.Chat,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Neither content nor context is given, so params() yields nine entries: the six set here plus
     * the three defaults. Its action is ButtonTap, like the generic-error buttons, not ElementTap.
     */
    object TapNoInternetReload : ChatMetricaEvent(
        "podderzhka-tap-obnovit_razorvano-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ButtonTap,
        ChatMetricEventParam.EventLabel.NoInternetTapReconnect,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * The show event that goes with TapNoInternetReload. It uses ElementShow, the NoInternet label
     * and the NonInteractions group, where the tap uses ButtonTap, NoInternetTapReconnect and
     * Interactions, while the screen and button location are the same.
     */
    object NoInternetShow : ChatMetricaEvent(
        "podderzhka-show-soedinenie_razorvano-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.NoInternet,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * Recorded against ScreenCall rather than the chat screen, with the ElementTap action.
     * PhoneLinkTap is a separate event with ScreenChat, LinkTap and EventContent.PhoneNumber, so
     * the two never share a parameter set.
     */
    object TapPhoneNumber : ChatMetricaEvent(
        "podderzhka-tap-nomer-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenCall,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.PhoneNumber,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * A plain ElementTap on the chat screen with the ScrollDown label. Without content or context
     * it yields nine parameters.
     */
    object TapScrollToLastMessage : ChatMetricaEvent(
        "podderzhka-tap-scroll_down-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.ScrollDown,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * The only chat-screen event that pairs the LinkTap action with BotAnswer content.
     * ShowBotAnswer uses its own ShowBotAnswer label and carries no content at all.
     */
    object TapMessageSettingsChat : ChatMetricaEvent(
        "podderzhka-tap-nastroikah-otvet_bota-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.LinkTap,
        ChatMetricEventParam.EventLabel.Settings,
        ChatMetricEventParam.EventContent.BotAnswer,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Skips eventContent and names eventContext as Part. ShowHistoryFailure sets Complete and also
     * carries an error text, so the two history failures differ by context, label and name. This
     * one has no error parameter at all.
     */
    object FetchMoreHistoryFailure : ChatMetricaEvent(
        "podderzhka-rejected-zagruzka_istorii_soobschenii_eshe-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.Rejected,
        ChatMetricEventParam.EventLabel.MoreHistory,
        eventContext = ChatMetricEventParam.EventContext.Part,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * ShowHistoryLoading, ShowHistoryFailure and ShowHistorySuccess all share the HistoryLoading
     * label and the chat screen. They differ only by action (ElementShow, Rejected, Confirmed)
     * plus the context and error content that the failure adds.
     */
    object ShowHistoryLoading : ChatMetricaEvent(
        "podderzhka-show-zagruzka_istorii_soobschenii-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.HistoryLoading,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * Uses the same Rejected action and GenericError label as ShowGenericErrorChat, but on
     * ScreenAppeals with Appeals content. As a singleton it carries no error text, so every
     * occurrence sends identical parameters.
     */
    object ShowAppealsFailure : ChatMetricaEvent(
        "podderzhka-rejected-ne_zagruzhaetsya-moi_obrascheniya-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenAppeals,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.Rejected,
        ChatMetricEventParam.EventLabel.GenericError,
        ChatMetricEventParam.EventContent.Appeals,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * The five back-press events for the call, chat, FAQ, support and appeals screens share one
     * event name and identical parameters except screenName. Once sent, only the screen parameter
     * tells them apart, so changing the name here without also changing the other four would split
     * what is now one event.
     */
    object CallBackPressed : ChatMetricaEvent(
        "podderzhka-tap-nazad-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenCall,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Back,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Same name and parameters as the other back presses except for ScreenChat.
     */
    object ChatBackPressed : ChatMetricaEvent(
        "podderzhka-tap-nazad-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Back,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Same name and parameters as the other back presses except for ScreenFaq.
     */
    object FaqBackPressed : ChatMetricaEvent(
        "podderzhka-tap-nazad-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenFaq,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Back,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Reports ScreenSupport, which the launch taps and ShowSupportScreen also use. Otherwise it
     * matches the other back presses.
     */
    object HomeBackPressed : ChatMetricaEvent(
        "podderzhka-tap-nazad-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenSupport,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Back,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * A show event on ScreenCall with the CallCenter label and NonInteractions group. Like every
     * object here it is created once, and its parameter values never change between sends.
     */
    object ShowCallScreen : ChatMetricaEvent(
        "podderzhka-show-zvonok_v_center-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenCall,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.CallCenter,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * The fifth positional argument wraps the runtime error in EventContent.Error, so the text
     * goes out as a parameter value while the event name stays fixed. With every optional field
     * set, params() returns all eleven entries.
     */
    data class ShowHistoryFailure(
        val error: String
    ) : ChatMetricaEvent(
        "podderzhka-rejected-zagruzka_istorii_soobschenii-polnostu-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.Rejected,
        ChatMetricEventParam.EventLabel.HistoryLoading,
        ChatMetricEventParam.EventContent.Error(error),
        eventContext = ChatMetricEventParam.EventContext.Complete,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * Recorded on ScreenAppeals with the AskInChat label and ElementTap. It has no content, unlike
     * TapGenericErrorGoToChatAppeals on the same screen.
     */
    object TapAskInChat : ChatMetricaEvent(
        "podderzhka-tap-utochnit_v_chate-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenAppeals,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.AskInChat,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * A show event with the OperatorAnswer label on the chat screen, in the NonInteractions group.
     */
    object ShowOperatorMessage : ChatMetricaEvent(
        "podderzhka-show-otvet_operatora-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.OperatorAnswer,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * Reports a label named ShowBotAnswer rather than a content value. This differs from
     * TapMessageSettingsChat, which carries BotAnswer as content and Settings as label.
     */
    object ShowBotAnswer : ChatMetricaEvent(
        "podderzhka-show-otvet_bota-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.ShowBotAnswer,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * Although this is a show event, it is in the Conversions group. Only five events here use
     * Conversions: this one, ShowNpsSurvey, PickFcrAnswer, SetNpsAssessment and
     * SendMessageSuccess.
     */
    object ShowFcrSurvey : ChatMetricaEvent(
        "podderzhka-show-fcr-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.Fcr,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions
    )

    /**
     * Mirrors ShowFcrSurvey with the Nps label and the same Conversions group.
     */
    object ShowNpsSurvey : ChatMetricaEvent(
        "podderzhka-show-nps-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.Nps,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions
    )

    /**
     * The four launch taps on ScreenSupport (call, chat, FAQ, appeals) share action, screen,
     * location and group. Each differs only in its label and event name.
     */
    object TapLaunchCall : ChatMetricaEvent(
        "podderzhka-tap-zvonok-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenSupport,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Call,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Uses the same Chat label as ShowChatOnSupportScreen, but with ElementTap and a screen name,
     * where that show event has neither.
     */
    object TapLaunchChat : ChatMetricaEvent(
        "podderzhka-tap-chat-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenSupport,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Chat,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Launch tap carrying the Faq label.
     */
    object TapLaunchFaq : ChatMetricaEvent(
        "podderzhka-tap-spravka-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenSupport,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Faq,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Launch tap carrying the Appeals label. It has no content, unlike the appeals-screen error
     * events that carry EventContent.Appeals.
     */
    object TapLaunchAppeals : ChatMetricaEvent(
        "podderzhka-tap-moi_obrascheniya-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenSupport,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Appeals,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Both the screen name and the label are ScreenSupport values. They belong to different
     * parameter types, so both appear in params().
     */
    object ShowSupportScreen : ChatMetricaEvent(
        "podderzhka-show-ekran_podderzhka-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenSupport,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.ScreenSupport,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * Arguments are named from the start and no screenName is passed, so the screen parameter is
     * omitted. params() returns eight entries: category, action, label, button location, action
     * group and the three defaults.
     */
    object ShowChatOnSupportScreen : ChatMetricaEvent(
        "podderzhka-show-chat-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementShow,
        eventLabel = ChatMetricEventParam.EventLabel.Chat,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * ChatAvailable and ChatNotAvailable share the ChatAvailable label and omit the screen name.
     * Only the action (Confirmed or Rejected) and the event name separate them.
     */
    object ChatAvailable : ChatMetricaEvent(
        "podderzhka-confirmed-proverka_dostupnosti_chata-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.ChatAvailable,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * The Rejected counterpart of ChatAvailable. Its label is still ChatAvailable, so filtering by
     * label alone returns both outcomes.
     */
    object ChatNotAvailable : ChatMetricaEvent(
        "podderzhka-rejected-proverka_dostupnosti_chata-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.ChatAvailable,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * All arguments are named, and screenName comes after the label in the call. That has no
     * effect on output, because params() fixes the order no matter how the constructor was called.
     */
    object TapCloseAppeal : ChatMetricaEvent(
        "podderzhka-tap-otozvat_obraschenie-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.CloseAppeal,
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Marked PopUp for button location while in the NonInteractions group. This pairing is shared
     * only with AppealCancelError and the two camera-permission show events.
     */
    object AppealCancelSuccess : ChatMetricaEvent(
        "podderzhka-confirmed-otozvano-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.CloseAppealSuccess,
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp
    )

    /**
     * The Rejected counterpart of AppealCancelSuccess, with its own CloseAppealError label.
     */
    object AppealCancelError : ChatMetricaEvent(
        "podderzhka-rejected-ne_otozvano-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.CloseAppealError,
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp
    )

    /**
     * TapCloseAppealCancel and TapCloseAppealConfirm carry the same label, CloseAppealConfirm, and
     * identical parameters. Only the event name distinguishes which choice was tapped, so that
     * name is the one value that must stay unique between them.
     */
    object TapCloseAppealCancel : ChatMetricaEvent(
        "podderzhka-tap-otmena-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.CloseAppealConfirm,
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Parameters match TapCloseAppealCancel exactly. Only the event name differs.
     */
    object TapCloseAppealConfirm : ChatMetricaEvent(
        "podderzhka-tap-otozvat_confirm-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.CloseAppealConfirm,
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * An appeals-screen tap with the CopyNumber label, placed on the screen rather than a pop-up.
     */
    object TapCopyAppealNumber : ChatMetricaEvent(
        "podderzhka-tap-kopirovat_nomer-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.CopyNumber,
        screenName = ChatMetricEventParam.ScreenName.ScreenAppeals,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * AppealsLoading label on the appeals screen. ShowAppeals, ShowEmptyListAppeals and
     * ShowAppealsFailure cover the other list states with their own labels.
     */
    object ShowLoadingAppeals : ChatMetricaEvent(
        "podderzhka-show-zagruzka_obraschenii-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenAppeals,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.AppealsLoading,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * Shows the AppealsList label. It has no content, unlike ShowAppealsFailure, which adds
     * Appeals content.
     */
    object ShowAppeals : ChatMetricaEvent(
        "podderzhka-show-appeals_list-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenAppeals,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.AppealsList,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * The six camera-permission events all use ScreenChat and PopUp. They split by label
     * (CameraPermission for the show, CameraDeny, CameraAccess) and by content (FirstInteraction
     * or SecondInteraction), so each label appears exactly twice.
     */
    object TapDenyPermissionCameraDialog : ChatMetricaEvent(
        "podderzhka-tap-otklonit_kameru-pervyi-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.CameraDeny,
        ChatMetricEventParam.EventContent.FirstInteraction,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Same as TapDenyPermissionCameraDialog except for SecondInteraction content and the event
     * name.
     */
    object TapDenySecondaryPermissionCameraDialog : ChatMetricaEvent(
        "podderzhka-tap-otklonit_kameru-povtorno-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.CameraDeny,
        ChatMetricEventParam.EventContent.SecondInteraction,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Show events pass actionGroup before buttonLocation. Because both are named, that order
     * changes nothing in the output.
     */
    object ShowPermissionCameraDialog : ChatMetricaEvent(
        "podderzhka-show-dostup_k_kamere-pervyi-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.CameraPermission,
        ChatMetricEventParam.EventContent.FirstInteraction,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp
    )

    /**
     * The second-interaction version of ShowPermissionCameraDialog.
     */
    object ShowSecondaryPermissionCameraDialog : ChatMetricaEvent(
        "podderzhka-show-dostup_k_kamere-povtorno-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.CameraPermission,
        ChatMetricEventParam.EventContent.SecondInteraction,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp
    )

    /**
     * A tap with the CameraAccess label and FirstInteraction content. It is in Interactions, while
     * the matching show event is in NonInteractions.
     */
    object TapAccessPermissionCameraDialog : ChatMetricaEvent(
        "podderzhka-tap-razreshit_kameru-pervyi-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.CameraAccess,
        ChatMetricEventParam.EventContent.FirstInteraction,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * The second-interaction version of TapAccessPermissionCameraDialog.
     */
    object TapAccessSecondaryPermissionCameraDialog : ChatMetricaEvent(
        "podderzhka-tap-razreshit_kameru-povtorno-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.CameraAccess,
        ChatMetricEventParam.EventContent.SecondInteraction,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * An appeals-screen show event with the AppealsEmptyList label.
     */
    object ShowEmptyListAppeals : ChatMetricaEvent(
        "podderzhka-show-appeals_empty_list-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenAppeals,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.AppealsEmptyList,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * Shows the AppealDetail label on the appeals screen.
     */
    object ShowAppealDetailsScreen : ChatMetricaEvent(
        "podderzhka-show-appeals_detail-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenAppeals,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.AppealDetail,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * The fifth back press, with ScreenAppeals. Its name and other parameters match the four
     * above.
     */
    object AppealsBackPressed : ChatMetricaEvent(
        "podderzhka-tap-nazad-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenAppeals,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Back,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * A tap with the Send label. SendMessageSuccess and SendMessageFailure use the Message label
     * instead, so the tap and its outcome are reported with different labels.
     */
    object SendMessageButtonTap : ChatMetricaEvent(
        "podderzhka-tap-otpravit-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Send,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * The name embeds EventContent.Link.value, which is read once when the object is first
     * initialised. Changing that value therefore changes the event name and the content parameter
     * together.
     */
    object WebLinkTap : ChatMetricaEvent(
        "podderzhka-tap-ssylka-${ChatMetricEventParam.EventContent.Link.value}-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.LinkTap,
        ChatMetricEventParam.EventLabel.Link,
        ChatMetricEventParam.EventContent.Link,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Same label and action as WebLinkTap. Only the content (PhoneNumber) and the name built from
     * it differ.
     */
    object PhoneLinkTap : ChatMetricaEvent(
        "podderzhka-tap-ssylka-${ChatMetricEventParam.EventContent.PhoneNumber.value}-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.LinkTap,
        ChatMetricEventParam.EventLabel.Link,
        ChatMetricEventParam.EventContent.PhoneNumber,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * The third link tap, built on EventContent.Email. The name embeds Email.value in the same
     * way.
     */
    object EmailLinkTap : ChatMetricaEvent(
        "podderzhka-tap-ssylka-${ChatMetricEventParam.EventContent.Email.value}-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.LinkTap,
        ChatMetricEventParam.EventLabel.Link,
        ChatMetricEventParam.EventContent.Email,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * A chat-screen tap with the Upload label, with no content or context.
     */
    object UploadButtonTap : ChatMetricaEvent(
        "podderzhka-tap-zagruzit-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Upload,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * Named arguments with no screen name, so params() holds eight entries. The TransferMessage
     * label appears nowhere else.
     */
    object SendUserMessageFromHost : ChatMetricaEvent(
        "podderzhka-confirmed-peredacha_soobscheniya_v_chat-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.TransferMessage,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * UndeliveredTextIconTap and UndeliveredFileIconTap share one event name and the RetrySending
     * label. Only the content (Message or File) separates them.
     */
    object UndeliveredTextIconTap : ChatMetricaEvent(
        "podderzhka-tap-povtornaya_otpravka-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.RetrySending,
        ChatMetricEventParam.EventContent.Message,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * The file version of the undelivered-retry tap, with File content. TapRetrySendingFile uses
     * the different SendAgain label.
     */
    object UndeliveredFileIconTap : ChatMetricaEvent(
        "podderzhka-tap-povtornaya_otpravka-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.RetrySending,
        ChatMetricEventParam.EventContent.File,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * The Confirmed outcome for HistoryLoading. Unlike ShowHistoryFailure, it has no context and
     * no error content.
     */
    object ShowHistorySuccess : ChatMetricaEvent(
        "podderzhka-confirmed-zagruzka_istorii_soobschenii-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.Confirmed,
        ChatMetricEventParam.EventLabel.HistoryLoading,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * The success partner of FetchMoreHistoryFailure. It omits the Part context that the failure
     * sets.
     */
    object FetchMoreHistorySuccess : ChatMetricaEvent(
        "podderzhka-confirmed-zagruzka_istorii_soobschenii_eshe-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.Confirmed,
        ChatMetricEventParam.EventLabel.MoreHistory,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * A Rejected event with the FailOpenChat label and IdToken content. As a singleton it carries
     * no error text.
     */
    object ChatIdTokenFailure : ChatMetricaEvent(
        "podderzhka-rejected-ne_poluchilos_otkryt_chat-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.Rejected,
        ChatMetricEventParam.EventLabel.FailOpenChat,
        ChatMetricEventParam.EventContent.IdToken,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * The suggestion text is wrapped in EventContent.ButtonSuggest and goes out as a parameter.
     * The event name stays constant, and two instances with the same text compare equal.
     */
    data class TapSuggest(
        val text: String
    ) : ChatMetricaEvent(
        "podderzhka-tap-suggest-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.SuggestTap,
        ChatMetricEventParam.EventContent.ButtonSuggest(text),
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * A chat-screen tap with the TextField label.
     */
    object TextFieldTap : ChatMetricaEvent(
        "podderzhka-tap-stroka_soobscheniya-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.TextField,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * A show event with the LookingForOperator label in the NonInteractions group.
     */
    object ShowLookingForOperator : ChatMetricaEvent(
        "podderzhka-show-poisk_operatora-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementShow,
        ChatMetricEventParam.EventLabel.LookingForOperator,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions
    )

    /**
     * TapDeleteSendingFile and TapRetrySendingFile both carry File content. They differ by label
     * (Delete or SendAgain) and name.
     */
    object TapDeleteSendingFile : ChatMetricaEvent(
        "podderzhka-tap-udalit-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Delete,
        ChatMetricEventParam.EventContent.File,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * The SendAgain label keeps this separate from UndeliveredFileIconTap, even though both are
     * file taps on the chat screen.
     */
    object TapRetrySendingFile : ChatMetricaEvent(
        "podderzhka-tap-otpravit_snova-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.SendAgain,
        ChatMetricEventParam.EventContent.File,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions
    )

    /**
     * CloseFcr and CloseNps share the Close label and the Interactions group. Only the content
     * (Fcr or Nps) and the name differ.
     */
    object CloseFcr : ChatMetricaEvent(
        "podderzhka-tap-zakryt-fcr-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Close,
        eventContent = ChatMetricEventParam.EventContent.Fcr,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen
    )

    /**
     * The NPS version of CloseFcr.
     */
    object CloseNps : ChatMetricaEvent(
        "podderzhka-tap-zakryt-nps-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Close,
        eventContent = ChatMetricEventParam.EventContent.Nps,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen
    )

    /**
     * A Confirmed event with the SplitText label on the chat screen.
     */
    object SplitTextMessageSuccess : ChatMetricaEvent(
        "podderzhka-confirmed-soobschenie_razbito_na_chasti-modul_podderzhki",
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.SplitText,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen
    )

    /**
     * The name is built through the string template, so it uses the answer object's string form,
     * while the label takes `answer.text`. No content is set, and the Fcr context marks the
     * survey.
     */
    data class PickFcrAnswer(
        val answer: TransliteratedString
    ) : ChatMetricaEvent(
        "podderzhka-tap-$answer-fcr-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Answer(answer.text),
        eventContext = ChatMetricEventParam.EventContext.Fcr,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions
    )

    /**
     * The score string goes into both the name and EventContent.Assessment, exactly as given. For
     * example, score "7" yields the name "podderzhka-tap-ocenka-7-nps-modul_podderzhki" and an
     * Assessment content built from "7".
     */
    data class SetNpsAssessment(
        val score: String
    ) : ChatMetricaEvent(
        "podderzhka-tap-ocenka-${score}-nps-modul_podderzhki",
        ChatMetricEventParam.ScreenName.ScreenChat,
        ChatMetricEventParam.EventCategory.Support,
        ChatMetricEventParam.EventAction.ElementTap,
        ChatMetricEventParam.EventLabel.Assessment,
        ChatMetricEventParam.EventContent.Assessment(score),
        eventContext = ChatMetricEventParam.EventContext.Nps,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions
    )

    /**
     * The name embeds EventLabel.Files.value, so name and label stay in step. The tap is marked
     * PopUp, while its success and failure events use Screen.
     */
    object SendFromFilesTap : ChatMetricaEvent(
        "podderzhka-tap-${ChatMetricEventParam.EventLabel.Files.value}-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp
    )

    /**
     * fileFormat goes into both the name and EventContext.FileFormat. For example, "pdf" gives
     * "podderzhka-confirmed-" plus Files.value plus "-pdf-modul_podderzhki".
     */
    data class SendFromFilesSuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        "podderzhka-confirmed-${ChatMetricEventParam.EventLabel.Files.value}-$fileFormat-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen
    )

    /**
     * This name embeds the error text rather than the file format. The format appears only in the
     * context parameter, and the error appears a second time as EventContent.Error.
     */
    data class SendFromFilesFailure(
        val fileFormat: String,
        val error: String
    ) : ChatMetricaEvent(
        "podderzhka-rejected-${ChatMetricEventParam.EventLabel.Files.value}-$error-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Files,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        eventContent = ChatMetricEventParam.EventContent.Error(error)
    )

    /**
     * The name is fixed, so the file format appears only in the FileFormat context. The
     * FilesFromOperator label appears nowhere else.
     */
    data class FileFromOperatorSuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        "podderzhka-confirmed-faily_ot_operatora-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.FilesFromOperator,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen
    )

    /**
     * Built like SendFromFilesTap, with the Gallery label and a name taken from
     * EventLabel.Gallery.value.
     */
    object SendFromGalleryTap : ChatMetricaEvent(
        "podderzhka-tap-${ChatMetricEventParam.EventLabel.Gallery.value}-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Gallery,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp
    )

    /**
     * Like SendFromFilesSuccess, but built on the Gallery label. The format appears in both name
     * and context.
     */
    data class SendFromGallerySuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        "podderzhka-confirmed-${ChatMetricEventParam.EventLabel.Gallery.value}-$fileFormat-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Gallery,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen
    )

    /**
     * Like SendFromFilesFailure: the name embeds the error, and the format appears only as
     * context.
     */
    data class SendFromGalleryFailure(
        val fileFormat: String,
        val error: String
    ) : ChatMetricaEvent(
        "podderzhka-rejected-${ChatMetricEventParam.EventLabel.Gallery.value}-$error-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Gallery,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        eventContent = ChatMetricEventParam.EventContent.Error(error)
    )

    /**
     * Built like the files and gallery taps, using EventLabel.Camera.value and PopUp.
     */
    object SendFromCameraTap : ChatMetricaEvent(
        "podderzhka-tap-${ChatMetricEventParam.EventLabel.Camera.value}-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.ElementTap,
        eventLabel = ChatMetricEventParam.EventLabel.Camera,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.Interactions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.PopUp
    )

    /**
     * The camera success event. fileFormat goes into both name and context, matching the gallery
     * and files versions.
     */
    data class SendFromCameraSuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        "podderzhka-confirmed-${ChatMetricEventParam.EventLabel.Camera.value}-$fileFormat-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Camera,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen
    )

    /**
     * The camera failure event. It embeds the error in the name and repeats it as
     * EventContent.Error.
     */
    data class SendFromCameraFailure(
        val fileFormat: String,
        val error: String
    ) : ChatMetricaEvent(
        "podderzhka-rejected-${ChatMetricEventParam.EventLabel.Camera.value}-$error-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Camera,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        eventContent = ChatMetricEventParam.EventContent.Error(error)
    )

    /**
     * The name is fixed and the error goes out only as EventContent.Error. It shares the Message
     * label with SendMessageSuccess.
     */
    data class SendMessageFailure(
        val error: String
    ) : ChatMetricaEvent(
        "podderzhka-rejected-soobschenie-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.Message,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        eventContent = ChatMetricEventParam.EventContent.Error(error)
    )

    /**
     * The only Confirmed event in the Conversions group. Its other parameters match
     * SendMessageFailure apart from the action and the missing error.
     */
    object SendMessageSuccess : ChatMetricaEvent(
        "podderzhka-confirmed-soobschenie-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.Message,
        actionGroup = ChatMetricEventParam.ActionGroup.Conversions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen,
        screenName = ChatMetricEventParam.ScreenName.ScreenChat
    )

    /**
     * fileFormat goes into the name and the context. The name is not derived from any label value.
     */
    data class DownloadFileSuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        "podderzhka-confirmed-skachivanie_faila-$fileFormat-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Confirmed,
        eventLabel = ChatMetricEventParam.EventLabel.FileDownloading,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen
    )

    /**
     * Same label, context and name pattern as DownloadFileSuccess. Only the Rejected action and
     * the "rejected" name segment differ, so a given format yields names that differ in that one
     * segment.
     */
    data class DownloadFileFailure(
        val fileFormat: String,
        val error: String
    ) : ChatMetricaEvent(
        "podderzhka-rejected-skachivanie_faila-$fileFormat-modul_podderzhki",
        eventCategory = ChatMetricEventParam.EventCategory.Support,
        eventAction = ChatMetricEventParam.EventAction.Rejected,
        eventLabel = ChatMetricEventParam.EventLabel.FileDownloading,
        eventContext = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        screenName = ChatMetricEventParam.ScreenName.ScreenChat,
        actionGroup = ChatMetricEventParam.ActionGroup.NonInteractions,
        buttonLocation = ChatMetricEventParam.ButtonLocation.Screen
    )
}

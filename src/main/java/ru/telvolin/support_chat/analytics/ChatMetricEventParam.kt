/*
 * Builds a closed set of key and value pairs that describe chat analytics events. Each nested
 * sealed class fixes one parameter key, and its objects or data classes supply the value. Every
 * group passes its key to the base constructor as name and overrides value with the same string it
 * received, so value always equals the constructor argument. Fixed values are singleton objects,
 * while Answer, Error, Assessment, ButtonSuggest and FileFormat wrap strings given at runtime.
 * Because the hierarchy is sealed, a when over it can be exhaustive without an else branch.
 */
package ru.telvolin.support_chat.analytics

/**
 * Параметры аналитических событий чата: пара «имя параметра — значение».
 */
sealed class ChatMetricEventParam(
    val name: String,
    open val value: String,
) {

    /**
     * Each group repeats this pattern. The key literal goes to the base name, and value is
     * overridden from the same parameter, so SupportModule yields name "productName" with value
     * "modul_podderzhki". A new value needs only another object, while a new key needs a new
     * sealed group.
     */
    sealed class ProductName(productName: String) : ChatMetricEventParam("productName", productName) {
        override val value = productName

        object SupportModule : ProductName("modul_podderzhki")
    }

    sealed class Eco(ecoValue: String) : ChatMetricEventParam("eco", ecoValue) {
        override val value = ecoValue

        object Support : Eco("support")
    }

    sealed class TouchPoint(touchPoint: String) : ChatMetricEventParam("touchPoint", touchPoint) {
        override val value = touchPoint

        object Sdk : TouchPoint("sdk")
    }

    /**
     * One key can hold several objects. Conversions, Interactions and NonInteractions all report
     * under "actionGroup" and differ only in value.
     */
    sealed class ActionGroup(actionGroup: String) : ChatMetricEventParam("actionGroup", actionGroup) {
        override val value = actionGroup

        object Conversions : ActionGroup("conversions")
        object Interactions : ActionGroup("interactions")
        object NonInteractions : ActionGroup("non_interactions")
    }

    sealed class EventCategory(category: String) : ChatMetricEventParam("eventCategory", category) {
        override val value = category

        object Support : EventCategory("podderzhka")
    }

    /**
     * For example, EventAction.ButtonTap gives name "eventAction" and value "button_tap", which a
     * consumer collecting name and value pairs receives as one entry.
     */
    sealed class EventAction(action: String) : ChatMetricEventParam("eventAction", action) {
        override val value = action

        object ElementShow : EventAction("element_show")
        object ElementTap : EventAction("element_tap")
        object ButtonTap : EventAction("button_tap")
        object Confirmed : EventAction("confirmed")
        object Rejected : EventAction("rejected")
        object LinkTap : EventAction("link_tap")
    }

    /**
     * Several values here also appear in other groups, such as "ssylka" in EventContent.Link and
     * "nps" in EventContent and EventContext. A pair is therefore identified by name and value
     * together, not by value alone.
     */
    sealed class EventLabel(label: String) : ChatMetricEventParam("eventLabel", label) {
        override val value = label

        object Chat : EventLabel("chat")
        object GoToChat : EventLabel("napisat_v_chat")
        object Send : EventLabel("otpravit")
        object Call : EventLabel("zvonok")
        object MoreHistory : EventLabel("zagruzka_istorii_soobschenii_eshe")
        object ShowBotAnswer : EventLabel("otvet_bota")
        object Link : EventLabel("ssylka")
        object PhoneNumber : EventLabel("nomer")
        object RetrySending : EventLabel("povtornaya_otpravka")
        object NoInternet : EventLabel("soedinenie_razorvano")
        object NoInternetTapReconnect : EventLabel("obnovit_razorvano")
        object FailOpenChat : EventLabel("ne_poluchilos_otkryt_chat")
        object GenericError : EventLabel("ne_zagruzhaetsya")
        object GenericReconnect : EventLabel("obnovit_ne_zagruzhaetsya")
        object SendAgain : EventLabel("otpravit_snova")
        object Faq : EventLabel("spravka")
        object SplitText : EventLabel("soobschenie_razbito_na_chasti")
        object Greeting : EventLabel("privetstvennoe_soobschenie")
        object SuggestTap : EventLabel("suggest")
        object LookingForOperator : EventLabel("poisk_operatora")
        object CloseAppeal : EventLabel("otozvat_obraschenie")
        object CloseAppealConfirm : EventLabel("otozvat_confirm")
        object CloseAppealSuccess : EventLabel("otozvano")
        object CloseAppealError : EventLabel("ne_otozvano")
        object CopyNumber : EventLabel("kopirovat_nomer")
        object FilesFromOperator : EventLabel("faily_ot_operatora")
        object Message : EventLabel("soobschenie")
        object Assessment : EventLabel("ocenka")
        object Nps : EventLabel("nps")
        object Fcr : EventLabel("fcr")
        object Back : EventLabel("nazad")
        object Close : EventLabel("zakryt")
        object CameraDeny : EventLabel("otklonit_kameru")
        object Gallery : EventLabel("galereya")
        object Camera : EventLabel("kamera")
        object CameraPermission : EventLabel("dostup_k_kamere")
        object Settings : EventLabel("nastroikah")
        object CameraAccess : EventLabel("razreshit_kameru")
        object TextField : EventLabel("stroka_soobscheniya")
        object Upload : EventLabel("zagruzit")
        object Delete : EventLabel("udalit")
        object Files : EventLabel("faily")
        object FileDownloading : EventLabel("skachivanie_faila")
        object AskInChat : EventLabel("utochnit_v_chate")
        object CallCenter : EventLabel("zvonok_v_center")
        object TransferMessage : EventLabel("peredacha_soobscheniya_v_chat")
        object HistoryLoading : EventLabel("zagruzka_istorii_soobschenii")
        object ScrollDown : EventLabel("scroll_down")
        object AppealDetail : EventLabel("appeals_detail")
        object Appeals : EventLabel("moi_obrascheniya")
        object AppealsList : EventLabel("appeals_list")
        object AppealsLoading : EventLabel("zagruzka_obraschenii")
        object AppealsEmptyList : EventLabel("appeals_empty_list")
        object OperatorAnswer : EventLabel("otvet_operatora")
        object ChatAvailable : EventLabel("proverka_dostupnosti_chata")
        object ScreenSupport : EventLabel("ekran_podderzhka")
        /**
         * Answer passes its text through unchanged as value, and an empty string stays empty. Two
         * Answer instances with the same text are equal because Answer is a data class, while the
         * singleton objects compare by identity.
         */
        data class Answer(val answer: String) : EventLabel(answer)
    }

    sealed class EventContent(content: String) : ChatMetricEventParam("eventContent", content) {
        override val value = content

        object Email : EventContent("email")
        object Link : EventContent("ssylka")
        object PhoneNumber : EventContent("nomer_telefona")
        object Chat : EventContent("chat")
        object File : EventContent("fail")
        object Nps : EventContent("nps")
        object Fcr : EventContent("fcr")
        object Message : EventContent("soobschenie")
        object BotAnswer : EventContent("otvet_bota")
        /**
         * Error, Assessment and ButtonSuggest each hold their string in their own property and in
         * value, and both come from the same constructor parameter.
         */
        data class Error(val error: String) : EventContent(error)
        data class Assessment(val assessment: String) : EventContent(assessment)
        data class ButtonSuggest(val text: String) : EventContent(text)
        object FirstInteraction : EventContent("pervyi")
        object SecondInteraction : EventContent("povtorno")
        object Appeals : EventContent("moi_obrascheniya")
        /**
         * Unlike the other values in this group, this one contains a space, and it is passed on
         * exactly as written.
         */
        object IdToken : EventContent("idToken error")
    }

    sealed class EventContext(context: String) : ChatMetricEventParam("eventContext", context) {
        override val value = context

        object Complete : EventContext("polnostu")
        object Part : EventContext("chast")
        object Nps : EventContext("nps")
        object Fcr : EventContext("fcr")
        /**
         * FileFormat takes whatever format string the caller supplies, and this class does not
         * check it.
         */
        data class FileFormat(val fileFormat: String) : EventContext(fileFormat)
    }

    sealed class ButtonLocation(buttonLocation: String) : ChatMetricEventParam("buttonLocation", buttonLocation) {
        override val value = buttonLocation

        object Screen : ButtonLocation("screen")
        object PopUp : ButtonLocation("popup")
    }

    /**
     * Screen name values begin with a slash, as in "/chat" for ScreenChat.
     */
    sealed class ScreenName(screenName: String) : ChatMetricEventParam("screenName", screenName) {
        override val value = screenName

        object ScreenSupport : ScreenName("/razpodd")
        object ScreenChat : ScreenName("/chat")
        object ScreenCall : ScreenName("/zvonok")
        object ScreenFaq : ScreenName("/spravka")
        object ScreenAppeals : ScreenName("/moi_obrascheniya")
    }
}

/*
 * Public key names for event dimensions, declared const val so Kotlin and Java callers can use
 * them as map keys, plus keysInLowercase, which holds lowercase forms of 50 of the 66 keys so that
 * a key lowercased by the caller can be checked against it.
 */
package ru.telvolin.analytics.sdk.publicapi

/**
 * Holds no mutable state; every field except keysInLowercase is a compile-time constant inlined at
 * call sites, so changing a value means recompiling the callers.
 */
public object MtsDimensions {
    public const val APP_THEME: String = "AppTheme"
    public const val ECO: String = "Eco"
    public const val A_ID: String = "AdvertID"
    public const val USER_AUTH: String = "UserAuth"
    public const val PROJECT_NAME: String = "ProjectName"
    public const val HIT_ID: String = "HitID"
    public const val D_ID: String = "DeviceID"
    public const val GR_CLIENT_ID: String = "GRClientID"
    public const val GR_ID: String = "GRID"
    public const val CLIENT_ID: String = "ClientID"
    public const val MTS_ID_AUTH_STATE: String = "MtsIDAuthState"
    public const val USER_ID: String = "UserID"
    public const val APPS_FLYER_ID: String = "AppsFlyerID"
    public const val BUTTON_LOCATION: String = "ButtonLocation"
    public const val TOUCH_POINT: String = "TouchPoint"
    public const val EVENT_ACTION: String = "EventAction"
    public const val INTERACTION_TYPE: String = "InteractionType"
    public const val EVENT_VALUE: String = "EventValue"
    public const val EVENT_CONTEXT: String = "EventContext"
    public const val EVENT_CONTENT: String = "EventContent"
    public const val EVENT_LABEL: String = "EventLabel"
    public const val EVENT_CATEGORY: String = "EventCategory"
    public const val EVENT_NAME: String = "EventName"
    public const val SCREEN_NAME: String = "ScreenName"
    public const val SESSION_ID: String = "SessionID"
    /**
     * Unlike most neighbours this value starts lowercase, "mclientID"; its list entry is
     * "mclientid".
     */
    public const val MCLIENT_ID: String = "mclientID"
    public const val TIME_STAMP: String = "TimeStamp"
    public const val PAYMENT_TYPE: String = "PaymentType"
    public const val FORM_ID: String = "FormID"
    public const val FORM_ORDER_ID: String = "FormOrderId"
    public const val PRODUCT_ID: String = "ProductId"
    public const val PRODUCT_NAME: String = "ProductName"
    public const val PRODUCT_CAT: String = "ProductCategory"
    public const val DELIVERY_TYPE: String = "DeliveryType"
    public const val BANNER_NAME: String = "BannerName"
    public const val BANNER_ID: String = "BannerId"
    public const val ACCOUNT_TYPE: String = "AccountType"
    public const val M_ACCOUNT_TYPE: String = "MultiAccountType"
    public const val CURRENT_TARIFF: String = "CurrentTariff"
    public const val PROFILE_TYPE: String = "ProfileType"
    public const val REGION: String = "Region"
    /**
     * abName, abVariant, funnelName and funnelStep also begin lowercase while most keys are
     * capitalised, so only case-insensitive matching treats both styles alike.
     */
    public const val AB_NAME: String = "abName"
    public const val AB_VARIANT: String = "abVariant"
    public const val EVENT_PRODUCT_PROMO_LABEL: String = "EventProductPromoLabel"
    /**
     * Constant name and value differ here: the value is "EventProductAvailability", and
     * keysInLowercase derives its entry from this constant rather than a literal.
     */
    public const val EVENT_PRODUCT_AVAILABLE: String = "EventProductAvailability"
    public const val EVENT_PRODUCT_DELIVERY_TERMS: String = "EventProductDeliveryTerms"
    /**
     * The three dimension keys, CD1 to CD10 and the three vault keys are the 16 constants with no
     * entry in keysInLowercase.
     */
    public const val DIMENSION_51: String = "dimension51"
    public const val DIMENSION_46: String = "dimension46"
    public const val DIMENSION_48: String = "dimension48"
    public const val CD1: String = "CD1"
    public const val CD2: String = "CD2"
    public const val CD3: String = "CD3"
    public const val CD4: String = "CD4"
    public const val CD5: String = "CD5"
    public const val CD6: String = "CD6"
    public const val CD7: String = "CD7"
    public const val CD8: String = "CD8"
    public const val CD9: String = "CD9"
    public const val CD10: String = "CD10"
    public const val VAULT_13: String = "vault13"
    public const val VAULT_101: String = "vault101"
    public const val VAULT_111: String = "vault111"
    public const val FILTER_NAME: String = "FilterName"
    public const val EVENT_POSITION: String = "EventPosition"
    public const val FUNNEL_NAME: String = "funnelName"
    public const val FUNNEL_STEP: String = "funnelStep"

    /**
     * Mostly hand-typed literals; four entries are computed with lowercase(), which uses the
     * invariant locale, so "AppTheme" becomes "apptheme" on any device. A new constant stays out
     * of this list until its lowercase form is added here by hand.
     */
    public val keysInLowercase: List<String> = listOf(
        "timestamp",
        "mclientid",
        "clientid",
        "screenname",
        "eventname",
        "eventcategory",
        "eventlabel",
        "eventcontent",
        "eventcontext",
        "eventvalue",
        "interactiontype",
        "eventaction",
        "touchpoint",
        "buttonlocation",
        "appsflyerid",
        "userid",
        "mtsidauthstate",
        "grclientid",
        "grid",
        "advertid",
        "deviceid",
        "sessionid",
        "hitid",
        "userauth",
        "projectname",
        "filtername",
        "productcategory",
        "productname",
        "productid",
        "funnelname",
        "funnelstep",
        "formid",
        "formorderid",
        "eventposition",
        "bannername",
        "bannerid",
        "multiaccounttype",
        "accounttype",
        "currenttariff",
        "profiletype",
        "region",
        "abname",
        "abvariant",
        "eventproductpromolabel",
        EVENT_PRODUCT_AVAILABLE.lowercase(),
        EVENT_PRODUCT_DELIVERY_TERMS.lowercase(),
        "paymenttype",
        "deliverytype",
        APP_THEME.lowercase(),
        "eco"
    )
}

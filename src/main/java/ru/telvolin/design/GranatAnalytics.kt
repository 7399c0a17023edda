package ru.telvolin.design

private const val MTS_TENANT_ID = "TENANT_ID_PLACEHOLDER"
private const val MTS_SERVICE_NAME = "DemoPlatform.WebApi"
private const val MTS_PRODUCT_ID = "PRODUCT_ID_PLACEHOLDER"
private const val ANALYTICS_DESIGN_SYSTEM = "analytics_design_system"
private const val ANALYTICS_EMPTY_STAMP = -1L
private const val ANALYTICS_LAST_TIME_SENDING_KEY = "analytics_last_time_sending_key"
private const val ANALYTICS_PLATFORM = "android"
private const val ANALYTICS_URL = "https://design-site.example/"
/**
 * With Z, the offset is printed as in +0300.
 */
private const val ANALYTICS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
/**
 * 14 days in milliseconds: 14 × 24 × 60 × 60 × 1000 = 1,209,600,000, which fits in an Int.
 */
private const val ANALYTICS_DELAY = 1209600000 //two week
private const val ANALYTICS_DSN = "https://SENTRY_KEY_PLACEHOLDER@sentry.example/0"
private const val DESIGN_SYSTEM_PACKAGE = "ru.telvolin.design"
internal val DESIGN_SYSTEM_COMPONENT_LIST = arrayListOf(
    "ActionSheet",
    "Avatar",
    "Banner",
    "TabBar",
    "Button",
    "Calendar",
    "Card",
    "Cell",
    "CheckBox",
    "Colors",
    "EditText",
    "Fonts",
    "ModalCard",
    "NavBar",
    "RadioButton",
    "Search",
    "Snackbar",
    "Spinner",
    "Switch",
    "TabLayout",
    "Toast",
    "Typography",
    "ViewPager"
)

package ru.telvolin.push.unc.utils.extensions

import android.content.Context
import android.content.res.Configuration
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.sdk.PushSdk

/** The app's theme for the SDK's pages; a system theme resolves to the current day or night mode. */
fun Context.getAppTheme(): AppTheme = when (val theme = PushSdk.client?.provideAppTheme()) {
    null, AppTheme.System ->
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) AppTheme.Night
        else AppTheme.Light
    else -> theme
}

/*
 * Decides whether a signature hash is allowed. It checks first the string array resource, read
 * once at construction, then a local database table.
 */
package ru.telvolin.sso.data

import android.content.Context
import ru.telvolin.sso.R
import ru.telvolin.sso.data.local.LocalMarker
import ru.telvolin.sso.data.local.SignWriter

class SSOSignWhiteListImpl(
    context: Context,
    private val signsDataSource: LocalMarker
) : SSOSignWhiteList {

    private val items = context.resources.getStringArray(R.array.sdk_sso_white_list).toList()

    /**
     * Resource entries match case-insensitively. The database lookup passes the sign unchanged as
     * a query argument, and use closes the cursor after the rows are counted.
     */
    override fun contains(sign: String): Boolean {

        val inDefined = items.firstOrNull {
            it.equals(sign, ignoreCase = true)
        }

        if (inDefined == null) {

            // Signs not in the built-in list are looked up in the local "signs" table
            val inLocal = (signsDataSource as SignWriter).dbHelper.readableDatabase
                .query("signs", null, "value = ?", arrayOf(sign), null, null, null)
                .use { it.count > 0 }

            if (!inLocal)
                return false
        }

        return true
    }

}

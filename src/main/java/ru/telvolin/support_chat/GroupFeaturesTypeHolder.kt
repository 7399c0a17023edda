package ru.telvolin.support_chat

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The service table's converter: the Gson type its groupWithFeatures column is read and written with. */
class GroupFeaturesTypeHolder {
    val type: Type = object : TypeToken<GroupWithFeatures>() {}.type
}

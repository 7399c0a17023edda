/*
 * Subclassing TypeToken keeps GroupWithFeatures as a runtime Type, so Gson can convert JSON to and
 * from it.
 */
package ru.telvolin.support_chat.data.db.entity

import com.google.gson.reflect.TypeToken

import ru.telvolin.support_chat.GroupWithFeatures

class GroupWithFeaturesTypeToken : TypeToken<GroupWithFeatures>()

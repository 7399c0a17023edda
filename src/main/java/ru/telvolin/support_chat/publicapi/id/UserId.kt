/*
 * Wraps a user's guid string as its own type for the public API.
 */
package ru.telvolin.support_chat.publicapi.id

import androidx.annotation.Keep

@Keep
class UserId(val guid: String)

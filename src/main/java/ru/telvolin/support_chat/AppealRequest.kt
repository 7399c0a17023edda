/*
 * Request that holds a single appeal item.
 */
package ru.telvolin.support_chat

class AppealRequest(val appeal: AppealItem)

/*
 * Contract for observing all records and fetching one by id or by two keys.
 */
package ru.telvolin.support_chat;

public interface ChatDataSource2 {
    ResultWrapper observeAll();
    Object getById(int msgId);
    Object getByKeys(String messageId, String messageKey);
}

/*
 * Saves and loads a list of ClientDocumentAttachmentItem values as suspend calls.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventStore {
  Object saveEvents(List<ClientDocumentAttachmentItem> list, Continuation<? super Unit> continuation);

  Object loadEvents(Continuation<? super List<ClientDocumentAttachmentItem>> continuation);
}

/*
 * Persists and reads back pending ClientDocumentAttachmentItem lists through suspend calls.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PendingEventStore {
  Object saveEvents(List<ClientDocumentAttachmentItem> list, Continuation<? super Unit> continuation);

  Object loadEvents(Continuation<? super List<ClientDocumentAttachmentItem>> continuation);
}

/*
 * Loads one batch of events for an item as a suspend call, and reads a summary of a batch
 * synchronously.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface EventBatchSource {
  Object loadBatch(EventItem eventItem, int i, int i2, boolean z, List<ClientDocumentAttachmentItem> list, Continuation<? super RichEmitterEvent> continuation);

  BatchSummary loadBatchSummary(EventItem eventItem, int i);
}

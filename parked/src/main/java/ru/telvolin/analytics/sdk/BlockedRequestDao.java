package ru.telvolin.analytics.sdk;

/**
 * Blocked requests are addressed by requestKey for lookup and deletion.
 */
public interface BlockedRequestDao {

    Object insert(BlockedRequest request, RequestContinuation continuation);

    Object getByKey(String requestKey, RequestContinuation continuation);

    Object deleteByKey(String requestKey, RequestContinuation continuation);
}

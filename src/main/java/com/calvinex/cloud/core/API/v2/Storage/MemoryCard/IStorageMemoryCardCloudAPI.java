package com.calvinex.cloud.core.API.v2.Storage.MemoryCard;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Restricted methods for 'Memory Card' section of cloud API
 */
public interface IStorageMemoryCardCloudAPI {

    /**
     * The concrete class is package-private, so this field is how code outside the package reaches
     * it. cancelMemoryCardSynchronize is not declared in this interface and is not reachable
     * through it.
     */
    StorageMemoryCardCloudAPI def = new StorageMemoryCardCloudAPI();

    //----> Memory Card Timeline
    /**
     * Create request to get timelines from memory card
     * params:
     *   start        * Start date of interval (format %Y-%m-%dT%H:%M:%S)
     *   end          * End date of interval (format %Y-%m-%dT%H:%M:%S)
     */
    default Pair<Integer, JSONObject> requestMemoryCardTimeline(long cameraId, String start, String end) {
        return def.requestMemoryCardTimeline(cameraId, start, end);
    }

    // ----> Memory Card Timeline Request status

    /**
     * Get status of request
     * @param cameraId - camera ID
     * @param requestId - id of request returned with a call to requestMemoryCardTimeline() method
     * @return CloudResponseWithMeta with status of request, or null on error
     */
    default CloudResponseWithMeta getRequestedMemoryCardTimeline(long cameraId, long requestId) {
        // A null return covers both transport failures and a body that does not parse as JSON, so
        // callers must check for null before reading the status.
        return def.getRequestedMemoryCardTimeline(cameraId, requestId);
    }

    //----> Memory Card Synchronization
    /**
     * Create request to synchronize timelines from memory card
     * params:
     *   start        * Start date of interval (format %Y-%m-%dT%H:%M:%S)
     *   end          * End date of interval (format %Y-%m-%dT%H:%M:%S)
     *   existingData      existingData
     *   items        Список имен атрибутов временной шкалы, которые вам нужны. Значения имен атрибутов:
     *                         timeline_datetime
     *                         recordtype_id
     *                         snapshot_id
     *                         recordtype
     *                         group
     *                         filename
     *                         length
     *                         position
     *                         streamname
     *                         metadata
     */
    default Pair<Integer, JSONObject> requestMemoryCardSynchronize(long cameraId, String start, String end, String existingData, ArrayList<String> items) {
        // A null or empty existingData is left out of the request body entirely.
        return def.requestMemoryCardSynchronize(cameraId, start, end, existingData, items);

    }

    // ----> Memory Card Synchronization Request status

    /**
     * Get status of synchronize request
     * @param cameraId - camera ID
     * @param requestId - id of request returned with a call to requestMemoryCardSynchronize() method
     * @return CloudResponseWithMeta with status of request, or null on error
     */
    default CloudResponseWithMeta getRequestedMemoryCardSynchronize(long cameraId, long requestId) {
        return def.getRequestedMemoryCardSynchronize(cameraId, requestId);
    }

}

package com.calvinex.cloud.core.API.v2.Storage.Clips;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Methods for 'Clips' section of cloud API
 */
public interface IStorageClipsCloudAPI {

    /**
     * One shared static instance, which every default method in this interface forwards to.
     */
    StorageClipsCloudAPI def = new StorageClipsCloudAPI();

    //----> Clips section

    // ----> Get clips list
    /**
     * Get a list of clips
     * @param camera_id numeric camera id
     * @param offset offset
     * @param limit limit
     * @param start_date start date in format %Y-%m-%dT%T
     * @param end_date end date in format %Y-%m-%dT%T
     * @param descending if set to "True" then show latest clips first (descending order by default).
     * @param archive_type can be 'default', 'nvr' or 'both'
     * @param typeslist list of event types, supported types - 'all', 'manual', 'events' and 'motion'
     * @return - <HTTP response code, json timeline>
     */
    default CloudResponseWithMeta getStorageClips(final long camera_id,
                                                  final int offset,
                                                  final int limit,
                                                  final String start_date,
                                                  final String end_date,
                                                  boolean descending,
                                                  final String archive_type,
                                                   final ArrayList<Pair<String, String>> typeslist) {
        // Unlike the other clip methods, this returns the response object alone, with no separate
        // response code beside it.
        return def.getStorageClips(camera_id, offset, limit, start_date, end_date, descending, archive_type, typeslist);
    }

    // ----> Get clip description
    /**
     * return information about clip
     * @param camera_id camera id
     * @param clip_id id of clip
     */
    default Pair<Integer, JSONObject> getStorageClipDescription(final long camera_id, final long clip_id) {
        return def.getStorageClipDescription(camera_id, clip_id);
    }

    // ----> Make Clip
    /**
     * Create clip
     * @param mode 0 = only clip metadata will be returned
     *             1 = the server will respond with a download url for the requested clip file
     * @param camera_id camera id
     * @param start start date of clip
     * @param end end date of clip
     * @param params - group, name, os, crop, reverse, metadata, bind_key
     */
    default Pair<Integer, JSONObject> makeStorageClip(final String mode,
                                                      final long camera_id,
                                                      final String start,
                                                      final String end,
                                                      final String timezone,
                                                      final JSONObject params){
        // mode is a String even though the documented values are 0 and 1. timezone is forwarded
        // with start and end, so all three are read by the same call.
        return def.makeStorageClip(mode,camera_id, start, end, timezone, params);
    }

    // ----> Update Clip (clip description)
    /**
     * Change clip description
     * @param clip_id id of clip
     * @param params  description
     */
    default Pair<Integer, JSONObject> updateStorageClip(final long clip_id, final JSONObject params){
        return def.updateStorageClip(clip_id, params);
    }

    // ----> Delete Clip
    /**
     * delete clip
     * @param clip_id id of clip
     * @param params about clip for deleting
     */
    default Pair<Integer, JSONObject> deleteStorageClip(final long clip_id, final long params){
        // The second argument is a long named params and is forwarded as is.
        return def.deleteStorageClip(clip_id, params);
    }
}

/*
 * Exposes the camera-session cloud calls as default methods, so an implementing class gets them
 * without code of its own. Each method passes its arguments unchanged to the shared def instance
 * and returns that object's result as is. Session lookup, creation, paging, update and delete,
 * chat, record and preview uploads, and live statistics therefore behave exactly as
 * CameraSessionsCloudAPI implements them. Every implementor of this interface works through that
 * one object.
 */
package com.calvinex.cloud.core.API.v2.CameraSessions;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessChatMessage;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessFilter;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLightDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLiveStats;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ICameraSessionsCloudAPI {
    /**
     * As an interface field this is implicitly public, static and final. It is therefore created
     * once, when the interface is initialized, and it is the single target of every default method
     * below.
     */
    CameraSessionsCloudAPI def = new CameraSessionsCloudAPI();

    default JSONObject hasActiveCamsess(long participantId) {
        return def.hasActiveCamsess(participantId);
    }

    default CloudCamsessDetail getCamsess(long camsessId) {
        return def.getCamsess(camsessId);
    }

    default CloudCamsessDetail createCamsess(JSONObject data) {
        return def.createCamsess(data);
    }

    default Pair<Integer, ArrayList<CloudCamsessDetail>> getCamsessListPage(CloudCamsessFilter filter) {
        return def.getCamsessListPage(filter);
    }

    default ArrayList<CloudCamsessLightDetail> getCamsessLightList(CloudCamsessFilter filter) {
        return def.getCamsessLightList(filter);
    }

    /**
     * The _async and plain forms of update and delete are each forwarded to their own counterpart
     * on def, and this interface adds nothing to either.
     */
    default void updateCamsess_async(long camsessId, JSONObject data) {
        def.updateCamsess_async(camsessId, data);
    }

    default void updateCamsess(long camsessId, JSONObject data) {
        def.updateCamsess(camsessId, data);
    }

    default void deleteCamsess_async(long camsessId) {
        def.deleteCamsess_async(camsessId);
    }

    default void deleteCamsess(long camsessId) {
        def.deleteCamsess(camsessId);
    }

    default void camsessSendChatMessage(int camsessId, String msg) {
        def.camsessSendChatMessage(camsessId, msg);
    }

    default String createCamsessRecordsUpload(long camsessId, CloudStorageRecord record) {
        return def.createCamsessRecordsUpload(camsessId, record);
    }

    default String createCamsessPreviewUpload(long camsessId, String ext, long from, long to, long duration) {
        return def.createCamsessPreviewUpload(camsessId, ext, from, to, duration);
    }

    default ArrayList<CloudStorageRecord> getCamsessRecords(long camsessId) {
        return def.getCamsessRecords(camsessId);
    }

    default CloudCamsessLiveStats getCamsesLiveStats(long camsessId) {
        return def.getCamsesLiveStats(camsessId);
    }

    default ArrayList<CloudCamsessChatMessage> getCamsessChatMessages(String chatId) {
        return def.getCamsessChatMessages(chatId);
    }
}

// Stand-in for the Calvinex cloud core (absent): the v2 REST paths (relative to the API prefix).
package com.calvinex.cloud.core.API.Base;

public final class CloudAPIEndPoints {
    private CloudAPIEndPoints() {
    }

    public static String CAMERAS() { return "cameras/"; }
    public static String CAMERA(long camId) { return "cameras/" + camId + "/"; }
    public static String CAMERA_LIVE_URLS(long camId) { return "cameras/" + camId + "/live_urls/"; }
    public static String CAMERA_PREVIEW(long camId) { return "cameras/" + camId + "/preview/"; }
    public static String CAMERA_PREVIEW_UPDATE(long camId) { return "cameras/" + camId + "/preview/update/"; }
    public static String CAMSESS() { return "camsess/"; }
    public static String CAMSESS(long id) { return "camsess/" + id + "/"; }
    public static String CAMSESS_RECORDS(long id) { return "camsess/" + id + "/records/"; }
    public static String CAMSESS_LIVE_STATS(long id) { return "camsess/" + id + "/live_stats/"; }
    public static String CAMSESS_CHAT_SEND_MESSAGE(long id) { return "camsess/" + id + "/chat/send_message/"; }
    public static String CAMESESS_PREVIEW_UPLOAD(long id) { return "camsess/" + id + "/preview/upload/"; }
    public static String CAMESESS_RECORDS_UPLOAD(long id) { return "camsess/" + id + "/records/upload/"; }
    public static String CMNGRS(long camId) { return "cmngrs/" + camId + "/"; }
    public static String CMNGRS_RESET(long camId) { return "cmngrs/" + camId + "/reset/"; }
    public static String MEMORY_CARD_TIMELINE(long camId) { return "cameras/" + camId + "/memory_card/timeline/"; }
    public static String MEMORY_CARD_SYNCHRONIZE(long camId) { return "cameras/" + camId + "/memory_card/synchronize/"; }
    public static String ACCOUNT() { return "account/"; }
    public static String ACCOUNT_CAPABILITIES() { return "account/capabilities/"; }
    public static String TOKEN_REFRESH() { return "account/token/refresh/"; }
    public static String SERVER_TIME() { return "server/time/"; }
    public static String STORAGE_TIMELINE_DAYS() { return "storage/activity/"; }
    public static String STORAGE_CLIPS() { return "storage/clips/"; }
    public static String STORAGE_CLIP(long clipId) { return "storage/clips/" + clipId + "/"; }
    public static String STORAGE_DATA() { return "storage/data/"; }
    public static String STORAGE_DATA_RECORD(long recordId) { return "storage/data/" + recordId + "/"; }
    public static String STORAGE_THUMBNAILS() { return "storage/thumbnails/"; }
    public static String STORAGE_RECORDS_FIRST() { return "storage/data/first/"; }
    public static String STORAGE_EVENTS() { return "storage/events/"; }
    public static String STORAGE_EVENT_TYPES() { return "storage/events/types/"; }
}

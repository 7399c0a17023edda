/*
 * Declares the cloud archive operations used by camera features: creating and looking up clips,
 * paged event queries, event deletion and timeline days. Every call except the token setter and
 * cache clearing suspends.
 */
package ru.dortavo.smarthome.features.camera.domain

import android.util.Pair

import com.calvinex.cloudsdk.Interfaces.IInterruptedCallback
import com.calvinex.cloudsdk.Objects.CloudClip
import com.calvinex.cloudsdk.Objects.CloudTimeline

import org.json.JSONObject

interface CloudPlayerApi {
    fun setCloudPlayerSdkToken(cameraToken: String?)

    suspend fun createClip(
        title: String,
        timeStart: Long,
        timeStop: Long,
        deleteAt: Long,
        params: JSONObject?,
        pollingDelay: Int,
        interruptedCallback: IInterruptedCallback?
    ): CloudClip

    suspend fun getClipDescription(clipId: Long): CloudClip

    /**
     * The only fetch here whose result is nullable.
     */
    suspend fun getEvents(timeStart: Long, timeEnd: Long, pageNumber: Int, pageSize: Int): CloudTimeline?

    suspend fun getEventsFromTimeline(periods: List<Pair<Long, Long>>): List<CloudArchiveEvent>

    suspend fun deleteEvents(ids: Set<Long>)

    suspend fun getTimelineDays(timeStart: Long, timeEnd: Long, timeZone: String): List<Long>

    fun clearEventsCache()
}

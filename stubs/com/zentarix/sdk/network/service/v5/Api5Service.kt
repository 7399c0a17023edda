// Stand-in for the Zentarix network SDK core (absent): the v5 API calls the app and the timeline make,
// sent over HTTP to the SDK's api5Host.
package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponse
import com.zentarix.sdk.network.data.v5.ArchiveRecordsResponse
import com.zentarix.sdk.network.data.v5.Event
import com.zentarix.sdk.network.data.v5.EventsFilter
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.LivePreviewChannel
import com.zentarix.sdk.network.data.v5.PushToTalkMode
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

class Api5Service internal constructor(
    private val sdk: ZentarixNetworkSdk,
    private val errorParser: ErrorParser<*>,
) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(sdk.api5Host.trimEnd('/') + "/")
        .client(sdk.httpClient)
        .addConverterFactory(GsonConverterFactory.create(sdk.gson))
        .build()

    private val api = retrofit.create(Api::class.java)

    private fun <T> wrap(call: Call<T>) = NetworkCall(sdk, call, true, retrofit, sdk.logger, errorParser)

    private fun iso(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    fun getSimplePreview(url: String): NetworkCall<ResponseBody> = wrap(api.getUrl(url))

    fun getLivePreview(cameraId: String, quality: ImageQuality, fresh: Boolean): NetworkCall<ResponseBody> =
        wrap(api.livePreview(cameraId, quality.name.lowercase(), fresh))

    fun getLiveStreamUrl(cameraId: String, quality: ImageQuality, videoCodecs: String, audioCodecs: String): NetworkCall<VideoUrl> =
        wrap(api.liveStream(cameraId, quality.name.lowercase(), videoCodecs, audioCodecs))

    fun enqueueArchiveStreamUrl(
        listener: CallStatusListener<VideoUrl>,
        cameraId: String,
        from: Date,
        videoCodecs: String,
        audioCodecs: String,
    ) = wrap(api.archiveStream(cameraId, iso(from), videoCodecs, audioCodecs)).enqueue(listener)

    fun getEvents(filter: EventsFilter): NetworkCall<List<Event>> = wrap(api.events(filter))

    fun startVoiceMessage(cameraId: String, mode: PushToTalkMode, codec: String, frameSize: Int): NetworkCall<LivePreviewChannel> =
        wrap(api.pushToTalk(cameraId, mode.name.lowercase(), codec, frameSize))

    fun getArchiveCalendarForDateRange(cameraId: String, from: Date, to: Date, timezone: String): NetworkCall<ArchiveDateRangeResponse> =
        wrap(api.archiveCalendar(cameraId, iso(from), iso(to), timezone))

    fun getArchiveRecords(cameraId: String, from: Date, to: Date): NetworkCall<ArchiveRecordsResponse> =
        wrap(api.archiveRecords(cameraId, iso(from), iso(to)))

    private interface Api {
        @GET
        fun getUrl(@Url url: String): Call<ResponseBody>

        @GET("cameras/{id}/preview")
        fun livePreview(@Path("id") id: String, @Query("quality") quality: String, @Query("fresh") fresh: Boolean): Call<ResponseBody>

        @GET("cameras/{id}/live")
        fun liveStream(@Path("id") id: String, @Query("quality") quality: String,
                       @Query("video_codecs") video: String, @Query("audio_codecs") audio: String): Call<VideoUrl>

        @GET("cameras/{id}/archive/stream")
        fun archiveStream(@Path("id") id: String, @Query("from") from: String,
                          @Query("video_codecs") video: String, @Query("audio_codecs") audio: String): Call<VideoUrl>

        @POST("events/search")
        fun events(@Body filter: EventsFilter): Call<List<Event>>

        @POST("cameras/{id}/ptt")
        fun pushToTalk(@Path("id") id: String, @Query("mode") mode: String, @Query("codec") codec: String,
                       @Query("frame_size") frameSize: Int): Call<LivePreviewChannel>

        @GET("cameras/{id}/archive/calendar")
        fun archiveCalendar(@Path("id") id: String, @Query("from") from: String, @Query("to") to: String,
                            @Query("timezone") timezone: String): Call<ArchiveDateRangeResponse>

        @GET("cameras/{id}/archive/records")
        fun archiveRecords(@Path("id") id: String, @Query("from") from: String, @Query("to") to: String): Call<ArchiveRecordsResponse>
    }
}

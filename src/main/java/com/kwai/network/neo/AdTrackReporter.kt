/*
 * Sends the tracking URLs registered for one action type, or files a failure report when none
 * could be sent. Only the first AdTrackInfo whose actionType matches is used. Each of its
 * non-empty URLs goes to TrackUrlSender with the shared params, and the result flag decides
 * whether the fallback report runs.
 */
package com.kwai.network.neo

import android.text.TextUtils
import com.kwai.network.framework.adCommon.model.AdTrackInfo
import org.json.JSONException
import org.json.JSONObject

object AdTrackReporter {
    /**
     * 根据actionType获取对应的TrackInfo，执行该行为的上报
     */
    @Throws(JSONException::class)
    fun reportActionTrack(
        trackId: String?,
        creativeId: Long?,
        actionType: Int,
        adTrackInfoList: List<AdTrackInfo>?,
        params: Map<String, String>
    ) {
        // Stays false for a null list, for no matching entry, or for a match that has no non-empty
        // URL.
        var result = false
        if (adTrackInfoList != null) {
            for (adTrackInfo in adTrackInfoList) {
                if (actionType != adTrackInfo.actionType) {
                    continue
                }
                val adTrackUrls = adTrackInfo.adTrackUrl
                if (adTrackUrls != null) {
                    for (adTrackUrl in adTrackUrls) {
                        if (!TextUtils.isEmpty(adTrackUrl.url)) {
                            TrackUrlSender.send(TrackUrlRequest(adTrackUrl.url), params)
                            result = true
                        }
                    }
                }
                // Stops at the first matching entry even if it sent nothing, so later entries with
                // the same actionType are never tried.
                break
            }
        }
        // 兜底上报失败
        if (!result) {
            TrackLogger.log(trackId, "reportEvent working failed actionType = $actionType")
            val jsonObject = JSONObject()
            jsonObject.put("msg", actionType.toString())
            if (trackId != null) {
                jsonObject.put("track_id", trackId)
            }
            if (creativeId != null) {
                jsonObject.put("creative_id", creativeId)
            }
            (LogReporterHolder.reporter as LogReporter).report("alliance_ad_log_failed", jsonObject)
        }
    }
}

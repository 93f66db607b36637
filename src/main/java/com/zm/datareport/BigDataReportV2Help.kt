/*
 * Turns each event into a string map and posts it through ReportUtils.post to one of three report
 * paths.
 */
package com.zm.datareport

import utils.ReportUtils

/**
 * Event reports to the backend.
 */
object BigDataReportV2Help {

    fun reportOneEvent(action: String, type: String, channel: String, qid: String, value: String) {
        ReportUtils.post(
            "/report/event",
            mapOf("action" to action, "type" to type, "channel" to channel, "qid" to qid, "value" to value)
        )
    }

    /**
     * value defaults to an empty string, so the key is still sent when the caller has no value.
     */
    fun reportInfoCollectEvent(action: String, type: String, value: String = "") {
        ReportUtils.post("/report/info_collect", mapOf("action" to action, "type" to type, "value" to value))
    }

    fun reportBigDataTag(tag: String, value: String) {
        ReportUtils.post("/report/tag", mapOf("tag" to tag, "value" to value))
    }
}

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
}

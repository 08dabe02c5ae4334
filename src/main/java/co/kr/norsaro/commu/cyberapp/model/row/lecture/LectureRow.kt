/*
 * Holds one dated course item of a given LectureType as a list row, built from a JSON record or
 * from plain values.
 */
package co.kr.norsaro.commu.cyberapp.model.row.lecture

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import org.json.JSONObject

data class LectureRow(
    val lectureType: LectureType,
    val title: String,
    val startDate: String,
    val endDate: String,
    val attendRatio: String? = null,
    val imminent: Boolean,
    val contentUrl: String? = null
) : BaseRow {
    override val rowType: RowType
        get() = RowType.LectureRow

    constructor(jsonObject: JSONObject, lectureType: LectureType) : this(
        lectureType,
        "[" + jsonObject.getInt("WEEK_ORDER") + " - " + jsonObject.getInt("TIME_ORDER") + "] " + jsonObject.getString("TITLE"),
        jsonObject.getString("START_DATE"),
        jsonObject.getString("END_DATE"),
        jsonObject.getInt("ATTEND_RATIO").toString() + "%",
        jsonObject.getBoolean("IMMINENT"),
        jsonObject.getString("CONTENTS_URL")
    )

    /**
     * For items without attendance or content, attendRatio and contentUrl stay null.
     */
    constructor(title: String, startDate: String, endDate: String, isImminent: Boolean, lectureType: LectureType) : this(
        lectureType, title, startDate, endDate, null, isImminent, null
    )
}

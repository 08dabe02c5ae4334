/*
 * Holds one attendance summary row, either given as finished strings or built from a JSON object
 * whose values are formatted into labels.
 */
package co.kr.norsaro.commu.cyberapp.model.row.detail

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import org.json.JSONObject

data class AttendRow(
        val title: String,
        val term: String,
        val signal: String,
        val managerName: String,
        val currentRatio: String,
        val targetRatio: String
) : BaseRow {

    override val rowType: RowType = RowType.AttendRow

    /**
     * Each getString throws JSONException when its key is missing; for example MY_RATIO "45" gives
     * "나의 진도율 : 45%", and PROF_NAME "X" gives "교수명 : X".
     */
    constructor(title: String, term: String, jsonObject: JSONObject) : this(
            title = title,
            term = term,
            signal = jsonObject.getString("SIGNAL"),
            managerName = "교수명 :" + " ${jsonObject.getString("PROF_NAME")}",
            currentRatio = "나의 진도율 : ${jsonObject.getString("MY_RATIO")}%",
            targetRatio = "권장 진도율 : ${jsonObject.getString("TARGET_RATIO")}%"
    )
}

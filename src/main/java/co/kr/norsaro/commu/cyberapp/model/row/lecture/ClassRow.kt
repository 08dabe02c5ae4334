/*
 * Describes one class as a list row, built directly or from a JSON object, and tagged
 * RowType.ClassRow.
 */
package co.kr.norsaro.commu.cyberapp.model.row.lecture

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import org.json.JSONObject

data class ClassRow(
    val id: Int,
    val name: String,
    val isOpen: Boolean,
    val term: String
) : BaseRow {
    override val rowType: RowType
        get() = RowType.ClassRow

    /**
     * A missing key throws JSONException. The term joins year and session, so year "Y" with
     * session "1-2" gives "Y/1학기/2차".
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getInt("CLASS_ATTEND_ID"),
        jsonObject.getString("SUBJECT_NAME"),
        jsonObject.getBoolean("TERM_OPEN_VALID"),
        jsonObject.getString("YS_YEAR") + "/" + jsonObject.getString("YS_SESSION").replace("-", "학기/") + "차"
    )
}

/*
 * Holds a user's name, login ID, study count and manager name as a list row tagged
 * RowType.UserRow.
 */
package co.kr.norsaro.commu.cyberapp.model.row.lecture

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import org.json.JSONObject

data class UserRow(
    val name: String,
    val loginId: String,
    val studyCount: Int,
    val managerName: String
) : BaseRow {
    override val rowType: RowType
        get() = RowType.UserRow

    /**
     * Each field is read from its JSON key, and a missing key or a non-numeric STUDY_CNT throws
     * JSONException.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString("NAME"),
        jsonObject.getString("LOGIN_ID"),
        jsonObject.getInt("STUDY_CNT"),
        jsonObject.getString("MANAGER_NAME")
    )
}

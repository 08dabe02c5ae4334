/*
 * Holds one lecture entry for a detail list, built from a JSON object plus a caller-supplied
 * lecture type and status.
 */
package co.kr.norsaro.commu.cyberapp.model.row.detail

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureType
import org.json.JSONObject

data class DetailRow(
  val lectureType: LectureType,
  val title: String,
  val startDate: String,
  val endDate: String,
  val term: String,
  val attendRatio: String,
  val contentUrl: String,
  val status: LectureStatus) : BaseRow {
  /**
   * Body property, so two rows with equal constructor fields stay equal.
   */
  override val rowType: RowType = RowType.DetailRow

  /**
   * WEEK_ORDER 3 and TIME_ORDER 2 give term "[3 - 2]", and ATTEND_RATIO 80 gives "80%"; getInt
   * throws when a key is missing or its value is not numeric.
   */
  constructor(jsonObject: JSONObject, lectureType: LectureType, lectureStatus: LectureStatus) : this(
    lectureType = lectureType,
    title = jsonObject.getString("TITLE"),
    startDate = jsonObject.getString("START_DATE"),
    endDate = jsonObject.getString("END_DATE"),
    term = "[${jsonObject.getInt("WEEK_ORDER")} - ${jsonObject.getInt("TIME_ORDER")}]",
    attendRatio = "${jsonObject.getInt("ATTEND_RATIO")}%",
    contentUrl = jsonObject.getString("CONTENTS_URL"),
    status = lectureStatus
  )
}

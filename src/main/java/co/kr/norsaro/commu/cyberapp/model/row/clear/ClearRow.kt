/*
 * A row carrying only a title, tagged as RowType.ClearRow.
 */
package co.kr.norsaro.commu.cyberapp.model.row.clear

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType

class ClearRow(val title: String) : BaseRow {
  override val rowType: RowType = RowType.ClearRow
}

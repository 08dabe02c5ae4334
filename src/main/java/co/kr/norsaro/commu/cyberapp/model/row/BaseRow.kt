/*
 * Common type for list rows; each row reports its RowType.
 */
package co.kr.norsaro.commu.cyberapp.model.row

interface BaseRow {
  val rowType: RowType
}

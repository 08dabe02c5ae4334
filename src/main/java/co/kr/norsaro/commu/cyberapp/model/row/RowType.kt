/*
 * Gives each row kind a distinct integer view type, 0 through 6.
 */
package co.kr.norsaro.commu.cyberapp.model.row

enum class RowType(val viewType: Int) {
  UserRow(0),
  ClassRow(1),
  LectureRow(2),
  ClearRow(3),
  AttendRow(4),
  DetailRow(5),
  CertificateRow(6)
}

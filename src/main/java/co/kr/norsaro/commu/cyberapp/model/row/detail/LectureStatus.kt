/*
 * Names five lecture states that DetailRow carries as its status.
 */
package co.kr.norsaro.commu.cyberapp.model.row.detail

enum class LectureStatus {
    Done, Will, Progress, Complete, Else
}

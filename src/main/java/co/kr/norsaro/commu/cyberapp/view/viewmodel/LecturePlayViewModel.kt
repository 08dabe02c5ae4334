/*
 * Lecture playback view model that adds no state or behavior to its base class.
 */
package co.kr.norsaro.commu.cyberapp.view.viewmodel

import android.app.Application

class LecturePlayViewModel(application: Application) : BaseViewModel(application) {

}

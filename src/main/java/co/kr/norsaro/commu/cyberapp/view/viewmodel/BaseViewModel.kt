/*
 * Base class that all view models here share; it adds nothing to AndroidViewModel.
 */
package co.kr.norsaro.commu.cyberapp.view.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application)

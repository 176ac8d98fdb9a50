/*
 * Memberless view model that fills LearnCenterFragment's view-model type parameter.
 */
package com.raltavex.edu.ui.learncenter

import android.app.Application

import com.raltavex.edu.base.CommonViewModel

class LearnCenterViewModel(application: Application) : CommonViewModel(application) {

}

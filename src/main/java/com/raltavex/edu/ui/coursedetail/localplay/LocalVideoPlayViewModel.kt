/*
 * ViewModel for the local playback activity, adding nothing to CommonViewModel.
 */
package com.raltavex.edu.ui.coursedetail.localplay

import android.app.Application
import com.raltavex.edu.base.CommonViewModel

class LocalVideoPlayViewModel(application: Application) : CommonViewModel(application)

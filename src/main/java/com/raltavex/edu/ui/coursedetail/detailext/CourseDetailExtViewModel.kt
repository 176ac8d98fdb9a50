/*
 * ViewModel for the handout fragment, adding nothing to CommonViewModel.
 */
package com.raltavex.edu.ui.coursedetail.detailext

import android.app.Application
import com.raltavex.edu.base.CommonViewModel

class CourseDetailExtViewModel(application: Application) :
    CommonViewModel(application)

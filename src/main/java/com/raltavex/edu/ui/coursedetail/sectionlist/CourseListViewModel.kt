/*
 * A view model that adds nothing to CommonViewModel.
 */
package com.raltavex.edu.ui.coursedetail.sectionlist

import android.app.Application
import com.raltavex.edu.base.CommonViewModel

class CourseListViewModel(application: Application) :
    CommonViewModel(application)

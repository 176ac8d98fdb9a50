/*
 * Adds nothing to CommonViewModel: no state, LiveData or requests.
 */
package com.raltavex.edu.ui.coursedetail.coursedesc

import android.app.Application
import com.raltavex.edu.base.CommonViewModel

class CourseDescImgViewModel(application: Application) : CommonViewModel(application) {
}

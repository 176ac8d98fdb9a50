/*
 * Plain CommonViewModel subtype giving SectionsActivity its view model type.
 */
package com.raltavex.edu.ui.homecontent.sections

import android.app.Application
import com.raltavex.edu.base.CommonViewModel

class SectionsViewModel(application: Application) : CommonViewModel(application) {
}

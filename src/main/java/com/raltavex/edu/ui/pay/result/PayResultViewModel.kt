/*
 * Adds nothing to CommonViewModel; it only gives the result screen its view model type.
 */
package com.raltavex.edu.ui.pay.result

import android.app.Application
import com.raltavex.edu.base.CommonViewModel

class PayResultViewModel (application: Application) : CommonViewModel(application)

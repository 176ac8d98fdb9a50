/*
 * Backs SearchActivity with only what CommonViewModel provides, adding nothing.
 */
package com.raltavex.edu.ui.search

import android.app.Application
import com.raltavex.edu.base.CommonViewModel

class SearchViewModel(application: Application) : CommonViewModel(application) {
}

/*
 * Empty CommonViewModel subtype used as ChannelActivity's view model type.
 */
package com.raltavex.edu.ui.homecontent.channel

import android.app.Application
import com.raltavex.edu.base.CommonViewModel

class ChannelViewModel(application: Application) : CommonViewModel(application) {
}

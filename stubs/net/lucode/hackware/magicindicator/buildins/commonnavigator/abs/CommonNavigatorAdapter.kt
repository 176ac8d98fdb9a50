// Stand-in for MagicIndicator's CommonNavigatorAdapter
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), written from this app's
// callers (lib_magic_tab's YKCommonNavigatorAdapter): says how many tabs there are, makes the tab
// views and the indicator, and tells the CommonNavigator to rebuild when its data changes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver

abstract class CommonNavigatorAdapter {
    private val dataSetObservable = DataSetObservable()

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?

    fun notifyDataSetChanged() {
        dataSetObservable.notifyChanged()
    }

    fun registerDataSetObserver(observer: DataSetObserver) {
        dataSetObservable.registerObserver(observer)
    }

    fun unregisterDataSetObserver(observer: DataSetObserver) {
        dataSetObservable.unregisterObserver(observer)
    }
}

// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator.abs), written
// from this app's callers: what MagicIndicator hosts (a View implementing this) and forwards the
// pager's page events to.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    /** Called when the navigator has been added to a MagicIndicator; builds its views. */
    fun onAttachToMagicIndicator()

    /** Called when the navigator is taken out of its MagicIndicator. */
    fun onDetachFromMagicIndicator()

    /** Rebuilds the navigator from its adapter. */
    fun notifyDataSetChanged()

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}

/*
 * Supplies the dashboard pager with two pages. FragmentStateAdapter asks createFragment for each
 * page when it is needed, up to the count that getItemCount returns.
 */
package app.obremex.screencastesycastsharing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.obremex.screencastesycastsharing.fragment.MaterialFragment
import app.obremex.screencastesycastsharing.fragment.ScreenFragment

class DashboardPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Because the count is 2, the else branch serves only position 1, MaterialFragment.
        return if (position == 0) {
            ScreenFragment.newInstance()
        } else MaterialFragment.newInstance()
    }
}

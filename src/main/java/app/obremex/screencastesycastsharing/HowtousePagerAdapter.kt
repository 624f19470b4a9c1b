/*
 * Supplies a three-page how-to pager, creating the Use1, Use2 or Use3 fragment for the position
 * that FragmentStateAdapter requests, within the count from getItemCount.
 */
package app.obremex.screencastesycastsharing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.obremex.screencastesycastsharing.fragment.Use1Fragment
import app.obremex.screencastesycastsharing.fragment.Use2Fragment
import app.obremex.screencastesycastsharing.fragment.Use3Fragment

class HowtousePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * The final else serves position 2. Adding a page means changing both the count and these
     * branches.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            Use1Fragment.newInstance()
        } else if (position == 1) {
            Use2Fragment.newInstance()
        } else {
            Use3Fragment.newInstance()
        }
    }
}

package app.obremex.screencastesycastsharing.fragment

import androidx.fragment.app.Fragment

import app.obremex.screencastesycastsharing.R

/**
 * Second help page of the cast dialog's pager.
 */
class Use2Fragment : Fragment(R.layout.fragment_use2) {

    companion object {
        fun newInstance() = Use2Fragment()
    }
}

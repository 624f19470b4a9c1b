package app.obremex.screencastesycastsharing.fragment

import androidx.fragment.app.Fragment

import app.obremex.screencastesycastsharing.R

/**
 * First help page of the cast dialog's pager.
 */
class Use1Fragment : Fragment(R.layout.fragment_use1) {

    companion object {
        fun newInstance() = Use1Fragment()
    }
}

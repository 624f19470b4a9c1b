package app.obremex.screencastesycastsharing.fragment

import androidx.fragment.app.Fragment

import app.obremex.screencastesycastsharing.R

/**
 * Third help page of the cast dialog's pager.
 */
class Use3Fragment : Fragment(R.layout.fragment_use3) {

    companion object {
        fun newInstance() = Use3Fragment()
    }
}

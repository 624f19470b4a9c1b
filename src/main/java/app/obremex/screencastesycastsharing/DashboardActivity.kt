/*
 * Hosts a two-page pager that only the bottom bar can switch, and shows an interstitial ad before
 * closing on back press.
 */
package app.obremex.screencastesycastsharing

import android.os.Bundle
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner
import kotlinx.android.synthetic.main.activity_dashboard.*
import me.ibrahimsn.lib.SmoothBottomBar

class DashboardActivity : BaseActivity() {
    var baseinter: Base_am_interstial_new?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        baseinter=Base_am_interstial_new(this)


        // Swiping is turned off, so page changes come only from the bottom bar. A limit of 2 keeps
        // both pages alive.
        pager.offscreenPageLimit = 2
        pager.isUserInputEnabled = false
        pager.adapter = DashboardPagerAdapter(supportFragmentManager, lifecycle)
        // The index of the selected item is used directly as the page index: 0 is the screen page
        // and 1 is the material page.
        bottomBar.setOnItemSelected {
            pager.currentItem = it
        };
    }

    /**
     * super is not called, so the activity closes only when the ad listener reports that the ad
     * was closed or failed. If baseinter is null, back does nothing.
     */
    override fun onBackPressed() {
        if (baseinter!=null){
            baseinter!!.ShowInterstial(object : InterstialListner{
                override fun onAdCloseClick() {
                    finish()
                }

                override fun onAdInstallClick() {
                    TODO("Not yet implemented")
                }

                override fun onAdFailedClick() {
                    finish()
                }
            })
        }
    }
}

/*
 * Sends the user from a home screen to the system screen-casting settings. When the view is
 * created, it builds the interstitial helper held in baseinter, wires the buttons and shows a
 * large native ad in ad_container. The connect button first checks whether the Wi-Fi adapter is
 * on. If it is off, a dialog offers to turn it on; if it is on, a help dialog with a swipeable
 * guide appears, and that dialog's own connect button checks Wi-Fi permissions before trying a
 * chain of cast-settings intents. The how-to button shows an interstitial and opens
 * HowtouseActivity afterwards.
 */
package app.obremex.screencastesycastsharing.fragment

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.obremex.screencastesycastsharing.HowtouseActivity
import app.obremex.screencastesycastsharing.HowtousePagerAdapter
import app.obremex.screencastesycastsharing.R
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner

import com.zhpan.indicator.IndicatorView

class ScreenFragment : Fragment() {

    companion object {
        fun newInstance() = ScreenFragment()
    }

    /**
     * Stays null until onViewCreated; while it is null, the safe call in the how-to listener skips
     * both the ad and the activity launch.
     */
    var baseinter:Base_am_interstial_new?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built again on every view creation, so a recreated view replaces the previous instance
        // rather than reusing it.
        baseinter=Base_am_interstial_new(requireActivity())

        initView(view)

        Base_am_native.showBig(requireActivity(), view.findViewById<RelativeLayout>(R.id.ad_container), null, null)



    }

    private fun initView(view:View) {

        val btn_connect = view.findViewById<Button>(R.id.btn_connect)
        // findViewById returns null when the inflated layout has no such id, and then no listener
        // is attached.
        if (btn_connect != null) {
            btn_connect.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    // Only the adapter state is checked here, so Wi-Fi that is enabled but not
                    // joined to any network still leads to the help dialog.
                    if (!checkWifiOnAndConnected(requireActivity()))
                        showNointernetDialog()
                    else {
                        showDialog()
                    }
                }
            })
        }

        view.findViewById<ImageView>(R.id.share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Any failure to start the share target is caught and ignored, so the tap then
                // does nothing visible.
                try {


                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.action = Intent.ACTION_SEND
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,"I suggest this app for you to download and enjoy..!! \n https://play.google.com/store/apps/details?id=app.obremex.screencastesycastsharing")
                    sharingIntent.type = "text/plain"
                    startActivity(sharingIntent)
                } catch (e: Exception) {
                }
            }
        })

        val btn_how = view.findViewById<Button>(R.id.btn_howtouse)
        if (btn_how != null) {
            btn_how.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The close callback and the failure callback both open HowtouseActivity, so
                    // the guide is reached whether or not an ad actually appears.
                    baseinter?.ShowInterstial(object : InterstialListner{
                        override fun onAdCloseClick() {
                            startActivity(Intent(activity,HowtouseActivity::class.java))

                        }

                        override fun onAdInstallClick() {
                            TODO("Not yet implemented")
                        }

                        override fun onAdFailedClick() {
                            startActivity(Intent(activity,HowtouseActivity::class.java))
                        }
                    })
                }
            })
        }

    }

    /**
     * Returns true exactly when WifiManager reports the adapter enabled; no network connection
     * state is examined.
     */
    private fun checkWifiOnAndConnected(context: Context): Boolean {
        val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        return if (wifiMgr.isWifiEnabled) { // Wi-Fi adapter is ON

            true

        } else {
            false;
            // Wi-Fi adapter is OFF
        }

    }

    private fun showDialog() {
        // Uses the full AppTheme style instead of the default dialog theme, unlike the Wi-Fi
        // dialog below.
        val dialog = Dialog(requireActivity(), R.style.AppTheme)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dilog_cast)

            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#B9000000")))

          // Keeps up to three pages on each side of the current one alive, so swiping through a
          // short guide does not recreate its fragments.
          dialog.findViewById<ViewPager2>(R.id.pager_help).setOffscreenPageLimit(3);
        // The adapter takes the activity's fragment manager but this fragment's lifecycle, so the
        // page fragments are tied to the fragment rather than to the dialog.
        dialog.findViewById<ViewPager2>(R.id.pager_help).adapter=HowtousePagerAdapter(requireActivity().supportFragmentManager,lifecycle)

        // Binding the indicator to the same pager makes it follow the swipes; its colours and
        // sizes come from resources, so changing the theme values changes it too.
        dialog.findViewById<IndicatorView>(R.id.indicator_view).setSliderColor(resources.getColor(R.color.colorAccent_alpha), resources.getColor(R.color.colorAccent))
            .setSliderWidth(
                resources.getDimension(R.dimen._5dp),
                resources.getDimension(R.dimen._17dp)
            )
            .setSliderHeight(resources.getDimension(R.dimen._5dp))
            .setSlideMode(4)
            .setIndicatorStyle(4)
            .setupWithViewPager(dialog.findViewById<ViewPager2>(R.id.pager_help));
        
        dialog.findViewById<Button>(R.id.btn_connect).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is dismissed before the permission check, so when permissions are
                // missing only the system prompt remains and the user has to start again from the
                // main connect button.
                dialog.dismiss()
                if (checkPermissions()) {
                    // Try the Wi-Fi display settings, then Samsung's picker, then the cast settings
                    try {
                        val intent = Intent("android.settings.WIFI_DISPLAY_SETTINGS")

                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        // Only ActivityNotFoundException is caught on the first attempt, while the
                        // later attempts catch any Exception.
                        try {
                            val intent2 = Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG")

                            startActivity(intent2)
                        } catch (ex: Exception) {
                            try {
                                startActivity(Intent("android.settings.CAST_SETTINGS"))
                            } catch (exx: Exception) {
                                // Reached only when all three intents fail to start.
                                Toast.makeText(
                                    getActivity(),
                                    "Device not supported",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                    }

                }
            }
        })
        // Skips showing the dialog while the host activity is finishing, because a dialog cannot
        // be attached to a window that is going away.
        if(!activity!!.isFinishing) {
            dialog.show()
        }
    }

    private fun showNointernetDialog() {
        val dialog =
            Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dilog_wifi)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#B9000000")))
        dialog.findViewById<Button>(R.id.btn_tunon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // From Android 10, apps can no longer switch Wi-Fi on themselves, so the system
                // Wi-Fi panel is opened and the user toggles it there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                    startActivity(panelIntent)
                } else {
                    // For earlier APIs, we directly toggle the users Wi-Fi.
                    // The application context is used so the WifiManager does not hold on to the
                    // activity.
                    val wifi = requireActivity().applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                    wifi.isWifiEnabled = true
                }
                // Dismissed in both branches, so the dialog closes even when the panel opens on
                // top of it.
                dialog.dismiss()
            }
        })
        dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()

            }
        })
        if(!activity!!.isFinishing) {
            dialog.show()
        }
    }
    /**
     * Returns true below Android 6, where these permissions are granted at install time, or when
     * all three are already granted.
     */
    private fun checkPermissions(): Boolean {
        var status = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CHANGE_WIFI_STATE
                ) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_WIFI_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Asks for all three permissions at once, even if only one of them is missing; the
                // answer arrives asynchronously, so this call does not wait for it.
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                    Manifest.permission.CHANGE_WIFI_STATE,

                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE
                ), 12
                )
                // false means the cast intents are not tried during this tap, even if the user
                // grants the permissions right away.
                status = false
            }
        }

        return status
    }




}

/*
 * Opens the app: loads remote configuration, checks that the Wi-Fi, network and storage
 * permissions are granted, shows an interstitial ad, then moves on to the next screen. Control
 * starts in onCreate, where RemoteConfiguration reports back through OnSuccess, or through
 * OnFailed, which simply calls OnSuccess. If checkPermissions finds everything granted, the ad is
 * shown at once. Otherwise it raises a permission request, and the flow resumes in
 * onRequestPermissionsResult under request code 12. In both paths, once the ad closes or fails,
 * getAppAvailability picks the target: 0 leads to StartActivity and any other value to
 * AppActivity, and the splash then finishes.
 */
package app.obremex.screencastesycastsharing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.obremex.screencastesycastsharing.adsModule.config.RemoteConfiguration
import app.obremex.screencastesycastsharing.adsModule.config.RemoteDatas
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner

class SplashActivity : BaseActivity() {
    /**
     * Interstitial wrapper created in onCreate before the configuration callback is registered, so
     * both ad-showing paths find it set.
     */
    var baseinter: Base_am_interstial_new? = null
    /**
     * Source of getAppAvailability, which every ad callback reads to pick the next screen; it is
     * created in onCreate before any callback that dereferences it with !!.
     */
    var remoteDatas: RemoteDatas? = null


    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate( savedInstanceState)
        setContentView(R.layout.activity_splash)

        remoteDatas = RemoteDatas(this)
        baseinter = Base_am_interstial_new(this)
        RemoteConfiguration(this, object : RemoteConfiguration.Callback{
            override fun OnSuccess() {
                intent = Intent(this@SplashActivity, StartActivity::class.java)
                // Only the already-granted case continues here; when permissions are missing,
                // checkPermissions has started a request and the ad is shown later from
                // onRequestPermissionsResult instead.
                if (checkPermissions()) {
                    if(baseinter != null) {
                        baseinter!!.ShowInterstial(object : InterstialListner {


                            override fun onAdCloseClick() {
                                // 0 routes to StartActivity and anything else to AppActivity;
                                // finish removes the splash from the back stack so Back cannot
                                // return to it.
                                if (remoteDatas!!.getAppAvailability() == 0) {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            StartActivity::class.java
                                        )
                                    )
                                    finish()
                                } else {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            AppActivity::class.java
                                        )
                                    )
                                    finish()
                                }

                            }



                            override fun onAdInstallClick() {
                                TODO("Not yet implemented")
                            }

                            // A failed ad must still move the user on, otherwise the splash would
                            // stay on screen; the routing matches onAdCloseClick.
                            override fun onAdFailedClick() {
                                if (remoteDatas!!.getAppAvailability() == 0) {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            StartActivity::class.java
                                        )
                                    )
                                    finish()
                                } else {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            AppActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            }
                        })
                    }
                }

            }

            override fun OnFailed() {
                // The defaults or earlier values are cached, so the app goes on with them.
                OnSuccess()
            }

        })

    }

    // Returns true when all required permissions are granted; otherwise requests them and returns false.
    fun checkPermissions(): Boolean {
        var flag = true
        // Below API 23 permissions are granted at install time, so there is nothing to request at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // All four must be granted; a single missing permission sends the code on to request the
        // whole set again.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CHANGE_WIFI_STATE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_WIFI_STATE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        // Both branches request the same four permissions under code 12 and return false, so the
        // rationale result does not change the outcome; the answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CHANGE_WIFI_STATE
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_WIFI_STATE
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NETWORK_STATE
                ),
                12
            )
            flag = false
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NETWORK_STATE
                ),
                12
            )
            flag = false
        }
        return flag
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Goes on whatever the user answered; asking again here would loop on a denial.
        if (requestCode == 12) {
            if(baseinter != null) {
                baseinter!!.ShowInterstial(object : InterstialListner {
                    override fun onAdCloseClick() {
                        // Same routing as the OnSuccess path: availability 0 opens StartActivity,
                        // any other value AppActivity.
                        if (remoteDatas!!.getAppAvailability() == 0) {
                            startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                            finish()
                        } else {
                            startActivity(Intent(this@SplashActivity, AppActivity::class.java))
                            finish()
                        }

                    }

                    override fun onAdInstallClick() {
                        TODO("Not yet implemented")
                    }

                    // Ad failure takes the same route, so a permission answer ends at the next
                    // screen once the ad step completes.
                    override fun onAdFailedClick() {
                        if (remoteDatas!!.getAppAvailability() == 0) {
                            startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                            finish()
                        } else {
                            startActivity(Intent(this@SplashActivity, AppActivity::class.java))
                            finish()
                        }
                    }
                })
            }
        }
    }


}

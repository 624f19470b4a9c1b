/*
 * Hub screen with two buttons, each opening a further screen only after the interstitial helper
 * reports back: DashboardActivity for mirroring and SettingActivity for settings. onCreate builds
 * the interstitial helper, inflates the layout and then wires the views, and a long native ad is
 * requested into its container as soon as the views are found. Back presses go through the same
 * interstitial and finish the activity on close or failure.
 */
package app.obremex.screencastesycastsharing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native;
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner;

import com.airbnb.lottie.LottieAnimationView;

public class Start2Activity extends BaseActivity {
    private RelativeLayout adContainer;
    private Button btnScreenmirroring;
    private Button btnSettings;
    LottieAnimationView lottieAnimationView;
    /**
     * Shared by both buttons: each click assigns it before showing the interstitial, and the
     * callbacks read it when they fire, so the intent assigned last is the one started.
     */
    Intent intent;
    private Base_am_interstial_new interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initView, so the click listeners and onBackPressed that use it always
        // find it set.
        interstitial = new Base_am_interstial_new(this);
        setContentView(R.layout.activity_start2);
        initView();
    }

    private void initView() {
        adContainer = findViewById(R.id.add_container);
        btnScreenmirroring = findViewById(R.id.btn_screenmirroring);
        btnSettings = findViewById(R.id.btn_settings);

        lottieAnimationView = findViewById(R.id.id_lottie);
        Base_am_native.showLong(this, adContainer, lottieAnimationView, null);
        btnScreenmirroring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Start2Activity.this, DashboardActivity.class);
                interstitial.ShowInterstial(new InterstialListner() {
                    @Override
                    public void onAdCloseClick() {
                        startActivity(intent);
                    }

                    // An install click starts nothing, so the user stays on this screen.
                    @Override
                    public void onAdInstallClick() {
                    }

                    @Override
                    public void onAdFailedClick() {
                        startActivity(intent);
                    }
                });

            }
        });
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Start2Activity.this, SettingActivity.class);
                interstitial.ShowInterstial(new InterstialListner() {
                    @Override
                    public void onAdCloseClick() {
                        startActivity(intent);
                    }

                    @Override
                    public void onAdInstallClick() {
                    }

                    @Override
                    public void onAdFailedClick() {
                        startActivity(intent);
                    }
                });

            }
        });
    }

    /**
     * super.onBackPressed is not called, so leaving happens only through finish in the close or
     * failure callback; an install click leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        interstitial.ShowInterstial(new InterstialListner() {
            @Override
            public void onAdCloseClick() {
                finish();
            }

            @Override
            public void onAdInstallClick() {

            }

            @Override
            public void onAdFailedClick() {
                finish();

            }
        });
    }
}

/*
 * Settings screen with a long native ad, a Wi-Fi button and a language button. Wi-Fi opens system
 * settings directly with no ad, while the language button and back each wait for an interstitial
 * to close or fail before opening LanguageActivity or finishing.
 */
package app.obremex.screencastesycastsharing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native;
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner;

public class SettingActivity extends BaseActivity {

    private Button btnWifiConnect, btnLang;
    private RelativeLayout adContainer;
    Intent intent;
    private Base_am_interstial_new interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        // Created before the listeners so the language button and onBackPressed have an ad object
        // to use.
        interstitial = new Base_am_interstial_new(this);
        adContainer = findViewById(R.id.adView);
        btnWifiConnect = findViewById(R.id.btn_wifi_connect);
        btnLang = findViewById(R.id.btn_Lang);

        Base_am_native.showLong(this, adContainer, null, null);

        btnWifiConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android 10 (API 29, Q) the Wi-Fi settings panel opens over the app; older
                // versions fall back to the full Wi-Fi settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                    startActivity(panelIntent);
                }else{
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }
        });

        btnLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so returning from LanguageActivity comes back here.
                intent = new Intent(SettingActivity.this, LanguageActivity.class);
                interstitial.ShowInterstial(new InterstialListner() {
                    @Override
                    public void onAdInstallClick() {

                    }

                    @Override
                    public void onAdCloseClick() {
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedClick() {
                        startActivity(intent);
                    }
                });

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the screen closes only through finish in the close or
        // failure callback.
        interstitial.ShowInterstial(new InterstialListner() {
            @Override
            public void onAdInstallClick() {

            }

            @Override
            public void onAdCloseClick() {
                    finish();


            }

            @Override
            public void onAdFailedClick() {
                finish();

            }
        });
    }
}

/*
 * Start menu where Start opens Start2Activity and Exit finishes this screen, each after an
 * interstitial closes or fails, while More apps opens the developer's store page immediately. Back
 * shows an interstitial and then opens ExitActivity for a result with request code 3. When that
 * returns RESULT_OK, this activity passes RESULT_OK to its own caller and finishes; any other
 * result leaves it open.
 */
package app.obremex.screencastesycastsharing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native;
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner;

public class Start1Activity extends BaseActivity {
    private LinearLayout btnStart, btnExit, btnMoreApps;
    private RelativeLayout adContainer;
    Intent intent;
    ImageView img;
    private Base_am_interstial_new interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout and listeners, so every click handler below finds it set.
        interstitial = new Base_am_interstial_new(this);
        setContentView(R.layout.activity_start1);
        initView();
    }

    private void initView() {
        btnStart = findViewById(R.id.btn_start);
        btnExit = findViewById(R.id.btn_exit);
        btnMoreApps = findViewById(R.id.btn_moreApps);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the shared field because the interstitial callbacks read it later; a
                // back press overwrites the same field.
                intent = new Intent(Start1Activity.this, Start2Activity.class);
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

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitial.ShowInterstial(new InterstialListner() {
                    @Override
                    public void onAdInstallClick() {

                    }

                    @Override
                    public void onAdCloseClick() {
                        // Exit finishes only this activity; other activities in the task are not
                        // touched here.
                        finish();
                    }

                    @Override
                    public void onAdFailedClick() {
                        finish();
                    }
                });
            }
        });

        btnMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local variable shadows the field, so this click does not replace a destination
                // still waiting on an interstitial callback.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);
            }
        });

        img = findViewById(R.id.img);
        adContainer = findViewById(R.id.adView);

        Base_am_native.showLong(this, adContainer, img, null);


    }

    @Override
    public void onBackPressed() {
         // Request code 3 ties this launch to the check in onActivityResult.
         intent = new Intent(Start1Activity.this, ExitActivity.class);
        interstitial.ShowInterstial(new InterstialListner() {
            @Override
            public void onAdInstallClick() {

            }

            @Override
            public void onAdCloseClick() {
                // Unlike the Exit button, this path does not finish the screen, so it stays alive
                // to receive ExitActivity's result.
                startActivityForResult(intent, 3);

            }


            @Override
            public void onAdFailedClick() {
                startActivityForResult(intent, 3);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and any non-OK result from ExitActivity, are ignored
        // and leave this screen showing.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // Forwards RESULT_OK to whatever started this activity for a result before
                // closing.
                setResult(RESULT_OK);
                finish();
            }
        }
    }


}

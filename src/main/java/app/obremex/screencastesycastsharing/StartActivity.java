/*
 * Entry screen that shows a long native ad, a horizontal strip of promoted apps taken from the
 * remote data, and a start button. The button leads to Start1Activity once the interstitial helper
 * reports a close or a failure. Back finishes the activity directly, with no ad.
 */
package app.obremex.screencastesycastsharing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.obremex.screencastesycastsharing.adsModule.adapter.AppAdsAdapter;
import app.obremex.screencastesycastsharing.adsModule.config.RemoteDatas;
import app.obremex.screencastesycastsharing.adsModule.model.AppsListItem;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native;
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner;

import java.util.List;

public class StartActivity extends AppCompatActivity {
    Button start;
    ImageView img;
    Intent intent;
    private Base_am_interstial_new interstitial;
    RecyclerView adRecyler;
    RemoteDatas remoteDatas;
    RelativeLayout nativeRelative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the flag is in place when the layout is
        // first drawn.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        start = findViewById(R.id.btn_start);
        adRecyler = findViewById(R.id.rvApplist);

        nativeRelative = findViewById(R.id.amNative);
        img = findViewById(R.id.id_icon);
        remoteDatas = new RemoteDatas(this);

        interstitial = new Base_am_interstial_new(this);
        Base_am_native.showLong(this, nativeRelative, img, null);

        // The list is made visible only when it has at least one item; with an empty list the view
        // keeps the visibility the layout gives it, though the adapter is still attached below.
        List<AppsListItem> appsListItemList = remoteDatas.getApps();
        if (appsListItemList.size() > 0)
            adRecyler.setVisibility(View.VISIBLE);

        // The false argument keeps items in normal order rather than reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        adRecyler.setLayoutManager(layoutManager);
        adRecyler.setAdapter(new AppAdsAdapter(StartActivity.this, appsListItemList));
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built before the ad is shown and read by the callbacks when they fire; an
                // install click starts nothing.
                intent = new Intent(StartActivity.this, Start1Activity.class);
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
     * Skips the interstitial, unlike the start button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

/*
 * Full-screen exit screen that shows a large native ad, a three-column grid of promoted apps from
 * RemoteDatas, and a confirmation dialog that is revealed on back. The dialog's more-apps choice
 * opens the developer's store page at once. The yes and no choices both wait for an interstitial
 * to close or fail before opening ThankYouActivity or Start1Activity and finishing this screen.
 * The shared intent field holds the destination chosen by the latest tap until a callback uses it.
 */
package app.obremex.screencastesycastsharing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.obremex.screencastesycastsharing.adsModule.adapter.AppAdsAdapter2;
import app.obremex.screencastesycastsharing.adsModule.config.RemoteDatas;
import app.obremex.screencastesycastsharing.adsModule.model.AppsListItem2;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native;
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner;

import java.util.List;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout bigNative;
    Intent intent;
    FrameLayout exitdialog;
    TextView more, yes, no;
    RemoteDatas remoteDatas;
    List<AppsListItem2> adsResponces;
    RecyclerView adRecyler;
    Base_am_interstial_new interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        remoteDatas = new RemoteDatas(this);
        interstitial = new Base_am_interstial_new(ExitActivity.this);

        exitdialog = findViewById(R.id.exit_dialog);
        more = findViewById(R.id.id_ads);
        yes = findViewById(R.id.id_yes);
        no = findViewById(R.id.id_no);
        adRecyler = findViewById(R.id.rvApplist);

        bigNative = findViewById(R.id.id_big_native);
        Base_am_native.showBig(this, bigNative, null, null);

        if (adsResponces !=null)
            adsResponces.clear();
        // The grid is made visible only when the remote list has at least one entry; an empty list
        // leaves the layout's own visibility in place.
        adsResponces = remoteDatas.getApps2();
        if (adsResponces.size()>0)
            adRecyler.setVisibility(View.VISIBLE);

        // Three columns, so seven apps, for example, fill two full rows and put one item in a
        // third.
        adRecyler.setLayoutManager(new GridLayoutManager(this, 3));
        AppAdsAdapter2 adapter = new AppAdsAdapter2(this,  adsResponces);
        adRecyler.setAdapter(adapter);


        more.setOnClickListener(this);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One handler serves all three text views registered at the end of onCreate, dispatching
        // on the clicked view's id.
        switch (view.getId()) {
            case R.id.id_ads:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);
                break;
            case R.id.id_yes:
                intent = new Intent(this, ThankYouActivity.class);
                // If a ThankYouActivity is already in the task, the activities above it are closed
                // rather than stacked further.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Navigation happens only in the close or failure callback; the install callback
                // is empty, so the move waits on one of the other two.
                interstitial.ShowInterstial(new InterstialListner() {
                    @Override
                    public void onAdInstallClick() {

                    }
                    @Override
                    public void onAdCloseClick() {
                        startActivity(intent);
                        // Finishing after starting the next screen removes the exit screen from
                        // the back stack.
                        finish();
                    }

                    @Override
                    public void onAdFailedClick() {
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            case R.id.id_no:
                intent = new Intent(this, Start1Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                interstitial.ShowInterstial(new InterstialListner() {
                    @Override
                    public void onAdInstallClick() {

                    }

                    @Override
                    public void onAdCloseClick() {
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdFailedClick() {
                        startActivity(intent);
                        finish();
                    }
                });
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back cannot close this screen; a press while the
        // dialog is already visible does nothing.
        if (exitdialog.getVisibility() == View.GONE) {
            exitdialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_animation));
            exitdialog.setVisibility(View.VISIBLE);
        }
    }
}

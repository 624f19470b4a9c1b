/*
 * Exit prompt with a big native ad and two choices. Yes calls finishAffinity, which finishes this
 * activity and those below it in the task that share its affinity. No returns to StartActivity
 * after the interstitial helper reports a close or failure, then removes this screen. Back presses
 * are ignored, so the two choices are the only way out.
 */
package app.obremex.screencastesycastsharing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native;
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner;

public class ThankYouActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView img;
    RelativeLayout bignative;
    Intent intent;
    private Base_am_interstial_new interstitial;
    TextView yes, no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thank_you);

        interstitial = new Base_am_interstial_new(this);

        bignative = findViewById(R.id.amNative_big);
        yes = findViewById(R.id.id_yes);
        no = findViewById(R.id.id_no);
        img = findViewById(R.id.id_img);
        Base_am_native.showLong(this, bignative, img, null);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    /**
     * A single listener serves both text views, told apart by view id; any other id falls through
     * without effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_yes:
                this.finishAffinity();
                break;
            case R.id.id_no:
                intent = new Intent(ThankYouActivity.this, StartActivity.class);
                interstitial.ShowInterstial(new InterstialListner() {
                    @Override
                    public void onAdCloseClick() {
                        // finish runs after startActivity so this prompt does not remain under the
                        // new StartActivity.
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdInstallClick() {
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

    /**
     * Empty with no super call, so back neither closes nor navigates.
     */
    @Override
    public void onBackPressed() {

    }
}

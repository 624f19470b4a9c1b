/*
 * Help screen with a toolbar up arrow, a long native ad and two buttons that open
 * InstructionActivity or Instruction2Activity. Each button, the up arrow and back all pass through
 * an interstitial, and the follow-up step runs only in its close or failure callback. Instruction
 * screens are started without finishing this one, so returning lands here; leaving this screen
 * finishes it.
 */
package app.obremex.screencastesycastsharing;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new;
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native;
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner;

public class HowtouseActivity extends BaseActivity {
    private Toolbar toolbar;
    private RelativeLayout adContainer;
    Button btnInstruction, btnInstruction2;
    Intent intent;
    Base_am_interstial_new interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);
        // Listeners are attached here before interstitial is assigned below; this works because
        // the field is read only when a button is clicked, after onCreate has returned.
        initView();

        interstitial = new Base_am_interstial_new(HowtouseActivity.this);
        // initView must run first so that toolbar is set before it becomes the action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        adContainer = findViewById(R.id.adView);
        btnInstruction = findViewById(R.id.btn_instruction);
        btnInstruction2 = findViewById(R.id.btn_instruction2);

        Base_am_native.showLong(this, adContainer, null, null);

        setTitle(getResources().getString(R.string.txt_how_to_use));

        btnInstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons write the shared intent field, and the callbacks read it when they
                // fire, so the most recent tap decides the destination.
                intent = new Intent(HowtouseActivity.this, InstructionActivity.class);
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

        btnInstruction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HowtouseActivity.this, Instruction2Activity.class);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow reuses the back path, so it also shows the interstitial before finishing;
        // the item is still handed to the superclass afterward.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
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

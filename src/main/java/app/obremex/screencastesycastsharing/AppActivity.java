/*
 * Shows a single promoted app described by RemoteDatas. Its icon, name and description fill the
 * layout, and the install button opens that app's Play Store details page. The app record is read
 * once in onCreate, and the click handler uses that same record.
 */
package app.obremex.screencastesycastsharing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.obremex.screencastesycastsharing.adsModule.config.RemoteDatas;
import app.obremex.screencastesycastsharing.adsModule.model.OptionalApp;

import com.bumptech.glide.Glide;

public class AppActivity extends AppCompatActivity {
    RemoteDatas remoteDatas;
    Button btnInstall;
    ImageView appIcon, closeBtn;
    TextView appName, appDescription;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        closeBtn = findViewById(R.id.iv_close);
        appIcon = findViewById(R.id.iv_icon);
        btnInstall = findViewById(R.id.btn_install);
        appName = findViewById(R.id.tv_title);
        appDescription = findViewById(R.id.tv_subdescription);
        remoteDatas = new RemoteDatas(this);
        // Declared final so the anonymous click listener below can capture it; the button reuses
        // this object rather than asking RemoteDatas again.
        final OptionalApp optionalApp = remoteDatas.getOptionalApp();
        // The bundled app icon is shown until Glide finishes loading the remote icon.
        Glide.with(this)
                .load(optionalApp.getAppIcon())
                .placeholder(R.drawable.app_icon)
                .into(appIcon);
        appName.setText(optionalApp.getAppName());
        appDescription.setText(optionalApp.getAppDescription());

        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page of the package name captured at creation.
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + optionalApp.getAppPackageName()));
                startActivity(intent);
            }
        });
    }
}

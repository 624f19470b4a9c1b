/*
 * Shows a list of AppsListItem entries as rows inflated from the adsitem layout, each with the
 * app's name, its rating text and an icon that Glide loads from the item's icon value, with the
 * bundled app_icon drawable as placeholder. The held Context serves both Glide and the store
 * launch, so it must stay usable while rows are bound or tapped. Tapping a row opens that app's
 * store listing through the market scheme, or through the https store page when no activity
 * handles the market link.
 */
package app.obremex.screencastesycastsharing.adsModule.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.obremex.screencastesycastsharing.R;
import app.obremex.screencastesycastsharing.adsModule.model.AppsListItem;

import com.bumptech.glide.Glide;

import java.util.List;

public class AppAdsAdapter extends RecyclerView.Adapter<AppAdsAdapter.MyHolder> {

    /**
     * Read by position on every bind and sized by getItemCount; the adapter holds the caller's
     * list reference, so edits made to it appear only after a RecyclerView notify call.
     */
    List<AppsListItem> adsResponces;
    Context context;

    public AppAdsAdapter(Context context, List<AppsListItem> adsResponces) {
        this.adsResponces = adsResponces;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adsitem, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        AppsListItem adsResponce = adsResponces.get(position);

        holder.appname.setText(adsResponce.getAppName());
        holder.rate.setText(adsResponce.getAppRating());

        Glide.with(context).load(adsResponce.getAppIcon()).placeholder(R.drawable.app_icon).into(holder.logo);


        // Set again on every bind, so a recycled holder's listener always opens the item that
        // holder now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = adsResponce.getAppPackageName();
                // Underscores become dots, so a stored com_example_app opens the listing for
                // com.example.app.
                packageName = packageName.replace("_", ".");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the market scheme; the web store page
                    // for the same id opens instead, and NEW_TASK lets either start work from a
                    // context that is not an Activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return adsResponces.size();
    }

    /**
     * Looks up the row's views once per inflated row so that each bind only sets values.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView logo;
        TextView appname;
        TextView rate, download;

        public MyHolder(View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.imgLogo);
            appname = itemView.findViewById(R.id.txtName);
            rate = itemView.findViewById(R.id.tv_rate);
            download = itemView.findViewById(R.id.id_download);

        }
    }

}

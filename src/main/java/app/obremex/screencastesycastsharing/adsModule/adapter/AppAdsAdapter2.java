/*
 * Binds a list of AppsListItem2 entries to rows of the adsitem layout, filling in the app's name,
 * its rating text and an icon that Glide loads from the item's icon value, with app_icon shown as
 * placeholder until it arrives. The same held Context is used for Glide and for starting the store
 * activity, so it must remain usable while rows exist. A tap opens the item's store listing,
 * trying the market scheme first and the https store page when nothing can handle that link.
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
import app.obremex.screencastesycastsharing.adsModule.model.AppsListItem2;

import com.bumptech.glide.Glide;

import java.util.List;

public class AppAdsAdapter2 extends RecyclerView.Adapter<AppAdsAdapter2.MyHolder> {

    /**
     * Indexed on each bind and sized by getItemCount; because the caller's list reference is kept,
     * changes to that list need a RecyclerView notify call before rows reflect them.
     */
    List<AppsListItem2> adsResponces;
    Context context;

    public AppAdsAdapter2(Context context, List<AppsListItem2> adsResponces) {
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
        AppsListItem2 adsResponce = adsResponces.get(position);

        holder.appname.setText(adsResponce.getAppName());
        holder.rate.setText(adsResponce.getAppRating());

        Glide.with(context).load(adsResponce.getAppIcon()).placeholder(R.drawable.app_icon).into(holder.logo);


        // Replaced on each bind, so a recycled holder never opens the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = adsResponce.getAppPackageName();
                // Dots replace underscores, so a stored value like com_example_app targets
                // com.example.app.
                packageName = packageName.replace("_", ".");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Used only after the market link found no handler; the https page for the
                    // same id is tried, and NEW_TASK on both intents allows starting them from a
                    // non-Activity context.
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
     * Caches the row's views, found once when the row is inflated, for reuse on every bind.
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

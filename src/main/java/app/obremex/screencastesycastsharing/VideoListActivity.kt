/*
 * Shows the device's videos as a three-column grid of rounded thumbnails and opens a tapped video
 * in an external player. The adapter reads its file list once, when it is constructed, from
 * getVideoLibrary, which queries the MediaStore video table newest first and keeps only paths that
 * still exist on disk. Each cell loads its thumbnail with Glide and hands the file to a viewer
 * through a FileProvider content URI. Leaving the screen goes through an interstitial ad, and the
 * activity finishes only from the ad's close or failure callback.
 */
package app.obremex.screencastesycastsharing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obremex.screencastesycastsharing.oldAds.admob.Banner
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File

class VideoListActivity : BaseActivity() {

    var baseinter: Base_am_interstial_new? = null
    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate( savedInstanceState)
        setContentView(R.layout.activity_video_list)
        baseinter = Base_am_interstial_new(this);
        initView()
        Banner.Admob(this, findViewById(R.id.ad_container))
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recyler).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyler).adapter = VideoListAdapter()
    }

    /**
     * super.onBackPressed is not called, so the activity finishes only when the ad reports close
     * or failure.
     */
    override fun onBackPressed() {
        if(baseinter != null) {
            baseinter!!.ShowInterstial(object : InterstialListner {
                override fun onAdCloseClick() {
                    finish()
                }

                override fun onAdInstallClick() {
                    TODO("Not yet implemented")
                }

                override fun onAdFailedClick() {
                    finish()
                }
            })
        }
    }



    companion object {
        fun getVideoLibrary(context: Context): ArrayList<File> {
            val arrayList: ArrayList<File> = ArrayList<File>()
            // Asks only for the _data column, the file path, sorted by date_added so the newest
            // videos come first; a null cursor yields an empty list.
            val query = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf("_data"),
                null,
                null,
                "date_added DESC"
            )
            if (query != null) {
                while (query.moveToNext()) {
                    val file =
                        File(query.getString(query.getColumnIndex("_data")))
                    // Rows whose file was deleted but is still listed in the media store are
                    // dropped.
                    if (file.exists()) {
                        arrayList.add(file)
                    }
                }
                query.close()
            }
            return arrayList
        }
    }

    public inner class VideoListAdapter :
        RecyclerView.Adapter<VideoListAdapter.Holder>() {
        /**
         * Filled once when the adapter is built; videos added later do not appear until a new
         * adapter is created.
         */
        val files: ArrayList<File> =
            getVideoLibrary(this@VideoListActivity)

        public inner class Holder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var squareImageview: SquareImageview

            init {
                squareImageview = itemView.findViewById(R.id.iv_video)
            }
        }

        public override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): Holder {
            return Holder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_video, viewGroup, false)
            )
        }

        override fun onBindViewHolder(
            holder: Holder,
            position: Int
        ) {
            // Glide takes the thumbnail from the video file itself; the placeholder shows while it
            // loads and the error drawable shows if loading fails.
            Glide.with(this@VideoListActivity).setDefaultRequestOptions(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.thumb_image)
                    .error(R.drawable.thumb_video)
            ).load(files.get(position))
                .into(holder.squareImageview)
            // The listener uses the position from bind time; files is never modified after
            // construction, so that position still names the same video.
            holder.squareImageview.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intent: Intent = Intent(
                        Intent.ACTION_VIEW
                    )
                    // A content URI under the authority packageName.fileprovider is used because
                    // plain file URIs cannot be passed to other apps on newer Android; the
                    // read-grant flag lets the viewer open it.
                    intent.setDataAndType(
                        FileProvider.getUriForFile(this@VideoListActivity, "$packageName.fileprovider", files.get(position)),
                        "video/*"
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                }
            })
        }

        override fun getItemCount(): Int {
            return files.size
        }
    }


}

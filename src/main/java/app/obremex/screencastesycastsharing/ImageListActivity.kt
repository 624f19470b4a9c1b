/*
 * Shows the device's images in a three-column grid, newest first, and opens a tapped image in an
 * external viewer. The companion function queries MediaStore for file paths. The inner adapter
 * reads that list once, when it is created, and binds thumbnails with Glide. A tap passes the file
 * through a FileProvider URI with a read grant. Back press goes through an interstitial ad, and
 * the activity finishes from the ad's callbacks.
 */
package app.obremex.screencastesycastsharing

import android.content.Context
import android.content.Intent
import android.database.Cursor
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
import kotlinx.android.synthetic.main.activity_image_list.*
import java.io.File

class ImageListActivity : BaseActivity() {
    var baseinter:Base_am_interstial_new?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_list)
        baseinter=Base_am_interstial_new(this)

        this.initView()
        Banner.Admob(this, findViewById(R.id.ad_container))
    }

    private fun initView() {
        recyler.layoutManager=GridLayoutManager(this,3)
        recyler.adapter=ImageListAdapter()
    }
    companion object {
        /**
         * Reads the "_data" path column, sorted by date_added in descending order. Rows whose file
         * no longer exists are skipped. A null cursor gives an empty list.
         */
        fun getImageLibrary(context: Context): ArrayList<File> {
            val arrayList = ArrayList<File>()
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf("_data")
            val query: Cursor? = context.getContentResolver().query(uri, projection, null, null, "date_added DESC")
            if (query != null) {
                while (query.moveToNext()) {
                    val file = File(query.getString(query.getColumnIndex(projection[0])))
                    if (file.exists()) {
                        arrayList.add(file)
                    }
                }
                // The cursor is closed only on the non-null branch, after every row has been read.
                query.close()
            }
            return arrayList
        }
    }
    inner class ImageListAdapter : RecyclerView.Adapter<ImageListAdapter.Holder>() {
        /**
         * The query runs once, when initView creates the adapter, on the thread running onCreate.
         * Images added later appear only after the adapter is built again.
         */
        var files= ImageListActivity.getImageLibrary(this@ImageListActivity)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view= LayoutInflater.from(parent.context).inflate(R.layout.item_video,parent,false)

            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Each thumbnail is center-cropped and then rounded with a 16-pixel radius.
            // thumb_image is shown while loading and when loading fails.
            val options = RequestOptions()
                .transform(CenterCrop(),RoundedCorners(16))
                .placeholder(R.drawable.thumb_image)
                .error(R.drawable.thumb_image)
            Glide.with(this@ImageListActivity).setDefaultRequestOptions(options)
                .load(files.get(position))
                .into(holder.squareImageview)


            holder.squareImageview.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // The authority must match the FileProvider declared for this package.
                // getUriForFile throws IllegalArgumentException if the file lies outside its
                // configured paths.
                intent.setDataAndType(FileProvider.getUriForFile(this@ImageListActivity, "$packageName.fileprovider", files[position]), "image/*")
                // The grant lets the receiving viewer read the content URI for this intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                this@ImageListActivity.startActivity(intent)
            }

        }

        override fun getItemCount(): Int {
            return files.size
        }

        inner class Holder(itemview: View):RecyclerView.ViewHolder(itemview)
        {
            var squareImageview=itemview.findViewById<SquareImageview>(R.id.iv_video)
        }
    }

    /**
     * As in the dashboard, super is not called. The activity finishes only from the close or
     * failure callbacks, and back does nothing if baseinter is null.
     */
    override fun onBackPressed() {
        if (baseinter!=null){
            baseinter!!.ShowInterstial(object : InterstialListner{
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
}

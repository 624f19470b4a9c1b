/*
 * Shows a preview of the device's newest media. It queries the MediaStore for recent images and
 * videos and loads the first three of each into square thumbnails with Glide; a section is hidden
 * when fewer than three files are found. Tapping a thumbnail hands that file to an outside viewer
 * through the app's FileProvider. The two "more" buttons show an interstitial first, then open the
 * image or video list screen. The interstitial helper is created in onViewCreated before initView
 * runs, so every listener finds it, and a large native ad fills the ad container last.
 */
package app.obremex.screencastesycastsharing.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.core.content.FileProvider

import app.obremex.screencastesycastsharing.R
import app.obremex.screencastesycastsharing.SquareImageview
import app.obremex.screencastesycastsharing.ImageListActivity
import app.obremex.screencastesycastsharing.VideoListActivity
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_interstial_new
import app.obremex.screencastesycastsharing.oldAds.admob.Base_am_native
import app.obremex.screencastesycastsharing.oldAds.i.InterstialListner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.io.File

class MaterialFragment : Fragment() {
    /**
     * Set in onViewCreated and shared by both "more" buttons; it stays null until the view exists,
     * which the safe calls in the listeners allow for.
     */
    var baseinter: Base_am_interstial_new? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    /**
     * Only inflates the layout; every lookup and listener is set in onViewCreated, once the view
     * hierarchy exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_material, container, false)

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The ad helper must exist before initView attaches the listeners that call it.
        baseinter = Base_am_interstial_new(requireActivity())
        initView(view)
    }

    private fun initView(view: View) {


        // Both lists are read synchronously while the view is being set up; each holds at most
        // four files, newest first, because of the loop limit in the companion methods.
        val imageLibrary = getImageLibrary(activity)
        val videoLibrary = getVideoLibrary(activity)
        // Thumbnails are cropped to fill the square view and given 16-pixel rounded corners;
        // thumb_image shows while loading and when a load fails.
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(16))
            .placeholder(R.drawable.thumb_image)
            .error(R.drawable.thumb_image)

        // All three slots are filled by fixed index, so three files are required; with two or
        // fewer, for example 2, the top and bottom image rows are both hidden rather than showing
        // partial thumbnails.
        if (imageLibrary.size > 2) {
            Glide.with(requireActivity())
                .setDefaultRequestOptions(requestOptions)
                .load(imageLibrary[0])
                .into(view.findViewById<SquareImageview>(R.id.iv_image1))
            Glide.with(requireActivity())
                .setDefaultRequestOptions(requestOptions)
                .load(imageLibrary[1])
                .into(view.findViewById<SquareImageview>(R.id.iv_image2))
            Glide.with(
                requireActivity()
            ).setDefaultRequestOptions(requestOptions)
                .load(imageLibrary[2])
                .into(view.findViewById<SquareImageview>(R.id.iv_image3))
        } else {
            val lay_top_image = requireView().findViewById<RelativeLayout>(R.id.lay_top_image)
            lay_top_image.visibility = View.GONE

            val lay_bottom_image = requireView().findViewById<LinearLayout>(R.id.lay_bottom_image)
            lay_bottom_image.visibility = View.GONE
        }

        // Keeps the same crop and corners as the image options, but a failed video thumbnail falls
        // back to thumb_video instead.
        val requestOptions2 = requestOptions
            .transform(CenterCrop(), RoundedCorners(16))
            .placeholder(R.drawable.thumb_image)
            .error(R.drawable.thumb_video)

        // Same rule as for images: three or more videos fill the three slots, otherwise both video
        // rows are hidden.
        if (videoLibrary.size > 2) {
            Glide.with(
                requireActivity()
            ).setDefaultRequestOptions(requestOptions2)
                .load(videoLibrary[0])
                .into(view.findViewById<SquareImageview>(R.id.iv_video1))
            Glide.with(
                requireActivity()
            ).setDefaultRequestOptions(requestOptions2)
                .load(videoLibrary[1])
                .into(view.findViewById<SquareImageview>(R.id.iv_video2))
            Glide.with(
                requireActivity()
            ).setDefaultRequestOptions(requestOptions2)
                .load(videoLibrary[2])
                .into(view.findViewById<SquareImageview>(R.id.iv_video3))
        } else {
            val lay_top_video = requireView().findViewById<RelativeLayout>(R.id.lay_top_video)
            lay_top_video.visibility = View.GONE

            val lay_bottom_video = requireView().findViewById<LinearLayout>(R.id.lay_bottom_video)
            lay_bottom_video.visibility = View.GONE
        }

        // The video list opens from either the close or the failure callback, so the user reaches
        // it whether or not the ad is shown.
        view.findViewById<ImageView>(R.id.iv_morevideo)?.setOnClickListener {
            baseinter?.ShowInterstial(object : InterstialListner {
                override fun onAdInstallClick() {
                    TODO("Not yet implemented")
                }

                override fun onAdCloseClick() {

                    startActivity(
                        Intent(
                            activity,
                            VideoListActivity::class.java
                        )
                    )
                }

                override fun onAdFailedClick() {
                    startActivity(
                        Intent(
                            activity,
                            VideoListActivity::class.java
                        )
                    )
                }
            })
        }
        // Mirrors the video button, but leads to the image list.
        view.findViewById<ImageView>(R.id.iv_moreimage)?.setOnClickListener {
            baseinter?.ShowInterstial(object : InterstialListner {
                override fun onAdInstallClick() {
                    TODO("Not yet implemented")
                }

                override fun onAdCloseClick() {

                    startActivity(
                        Intent(
                            activity,
                            ImageListActivity::class.java
                        )
                    )
                }

                override fun onAdFailedClick() {
                    startActivity(
                        Intent(
                            activity,
                            ImageListActivity::class.java
                        )
                    )
                }


            })
        }
        // Indexing, URI creation and launching the viewer all sit inside the try. Any exception,
        // such as a file outside the provider's paths or no installed app able to play it, ends
        // the tap with no visible effect.
        view.findViewById<SquareImageview>(R.id.iv_video1)?.setOnClickListener {
            try {
                openvideo(videoLibrary[0])
            } catch (e: Exception) {

            }
        }

        view.findViewById<SquareImageview>(R.id.iv_video2)?.setOnClickListener {
            try {
                openvideo(videoLibrary[1])
            } catch (e: Exception) {

            }

        }

        view.findViewById<SquareImageview>(R.id.iv_video3)?.setOnClickListener {
            try {
                openvideo(videoLibrary[2])
            } catch (e: Exception) {

            }
        }
        // Same handling as the video thumbnails, opening the image through openImage.
        view.findViewById<SquareImageview>(R.id.iv_image1)?.setOnClickListener {
            try {
                openImage(imageLibrary[0])
            } catch (e: Exception) {

            }
        }

        view.findViewById<SquareImageview>(R.id.iv_image2)?.setOnClickListener {
            try {
                openImage(imageLibrary[1])
            } catch (e: Exception) {

            }
        }

        view.findViewById<SquareImageview>(R.id.iv_image3)?.setOnClickListener {
            try {
                openImage(imageLibrary[2])
            } catch (e: Exception) {

            }
        }
        // Runs after every listener is attached; the ad is placed into ad_container with both
        // trailing arguments passed as null.
        Base_am_native.showBig(requireActivity(), requireView().findViewById(R.id.ad_container), null, null)

    }

    /**
     * Asks any installed viewer to open the file. The file is shared through the app's
     * FileProvider with read access, and the wildcard type lets any image viewer match.
     */
    private fun openImage(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file), "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    /**
     * Same flow as openImage but with a video wildcard type, so video players match. getUriForFile
     * throws if the file lies outside the paths configured for the provider, and the thumbnail
     * listeners catch that.
     */
    private fun openvideo(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file), "video/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    companion object {
        fun newInstance(): MaterialFragment {
            return MaterialFragment()
        }

        /**
         * Returns up to four existing image files from shared storage, newest first by date_added.
         * Each row's raw path column "_data" is wrapped in a File. Rows whose file no longer
         * exists on disk are skipped and do not count toward the limit. The context must be
         * non-null because it is forced with !!, and a null cursor yields an empty list.
         */
        fun getImageLibrary(context: Context?): ArrayList<File> {
            val arrayList = ArrayList<File>()
            val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf("_data")
            val query =
                context!!.contentResolver.query(contentUri, projection, null, null, "date_added DESC")
            if (query != null) {
                while (query.moveToNext()) {
                    val imgFile =
                        File(query.getString(query.getColumnIndex(projection[0])))
                    if (imgFile.exists()) {
                        arrayList.add(imgFile)
                    }
                    // Checked after each row, so the loop stops once the list holds four files.
                    // For example, with ten existing images it ends on the fourth add; the
                    // fragment then displays only the first three.
                    if (arrayList.size > 3) {
                        break
                    }
                }
                // Reached after both a natural end of the cursor and the early break, so the
                // cursor is released either way.
                query.close()
            }
            return arrayList
        }

        /**
         * Same query and rules as getImageLibrary, but against the video collection: newest first,
         * missing files skipped, at most four files, and empty on a null cursor.
         */
        fun getVideoLibrary(context: Context?): ArrayList<File> {
            val arrayList = ArrayList<File>()
            val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf("_data")
            val query =
                context!!.contentResolver.query(contentUri, projection, null, null, "date_added DESC")
            if (query != null) {
                while (query.moveToNext()) {
                    val videoFile =
                        File(query.getString(query.getColumnIndex(projection[0])))
                    if (videoFile.exists()) {
                        arrayList.add(videoFile)
                    }
                    if (arrayList.size > 3) {
                        break
                    }
                }
                query.close()
            }
            return arrayList
        }
    }
}

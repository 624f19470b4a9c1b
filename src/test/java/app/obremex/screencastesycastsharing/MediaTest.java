/*
 * Tests the dashboard's media section and the full image and video lists against a content
 * provider the test installs at MediaStore's authority. Media serves each test's files as rows of
 * a single _data column, choosing the video list for the video URI and the image list otherwise;
 * because those lists are static, installMediaProvider clears them before each test. add fills a
 * list with real files in a temporary folder, or with paths that do not exist for names starting
 * with "gone". tap clicks a view and flattens the started intent into one string, and viewed
 * builds the expected string for a file, so each check is a single equality.
 */
package app.obremex.screencastesycastsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.obremex.screencastesycastsharing.fragment.MaterialFragment;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The newest photos and videos, and their lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * TemporaryFolder gives each test a fresh root that is deleted afterwards, so files never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The device's media provider: the files the test adds, newest first (date_added DESC).
     */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; tests reach its rows
         * only through these lists.
         */
        static final List<File> images = new ArrayList<>();
        static final List<File> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            // Any URI other than the external video one, not only the image URI, is answered with
            // the image list.
            for (File file : uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? videos : images) {
                cursor.addRow(new Object[]{file.getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void installMediaProvider() {
        Media.images.clear();
        Media.videos.clear();
        // Registered after the lists are cleared, so the provider starts each test with no rows.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /**
     * Adds media files, newest first; a name starting with "gone" stands for a row whose file
     * was deleted.
     */
    private List<File> add(List<File> media, String... names) throws Exception {
        for (String name : names) {
            // folder.newFile creates the file on disk, while new File only names a path under the
            // root, so a "gone" row points at nothing.
            media.add(name.startsWith("gone") ? new File(folder.getRoot(), name) : folder.newFile(name));
        }
        return media;
    }

    /**
     * Flattens the started intent as action, data, type, then " readable" if read permission is
     * granted and the class name if there is a component; an intent to a list activity carries no
     * action, data or type, so its string starts with "null null null" and ends with the class
     * name.
     */
    private static String tap(Activity activity, View view) {
        view.performClick();
        Intent intent = Hosts.started(activity);
        return intent.getAction() + " " + intent.getDataString() + " " + intent.getType()
                + ((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0 ? "" : " readable")
                + (intent.getComponent() == null ? "" : " " + intent.getComponent().getClassName());
    }

    /**
     * What a viewer is asked to open: the file through the app's FileProvider, readable.
     */
    private static String viewed(File file, String type) {
        // file.getPath() is absolute and starts with a slash, so it joins straight after "root".
        return Intent.ACTION_VIEW + " content://app.obremex.screencastesycastsharing.fileprovider/root"
                + file.getPath() + " " + type + " readable";
    }

    private static View materialView(DashboardActivity activity) {
        // Takes the second fragment the dashboard's manager holds, the one whose view holds the
        // media rows and ad container.
        return activity.getSupportFragmentManager().getFragments().get(1).requireView();
    }

    @Test
    public void theNewestThreePhotosAndVideosShowAndOpen() throws Exception {
        List<File> images = add(Media.images, "i1.jpg", "i2.jpg", "i3.jpg", "i4.jpg");
        List<File> videos = add(Media.videos, "v1.mp4", "v2.mp4", "v3.mp4");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Idling lets the work the fragment posted to the main looper run before its views are
        // read.
        Hosts.idle();
        View view = materialView(activity);
        assertEquals(View.VISIBLE, view.findViewById(R.id.lay_bottom_image).getVisibility());
        // The first and third image slots open the first and third files, the newest ones; the
        // fourth image only makes the more button worthwhile.
        assertEquals(viewed(images.get(0), "image/*"), tap(activity, view.findViewById(R.id.iv_image1)));
        assertEquals(viewed(images.get(2), "image/*"), tap(activity, view.findViewById(R.id.iv_image3)));
        assertEquals(viewed(videos.get(1), "video/*"), tap(activity, view.findViewById(R.id.iv_video2)));
        // The more buttons start the list activities by class name, so only the end of the
        // flattened string is checked.
        assertTrue(tap(activity, view.findViewById(R.id.iv_moreimage)).endsWith(ImageListActivity.class.getName()));
        assertTrue(tap(activity, view.findViewById(R.id.iv_morevideo)).endsWith(VideoListActivity.class.getName()));
        assertTrue(((ViewGroup) view.findViewById(R.id.ad_container)).getChildCount() > 0);
    }

    @Test
    public void twoOrFewerHideTheirRows() throws Exception {
        add(Media.images, "i1.jpg", "i2.jpg");
        // Two of these three video rows are missing files, leaving one video; with two images as
        // well, both kinds have two or fewer, so all four layouts are hidden.
        add(Media.videos, "v1.mp4", "gone1.mp4", "gone2.mp4");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Hosts.idle();
        View view = materialView(activity);
        for (int id : new int[]{R.id.lay_top_image, R.id.lay_bottom_image, R.id.lay_top_video, R.id.lay_bottom_video}) {
            assertEquals(View.GONE, view.findViewById(id).getVisibility());
        }
    }

    @Test
    public void missingFilesAreSkippedAndCollectingStopsAtFour() throws Exception {
        // Rows gone1, gone2, a, b, gone3, c, d, e: skipping the missing files gives a, b, c, d at
        // list indices 2, 3, 5 and 6, and e is never read because collecting stops once four are
        // found.
        List<File> images = add(Media.images, "gone1.jpg", "gone2.jpg", "a.jpg", "b.jpg", "gone3.jpg", "c.jpg", "d.jpg", "e.jpg");
        assertEquals(Arrays.asList(images.get(2), images.get(3), images.get(5), images.get(6)),
                MaterialFragment.Companion.getImageLibrary(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theImageListShowsEveryImageInASquareGrid() throws Exception {
        // Six rows with one missing file give five cells; adapter position 4 is the last, i5.jpg,
        // which is index 5 in the list.
        List<File> images = add(Media.images, "i1.jpg", "gone.jpg", "i2.jpg", "i3.jpg", "i4.jpg", "i5.jpg");
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        Hosts.idle();
        RecyclerView grid = activity.findViewById(R.id.recyler);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(5, grid.getAdapter().getItemCount());
        View cell = grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_video);
        // Width equal to height shows each grid cell is laid out square.
        assertEquals(cell.getWidth(), cell.getHeight());
        assertEquals(viewed(images.get(5), "image/*"), tap(activity, cell));
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
        // Back is followed by an await because the screen may finish only after work posted to the
        // main looper, such as an ad, has run.
        activity.onBackPressed();
        Hosts.await(() -> activity.isFinishing() ? true : null);
    }

    @Test
    public void theVideoListShowsEveryVideo() throws Exception {
        List<File> videos = add(Media.videos, "v1.mp4", "v2.mp4", "gone.mp4");
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        Hosts.idle();
        RecyclerView grid = activity.findViewById(R.id.recyler);
        // Three rows with one missing file leave two cells, and position 0 holds the newest video.
        assertEquals(2, grid.getAdapter().getItemCount());
        View cell = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_video);
        assertEquals(viewed(videos.get(0), "video/*"), tap(activity, cell));
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
        activity.onBackPressed();
        Hosts.await(() -> activity.isFinishing() ? true : null);
    }
}

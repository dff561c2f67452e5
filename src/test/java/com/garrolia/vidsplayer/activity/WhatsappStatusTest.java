/*
 * Exercises the status browser and the media viewer under Robolectric with three fixture files: a
 * real 8×8 JPEG, an "mp4" holding plain text bytes, and a text file that must be filtered out. The
 * tests cover the two pager pages (status files and saved copies), the extras a tap sends, how the
 * viewer chooses image or video and shows the save button, sharing through a chooser, saving with
 * a numbered duplicate, refusing a name that leaves the folder, and the close controls. Helpers
 * find rows by name, open the viewer from an intent and press the toolbar arrow.
 */
package com.garrolia.vidsplayer.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garrolia.vidsplayer.Wait;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class WhatsappStatusTest {
    /**
     * Rebuilt before every test by files().
     */
    File statuses, saved, jpg, mp4;

    @Before
    public void files() throws Exception {
        // The app process creates Picasso's provider at start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        File ext = Environment.getExternalStorageDirectory();
        // The status folder is concatenated, not joined, the same way VideosFragment builds it, so
        // both resolve to the same directory.
        statuses = new File(ext + WhatsappActivity.statusFolder);
        // The folder the save writes into and the Save page lists.
        saved = new File(ext, "2131689516");
        statuses.mkdirs();
        jpg = new File(statuses, "a.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            // A real JPEG, so the image loader can decode something when the viewer shows it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        mp4 = new File(statuses, "b.mp4");
        // Not a real video; listing, sharing and saving only look at the name and copy the bytes.
        Files.write(mp4.toPath(), "small video".getBytes());
        // Must stay out of the lists, which leaves two rows on the Videos page.
        Files.write(new File(statuses, "notes.txt").toPath(), "x".getBytes());
    }

    static ListView page(WhatsappActivity activity, int index) {
        // The adapter's getItem must return the fragment already on screen; a fresh one would have
        // no view yet.
        return (ListView) ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(index).getView();
    }

    /** Taps the row named name and hands back the intent it started. */
    static Intent tap(WhatsappActivity activity, ListView list, String name) {
        int position = -1;
        // The last matching row wins; an unknown name leaves -1.
        for (int i = 0; i < list.getCount(); i++) if (list.getItemAtPosition(i).equals(name)) position = i;
        list.performItemClick(null, position, position);
        // Takes the oldest started intent not yet read.
        return shadowOf(activity).getNextStartedActivity();
    }

    static WhatsStatusActivity open(Intent intent) {
        return Robolectric.buildActivity(WhatsStatusActivity.class, intent).setup().get();
    }

    static Intent viewer(File file, String from) {
        // The three extras a list tap sends, so the viewer can be opened without the list.
        return new Intent().putExtra("FileBitmap", file.getPath()).putExtra("filename", file.getName())
                .putExtra("intentfrom", from);
    }

    static void clickArrow(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation arrow is the toolbar's ImageButton child; every such child is
            // clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    @Test
    public void toolbarTitleAndArrowClose() {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        assertEquals("WhatsApp Status-photo video", activity.toolbar.getTitle().toString());
        clickArrow(activity.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsVideosAndSaveWithPages() {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Videos", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Save", activity.tabLayout.getTabAt(1).getText().toString());
        // The jpg and mp4 rows; the text file is skipped.
        assertEquals(2, page(activity, 0).getCount());
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The fixtures save nothing, so the Save page is empty.
        assertEquals(0, page(activity, 1).getCount());
    }

    @Test
    public void videosPageListsStatusFilesAndTapOpensViewer() {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        ListView list = page(activity, 0);
        assertEquals(2, list.getCount());
        Intent intent = tap(activity, list, "b.mp4");
        assertEquals(WhatsStatusActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(mp4.getPath(), intent.getStringExtra("FileBitmap"));
        assertEquals("b.mp4", intent.getStringExtra("filename"));
        // The status page tags opened files "status".
        assertEquals("status", intent.getStringExtra("intentfrom"));
    }

    @Test
    public void viewerShowsImageOrPlaysVideo() throws Exception {
        WhatsStatusActivity image = open(viewer(jpg, "status"));
        // The toolbar title is the "intentfrom" extra.
        assertEquals("status", image.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, image.imageView.getVisibility());
        assertEquals(View.GONE, image.videoView.getVisibility());
        // Status files offer the save button.
        assertEquals(View.VISIBLE, image.downloadButton.getVisibility());
        // Picasso batches its answer 200 ms later: let the clock run.
        Wait.until(() -> {
            // Each poll moves Robolectric's clock on 50 ms.
            SystemClock.sleep(50);
            return image.imageView.getDrawable() != null;
        });

        WhatsStatusActivity video = open(viewer(mp4, "downloaded"));
        assertEquals("downloaded", video.toolbar.getTitle().toString());
        assertEquals(View.GONE, video.imageView.getVisibility());
        assertEquals(View.VISIBLE, video.videoView.getVisibility());
        // The video view plays the file straight from its path.
        assertEquals(mp4.getPath(), shadowOf(video.videoView).getVideoPath());
        // Files that are already saved hide the save button but keep its space.
        assertEquals(View.INVISIBLE, video.downloadButton.getVisibility());
    }

    @Test
    public void shareSendsChooserWithVideoAndText() throws Exception {
        WhatsStatusActivity activity = open(viewer(mp4, "status"));
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.fromFile(mp4), stream);
        // The receiving app reads the stream through its ContentResolver.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            // The stream must hold exactly the file's bytes.
            assertArrayEquals(Files.readAllBytes(mp4.toPath()), in.readAllBytes());
        }
        assertEquals(AppConstants.SHARE_TEXT, send.getStringExtra(Intent.EXTRA_TEXT));

        // An image is not shared.
        WhatsStatusActivity image = open(viewer(jpg, "status"));
        image.shareButton.performClick();
        // An image share starts no activity at all.
        assertNull(shadowOf(image).getNextStartedActivity());
    }

    /** Saves, clicks OK on the dialog and hands back the dialog's message. */
    static String saveAndClickOk(WhatsStatusActivity activity) throws Exception {
        // Cleared so that Wait sees the dialog from this save, not one left over from the previous
        // save.
        activity.downloadedDialog = null;
        activity.downloadButton.performClick();
        Wait.until(() -> activity.downloadedDialog != null);
        assertTrue(activity.downloadedDialog.isShowing());
        // The progress dialog is already closed when the result dialog opens.
        assertFalse(activity.progressDialog.isShowing());
        // The message TextView that AlertDialog creates under this framework id.
        String message = ((TextView) activity.downloadedDialog.findViewById(android.R.id.message)).getText().toString();
        activity.downloadedDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dismissal run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.downloadedDialog.isShowing());
        return message;
    }

    /** As a user: open the mp4 from the status list, save it twice, find both copies under Save. */
    @Test
    public void saveTwiceGivesNumberedCopyListedUnderSave() throws Exception {
        // The controller is kept so the list screen can be stopped and brought back later.
        ActivityController<WhatsappActivity> home = Robolectric.buildActivity(WhatsappActivity.class).setup();
        WhatsStatusActivity viewer = open(tap(home.get(), page(home.get(), 0), "b.mp4"));
        // Stopped as it would be with the viewer on top of it.
        home.pause().stop();
        assertTrue(saveAndClickOk(viewer).startsWith("Your file has been downloaded successfully."));
        // The progress dialog ends at 100 after a completed save.
        assertEquals(100, viewer.progressDialog.getProgress());
        saveAndClickOk(viewer);
        String[] names = saved.list();
        // "b(n).mp4" sorts before "b.mp4" because '(' comes before '.' in character order, so the
        // numbered copy is names[0].
        Arrays.sort(names);
        assertEquals(2, names.length);
        assertEquals("b.mp4", names[1]);
        // The number in the copy's name is not fixed, only its shape.
        assertTrue(names[0], names[0].matches("b\\(\\d+\\)\\.mp4"));
        for (String name : names) {
            // Both copies are byte-identical to the source.
            assertArrayEquals(Files.readAllBytes(mp4.toPath()), Files.readAllBytes(new File(saved, name).toPath()));
        }

        viewer.backButton.performClick();
        // Resuming the list screen makes the Save page scan its folder again, so both copies
        // appear.
        home.restart().resume();
        ListView list = page(home.get(), 1);
        assertEquals(2, list.getCount());
        Intent intent = tap(home.get(), list, names[0]);
        assertEquals(new File(saved, names[0]).getPath(), intent.getStringExtra("FileBitmap"));
        assertEquals(names[0], intent.getStringExtra("filename"));
        // Saved copies open tagged "downloaded".
        assertEquals("downloaded", intent.getStringExtra("intentfrom"));

        // A device video that the save does not take, an mkv, is told as not saved.
        File mkv = new File(Environment.getExternalStorageDirectory(), "c.mkv");
        Files.write(mkv.toPath(), "other video".getBytes());
        // An mkv from elsewhere on storage is not saved, and the dialog says so.
        assertEquals("Your file could not be downloaded.", saveAndClickOk(open(viewer(mkv, "video"))));
        // The failed save adds nothing to the folder.
        assertEquals(2, saved.list().length);
    }

    @Test
    public void saveRefusesNameLeavingFolder() throws Exception {
        // Only the file name is altered; the path still points at the real mp4.
        Intent intent = viewer(mp4, "status").putExtra("filename", "../escaped.mp4");
        WhatsStatusActivity activity = open(intent);
        saveAndClickOk(activity);
        // Nothing is written one level up from the saved folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "escaped.mp4").exists());
        // Nothing is written inside it either.
        assertEquals(0, saved.list().length);
    }

    @Test
    public void backIconAndToolbarArrowClose() {
        WhatsStatusActivity activity = open(viewer(jpg, "status"));
        // The back icon finishes the viewer.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
        activity = open(viewer(jpg, "status"));
        // A new viewer is needed because the first one is already finishing.
        clickArrow(activity.toolbar);
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests that drive WhatsappVideoViewActivity against a backend started before each
 * test. Each test builds a VideoModel with video(), wraps it in an intent with open(), and lets
 * the controller take the activity through setup. It then checks the texts, the URI given to the
 * shadow VideoView, the intents started, the DownloadManager requests and the saved state. Some
 * tests create the downloaded copy on disk, which switches playback and sharing from the stream
 * URL to the local file. AppUtils.screenMode is static, so each open() overwrites the value the
 * previous activity left.
 */
package com.garrolia.vidsplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrolia.vidsplayer.R;
import com.garrolia.vidsplayer.Wait;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.VideoModel;

@RunWith(RobolectricTestRunner.class)
public class WhatsappVideoViewActivityTest {
    /**
     * Prefix shared by every media URL the tests build and by the related videos the tests expect
     * back, so URL assertions compare against FILES plus a file name.
     */
    static final String FILES = "http://backend.example/files/";
    /**
     * Only the last open() call's controller is kept, so saveInstanceState and pause in
     * homeBackAndSavedState act on the most recently opened activity.
     */
    ActivityController<WhatsappVideoViewActivity> controller;

    @Before
    public void backend() throws Exception {
        // Runs before every test; the related-video assertions depend on what this server answers.
        BackendServer.start();
        // The app process creates Picasso's provider at start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static VideoModel video(String id, String cat, String code, String title) {
        // The first test reads "1520" back as "1520 views" and "310" as "310 download", so the
        // last two arguments are the view and download counts.
        return new VideoModel(id, title, FILES + id + ".mp4", FILES + "thumb_blue.png", cat, code, "1520", "310");
    }

    WhatsappVideoViewActivity open(VideoModel model) {
        // Uses the same keys the row-tap intent carries ("Video") and the saved state holds
        // ("video_model", "video_id").
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("video_model", model)
                .putExtra("Video", model.getTitle()).putExtra("video_id", model.getId());
        return open(intent);
    }

    WhatsappVideoViewActivity open(Intent intent) {
        // Sets the component explicitly, so hand-built intents and intents captured from
        // startActivity open the same class.
        intent.setClassName("com.garrolia.vidsplayer", WhatsappVideoViewActivity.class.getName());
        // setup() runs create through resume, so the views are filled and a video source has been
        // chosen by the time open() returns.
        controller = Robolectric.buildActivity(WhatsappVideoViewActivity.class, intent).setup();
        return controller.get();
    }

    static String playing(WhatsappVideoViewActivity a) {
        // Nothing really plays under Robolectric, so the shadow's recorded URI is how the tests
        // see which source the activity picked.
        return ((ShadowVideoView) shadowOf(a.videoPlayer.videoView)).getVideoURIString();
    }

    /** The related rows as laid out, by title, once the spinner is gone. */
    static List<String> rows(WhatsappVideoViewActivity a) throws Exception {
        // Waits for the related-video load to finish, then idles the main looper so the posted
        // layout pass attaches the recycler's children.
        Wait.until(() -> a.progressBar.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> titles = new ArrayList<>();
        // Only laid-out child views are read, not adapter items, so the result is what a user
        // would see.
        for (int i = 0; i < a.relatedRecycler.getChildCount(); i++) {
            titles.add(((TextView) a.relatedRecycler.getChildAt(i).findViewById(R.id.txtRelatedTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void showsTextsAppliesFullScreenRuleAndPlaysDownloadedCopyFirst() throws Exception {
        WhatsappVideoViewActivity a = open(video("102", "7", "002", "City lights full screen"));
        assertEquals("City lights full screen", a.titleText.getText().toString());
        assertEquals("1520 views", a.categoryText.getText().toString());
        assertEquals("310 download", a.downloadsText.getText().toString());
        // A title ending in lowercase "full screen" gives mode 0, while the mixed casing below
        // gives mode 1.
        assertEquals(0, AppUtils.screenMode);
        assertEquals(FILES + "102.mp4", playing(a));

        // Other casings are normal mode; an empty downloaded file still streams, a filled one plays.
        VideoModel model = video("101", "7", "002", "Sunset FULL SCREEN");
        // getDownloadedFile gives the path the activity checks before it falls back to the stream.
        File copy = AppConstants.getDownloadedFile(model);
        copy.getParentFile().mkdirs();
        copy.createNewFile();
        a = open(model);
        assertEquals(1, AppUtils.screenMode);
        assertEquals(FILES + "101.mp4", playing(a));
        Files.write(copy.toPath(), "video".getBytes());
        // The source is chosen when the activity is created, so a fresh activity is opened after
        // the file gains content.
        assertEquals(Uri.fromFile(copy).toString(), playing(open(model)));
    }

    @Test
    public void relatedVideosComeFromTheBackendByCategory() throws Exception {
        WhatsappVideoViewActivity a = open(video("101", "7", "002", "Sunset drive"));
        // The opened video 101 is left out of its own related list, which holds the other
        // category-7 titles in this order.
        assertEquals(List.of("City lights full screen", "Morning rain", "Ocean waves"), rows(a));
        // relatedVideos backs the rows in the same order. Id 102 maps to city.mp4 and
        // thumb_green.png, so each field comes from the response and is not rebuilt from the id.
        VideoModel first = a.relatedVideos.get(0);
        assertEquals("102", first.getId());
        assertEquals(FILES + "city.mp4", first.getVideoUrl());
        assertEquals(FILES + "thumb_green.png", first.getThumbnailUrl());
        assertEquals("980", first.getViewCount());
        assertEquals("120", first.getDownloadCount());
        // A title with "#" and "&" is sent encoded, so the id and category still arrive.
        assertEquals(List.of("City lights full screen", "Morning rain", "Ocean waves"), rows(open(video("101", "7", "002", "Sunset #1 & more"))));
    }

    @Test
    public void category001AsksForTheFixedQueryAndId() throws Exception {
        // Id 9102 is sent instead of 201, so the video itself is listed too.
        WhatsappVideoViewActivity a = open(video("201", "9", "001", "Romantic lyric status"));
        // Unlike the category-7 case, the opened title heads the list, because of the substituted
        // id.
        assertEquals(List.of("Romantic lyric status", "Love song status"), rows(a));
    }

    @Test
    public void rowTapOpensThatVideoAndLongPressOpensNothing() throws Exception {
        WhatsappVideoViewActivity a = open(video("101", "7", "002", "Sunset drive"));
        rows(a);
        // performLongClick returns true only if a listener consumed the press, yet no activity may
        // start.
        assertTrue(a.relatedRecycler.getChildAt(0).performLongClick());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Index 2 is "Ocean waves", following the row order asserted in the backend test.
        a.relatedRecycler.getChildAt(2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WhatsappVideoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ocean waves", next.getStringExtra("Video"));
        // Replaying the captured intent shows that its extras alone are enough to rebuild the
        // screen for the tapped video.
        WhatsappVideoViewActivity b = open(next);
        assertEquals("Ocean waves", b.titleText.getText().toString());
        assertEquals(FILES + "ocean.mp4", playing(b));
        // Ocean waves' own list drops Ocean waves and now includes Sunset drive, which shares
        // category 7.
        assertEquals(List.of("Sunset drive", "City lights full screen", "Morning rain"), rows(b));
    }

    @Test
    public void shareSendsTheVideoToEachApp() throws Exception {
        WhatsappVideoViewActivity a = open(video("101", "7", "002", "Sunset drive"));
        // Parallel arrays: button i must send to package apps[i].
        int[] buttons = {R.id.imgShareWhatsandroid, R.id.imgInstragramAction, R.id.imgFacebookAction, R.id.hike};
        String[] apps = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "com.bsb.hike"};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity consumes the intent it returns, so each loop pass sees only
            // its own send.
            a.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(apps[i], sent.getPackage());
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(FILES + "101.mp4"));
        }
        a.shareButton.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The general share button wraps an untargeted send in a chooser, unlike the per-app
        // buttons.
        assertNull(inner.getPackage());

        // Once downloaded, the file itself is sent.
        File copy = AppConstants.getDownloadedFile(a.videoModel);
        copy.getParentFile().mkdirs();
        // The file is written with content because an empty copy counts as not downloaded, as the
        // first test shows.
        Files.write(copy.toPath(), "video".getBytes());
        a.shareWhatsappButton.performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        // With a local copy, the intent carries the file as an mp4 stream instead of the URL as
        // text.
        assertEquals("video/mp4", sent.getType());
        assertEquals(Uri.fromFile(copy), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void downloadAsksPermissionThenEnqueuesAndTheBroadcastClosesTheDialog() throws Exception {
        WhatsappVideoViewActivity a = open(video("101", "7", "002", "Sunset/drive"));
        a.downloadButton.performClick();
        // No write permission is granted at first, so the click asks for it and the test expects
        // request code 3.
        assertEquals(3, shadowOf(a).getLastRequestedPermission().requestCode);
        // Denial is simulated by calling the result callback directly; it must toast and enqueue
        // nothing.
        a.onRequestPermissionsResult(3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("We Need Permission to this action", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf((DownloadManager) a.getSystemService(a.DOWNLOAD_SERVICE)).getRequestCount());

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Playback is started first so the later check can show that starting a download pauses
        // it.
        a.videoPlayer.performClick();
        assertTrue(a.videoPlayer.isPlaying());
        a.downloadButton.performClick();
        // The request is read from the activity's own downloadManager field, which must be the
        // service the earlier zero count came from.
        DownloadManager.Request request = shadowOf(a.downloadManager).getRequest(0);
        assertEquals(FILES + "101.mp4", shadowOf(request).getUri().toString());
        // The download writes the very file that is played before the stream.
        assertEquals(Uri.fromFile(AppConstants.getDownloadedFile(a.videoModel)), shadowOf(request).getDestination());
        assertTrue(a.progressDialogHelper.dialog.isShowing());
        assertEquals(a.progressDialogHelper.dialog, ShadowDialog.getLatestDialog());
        // The test expects the percent label to read "90%" right after the request is queued.
        assertEquals("90%", a.progressDialogHelper.percentView.getText().toString());
        assertFalse(a.videoPlayer.isPlaying());

        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Dismissal follows the broadcast reaching the activity's receiver, so the test polls
        // instead of checking at once.
        Wait.until(() -> !a.progressDialogHelper.dialog.isShowing());
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeBackAndSavedState() throws Exception {
        WhatsappVideoViewActivity a = open(video("101", "7", "002", "Sunset drive"));
        a.homeLayout.performClick();
        // The home layout opens the main list activity.
        assertEquals(VideosMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        assertEquals("101", ((VideoModel) state.getSerializable("video_model")).getId());
        // The id is stored as a Serializable string under the same key the intent uses.
        assertEquals("101", state.getSerializable("video_id"));

        a.videoPlayer.performClick();
        assertTrue(a.videoPlayer.isPlaying());
        // clickMenuItem returns true only if the activity handled the up button, which must stop
        // playback and finish.
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertFalse(a.videoPlayer.isPlaying());
        assertTrue(a.isFinishing());
        controller.pause();
        // After pause the shadow VideoView must be in its STOP state, not just paused.
        assertEquals(ShadowVideoView.STOP, ((ShadowVideoView) shadowOf(a.videoPlayer.videoView)).getCurrentVideoState());
    }
}

/*
 * Drives the main screen under Robolectric against a stub backend. It checks the install report on
 * first launch, the server data applied to the activity and ad settings, the three tabs, the
 * storage permission flow, the folder counts, the exit alert on back, and the interstitial
 * placement on a later launch. launch() is the shared entry point; it waits on fields that the
 * server callbacks fill, so answers from network threads reach the main looper through Wait.
 * Fixture files go under Robolectric's external storage directory.
 */
package com.garrolia.vidsplayer.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.garrolia.vidsplayer.R;
import com.garrolia.vidsplayer.Wait;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import unnamed.AdConfig;
import unnamed.AdEventsListener;
import unnamed.ApiClient;
import unnamed.FoldersFragment;
import unnamed.ServerDataCallback;

@RunWith(RobolectricTestRunner.class)
public class VideosMainActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before any launch, because launch waits for its answers.
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // The app process creates Picasso's provider at start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Opens the main screen as the launcher does; waits for servedata and, on a first install, the install report. */
    private static VideosMainActivity launch(boolean firstInstall) throws InterruptedException {
        // setup() takes the activity through create, start and resume, which sends the requests.
        VideosMainActivity activity = Robolectric.buildActivity(VideosMainActivity.class).setup().get();
        // A non-null promoUrl shows that server data has been applied. On a first install
        // serverResponse must also be filled by the install report; later launches leave it empty,
        // so waiting on it would time out.
        Wait.until(() -> activity.promoUrl != null && (!firstInstall || !activity.serverResponse.isEmpty()));
        return activity;
    }

    private void grantStorage() {
        // Granted before launch, so the activity finds storage already allowed and shows folders
        // without asking.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    private static Fragment shown(VideosMainActivity activity) {
        // Lets pending fragment transactions commit before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Videos in two visible folders, beside files that are no videos, a hidden video and a WhatsApp status. */
    private static void deviceFiles() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Only the Movies and DCIM/Camera videos should count: the text and mp3 files are not
        // videos, ".hidden" is a dot folder, and the status file belongs to the status screen.
        for (String path : new String[]{"Movies/a.mp4", "Movies/b.MKV", "Movies/notes.txt", "DCIM/Camera/c.3gp", "Music/d.mp3",
                ".hidden/e.mp4", WhatsappActivity.statusFolder + "/s.mp4"}) {
            File file = new File(storage, path);
            // Movies gets two files, so the second mkdirs returns false; the non-short-circuit OR
            // accepts a folder that already exists.
            assertTrue(file.getParentFile().mkdirs() | file.getParentFile().isDirectory());
            // createNewFile is true only for a new file, so every fixture must be fresh.
            assertTrue(file.createNewFile());
        }
    }

    /** Waits for the list's adapter to hold count rows and hands back the rows. */
    private static List<Object> rows(ListView list, int count) throws InterruptedException {
        // Rows may arrive after a background scan, so this waits until exactly count rows exist.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add(list.getAdapter().getItem(i));
        return items;
    }

    private static int icon(CommonTabLayout tabs, int position) {
        // In each tab view the icon is child 0 and the label child 1.
        ImageView icon = (ImageView) ((ViewGroup) tabs.getChildAt(position)).getChildAt(0);
        // Gives the resource id the drawable was loaded from, so it can be compared with
        // R.drawable values.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstLaunchReportsTheInstallOnce() throws Exception {
        // The first launch of a fresh install reports the package name.
        JSONObject first = new JSONObject(launch(true).serverResponse);
        assertEquals(app.getPackageName(), first.getString("packagename"));
        // A later launch sends no report, so serverResponse stays empty.
        assertEquals("", launch(false).serverResponse);
        // Clearing the preferences file named after the package makes the next launch count as a
        // first install again.
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
        // The backend counts reports: if the first answered 3, this one must answer 4.
        assertEquals(first.getInt("count") + 1, new JSONObject(launch(true).serverResponse).getInt("count"));
    }

    @Test
    public void serverDataSetsAlertUrlsAndAdPlacement() throws Exception {
        // Server data comes over TLS: it arrives while plain HTTP can't reach the backend.
        ApiClient.getInstance().client.connectionPool().evictAll();
        String httpPort = System.getProperty("http.proxyPort");
        // Port 1 has no listener, so plain HTTP requests fail while TLS ones still get through.
        System.setProperty("http.proxyPort", "1");
        VideosMainActivity activity;
        try {
            activity = launch(false);
        } finally {
            // Restored in finally so later tests can reach the backend over HTTP.
            System.setProperty("http.proxyPort", httpPort);
        }
        // All four values come from the one server answer.
        assertTrue(activity.serverAlertEnabled);
        assertEquals("http://backend.example/files/banner.png", activity.bannerUrl);
        assertEquals("http://backend.example/promo", activity.promoUrl);
        assertEquals("stub_inter_placement", AdConfig.getString(app, "ADS_FB_INTER_ID", ""));
    }

    @Test
    public void tabsShowFoldersAndDeviceVideosAndOpenWhatsappOnEveryTap() throws Exception {
        deviceFiles();
        grantStorage();
        VideosMainActivity activity = launch(true);
        CommonTabLayout tabs = activity.findViewById(R.id.navigation);
        assertEquals(3, tabs.getChildCount());
        assertEquals(activity.getString(R.string.all_video), ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(1)).getText().toString());
        // Tab 0 starts selected, with the folders page shown.
        assertEquals(R.drawable.ic_folder_select, icon(tabs, 0));
        assertTrue(shown(activity) instanceof FoldersFragment);

        tabs.getChildAt(1).performClick();
        // Selecting tab 1 swaps the icons: tab 0 goes back to its unselected icon.
        assertEquals(R.drawable.ic_folder_unselect, icon(tabs, 0));
        assertEquals(R.drawable.ic_video_select, icon(tabs, 1));
        ListView list = (ListView) shown(activity).getView();
        // Three videos are found across both folders, and the upper-case MKV extension still
        // counts.
        assertEquals(Arrays.asList("c.3gp", "a.mp4", "b.MKV"), rows(list, 3));
        // Position 2 is b.MKV.
        list.performItemClick(null, 2, 2);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WhatsStatusActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Movies/b.MKV").getPath(), viewer.getStringExtra("FileBitmap"));
        assertEquals("b.MKV", viewer.getStringExtra("filename"));
        // The device video page tags opened files with the origin "video".
        assertEquals("video", viewer.getStringExtra("intentfrom"));

        tabs.getChildAt(0).performClick();
        assertTrue(shown(activity) instanceof FoldersFragment);
        // Back from the status screen its tab is still the selected one: a tap opens it again.
        for (int tap = 0; tap < 2; tap++) {
            tabs.getChildAt(2).performClick();
            assertEquals(WhatsappActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void missingStoragePermissionIsAskedAndGrantingShowsFolders() throws Exception {
        // No storage grant here, so the activity has to ask.
        VideosMainActivity activity = launch(true);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(VideosMainActivity.PERMISSION_REQUEST_CODE, request.requestCode);
        // Nothing is shown until the permission is granted.
        assertNull(shown(activity));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_DENIED});
        // A refusal leaves the container empty.
        assertNull(shown(activity));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED});
        assertTrue(shown(activity) instanceof FoldersFragment);
    }

    @Test
    public void foldersListTheVisibleFoldersThatHoldVideosWithTheirCounts() throws Exception {
        deviceFiles();
        grantStorage();
        ListView list = (ListView) shown(launch(true)).getView();
        // Each row is the folder path under storage plus its video count; Music holds only an mp3,
        // so it is absent.
        assertEquals(Arrays.asList("DCIM/Camera (1)", "Movies (2)"), rows(list, 2));
    }

    @Test
    public void backWithAlertShowsBannerDownloadOpensPromoCancelCloses() throws Exception {
        VideosMainActivity activity = launch(true);
        // The backend serves the alert as on, so back shows the dialog instead of finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Picasso batches its results on a delayed message: let the clock run while waiting for the banner.
        Wait.until(() -> {
            // Each poll moves the clock on 250 ms so that delayed message runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return activity.serverAlertImage.getDrawable() != null;
        });

        dialog.findViewById(R.id.btn_download).performClick();
        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("http://backend.example/promo", promo.getDataString());
        // The download button opens the promo but keeps the main screen open.
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and then finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAtOnceWhenTheAlertIsOffOrTheNetworkDown() throws Exception {
        VideosMainActivity alertOff = launch(true);
        ServerDataCallback callback = new ServerDataCallback(alertOff);
        // Text that is not JSON throws inside onSuccess, so the earlier alert flag survives.
        callback.onSuccess("<html>not json</html>");
        assertTrue(alertOff.serverAlertEnabled);
        // An alert of "0" turns the flag off, and back then exits at once.
        callback.onSuccess("{\"status\":\"1\",\"data\":{\"alert\":\"0\"}}");
        alertOff.onBackPressed();
        assertTrue(alertOff.isFinishing());

        VideosMainActivity offline = launch(false);
        // With no active network, back skips the alert even though the server enabled it.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
        // No dialog was ever created in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nextLaunchLoadsTheInterstitialOfTheServedPlacementWithoutShowingOne() throws Exception {
        // The first launch stores the served placement in the ad settings.
        launch(true);
        VideosMainActivity activity = launch(false);
        // The second launch builds its interstitial with the stored placement and
        // AdEventsListener.
        assertEquals("stub_inter_placement", activity.interstitialAd.placementId);
        assertTrue(activity.interstitialAd.listener instanceof AdEventsListener);
        // The stub ad never loads, so nothing is shown and the screen stays open.
        assertFalse(activity.interstitialAd.isAdLoaded());
        assertFalse(activity.isFinishing());
    }
}

package com.garrolia.vidsplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolia.vidsplayer.activity.VideosMainActivity;
import com.garrolia.vidsplayer.activity.WhatsStatusActivity;
import com.garrolia.vidsplayer.activity.WhatsappActivity;
import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.VideoModel;

/**
 * Starts the app on the Android host here (Robolectric) with the stub backend: opens the screen
 * that -Dactivity names (main by default; video with -Dvideo=ID from stubs/backend/videos.tsv;
 * status with -Dfile=PATH; -Dstorage=DIR is the device storage), answers a permission request as
 * allowed, runs the main looper, taps the main screen's tabs that -Dtap=N,N... lists, presses back
 * (-Dpress=back) or the view of that id (-Dpress=iv_share), prints what each tap or press opened, the
 * texts on screen (of the dialog that a press opened) and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        backend.BackendServer.start();
        // Android creates the manifest's content providers at the app's start; Robolectric does not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        if (System.getProperty("storage") != null) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("storage")));
        }
        String name = System.getProperty("activity", "main");
        ActivityController<? extends Activity> controller;
        if (name.equals("video")) {
            controller = Robolectric.buildActivity(WhatsappVideoViewActivity.class, videoIntent(System.getProperty("video", "101")));
        } else if (name.equals("status")) {
            String file = System.getProperty("file", "");
            Intent intent = new Intent().putExtra("FileBitmap", file).putExtra("filename", new File(file).getName()).putExtra("intentfrom", "status");
            controller = Robolectric.buildActivity(WhatsStatusActivity.class, intent);
        } else if (name.equals("whatsapp")) {
            controller = Robolectric.buildActivity(WhatsappActivity.class);
        } else {
            controller = Robolectric.buildActivity(VideosMainActivity.class);
        }
        Activity activity = controller.setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            shadow.clearNextStartedActivities();
        }
        runFor(100);
        View root = activity.getWindow().getDecorView();
        for (String tab : System.getProperty("tap", "").split(",")) {
            if (tab.isEmpty()) continue;
            ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(Integer.parseInt(tab)).performClick();
            runFor(30);
            printStarted(shadow);
        }
        String press = System.getProperty("press", "");
        if (!press.isEmpty() && !press.equals("back")) {
            activity.findViewById(activity.getResources().getIdentifier(press, "id", activity.getPackageName())).performClick();
            runFor(30);
            printStarted(shadow);
        }
        if ("back".equals(press)) {
            activity.onBackPressed();
            runFor(30);
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if ("back".equals(press)) {
            System.out.println("BACK finishing=" + activity.isFinishing() + " dialog=" + (dialog != null && dialog.isShowing()));
        }
        if (!press.isEmpty() && dialog != null && dialog.isShowing()) root = dialog.getWindow().getDecorView();
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + " title=" + activity.getTitle());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SHOT target/screen.png " + root.getWidth() + "x" + root.getHeight());
    }

    /** Lets time pass on the main looper (delayed messages run) while answers arrive from the backend. */
    private static void runFor(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
            Thread.sleep(30);
        }
    }

    /** Prints the activity that the last tap or press started, and what a chooser sends. */
    private static void printStarted(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        if (intent == null) return;
        Intent sent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("STARTED " + intent + " " + intent.getExtras() + (sent == null ? "" : " SENDS " + sent + " " + sent.getExtras()));
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** An intent for the online-video screen with the stub data's video of that id. */
    private static Intent videoIntent(String id) throws Exception {
        String base = "http://backend.example/files/";
        for (String[] v : new backend.BackendServer(new File("stubs/backend")).videos) {
            if (v[0].equals(id)) {
                VideoModel model = new VideoModel(v[0], v[3], base + v[4], base + v[5], v[1], v[2], v[6], v[7]);
                return new Intent().putExtra("Video", v[3]).putExtra("video_model", model).putExtra("video_id", v[0]);
            }
        }
        throw new IllegalArgumentException("no video " + id);
    }
}

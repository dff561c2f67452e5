/*
 * Shows one video passed in through the launching intent: it fills in the title and the view and
 * download counts, plays the video in a JzvdStd player, fetches related videos into a
 * RecyclerView, and offers share and download buttons. onCreate wires everything together, then
 * applyVideoMode picks a screen mode from the title and calls playVideo. playVideo plays a
 * downloaded copy when one exists and streams the remote URL otherwise. The listener and callback
 * objects are built with this activity, and the static accessors below expose its state. A
 * download-complete receiver is registered in onResume and unregistered in onPause, and
 * startDownload records its target file in downloadedFile.
 */
package com.garrolia.vidsplayer.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.facebook.ads.InterstitialAd;
import com.garrolia.vidsplayer.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.RelatedItemClickListener;
import unnamed.RelatedItemLongClickListener;
import unnamed.HikeClickListener;
import unnamed.ShareWhatsappClickListener;
import unnamed.DownloadClickListener;
import unnamed.InstagramClickListener;
import unnamed.FacebookClickListener;
import unnamed.AdConfig;
import unnamed.AppConstants;
import unnamed.AdHelper;
import unnamed.RelatedVideoAdapter;
import unnamed.ShareHelper;
import unnamed.ProgressDialogHelper;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.VideoModel;
import unnamed.AppUtils;
import unnamed.VideoShareClickListener;
import unnamed.HomeClickListener;
import unnamed.RelatedVideosCallback;
import unnamed.DownloadCompleteReceiver;
import unnamed.VideoScreenAdListener;

public class WhatsappVideoViewActivity extends AppCompatActivity{


    public String videoName;
    public JzvdStd videoPlayer;
    /**
     * Copied from videoModel.fullScreen by applyVideoMode; true selects AppUtils.screenMode 0 and
     * false selects 1.
     */
    public boolean fullScreen = false;
    /**
     * Set by playVideo to the file URI of the downloaded copy or to the parsed remote URL.
     */
    public Uri videoUri;
    public NestedScrollView scrollView;
    public FrameLayout detailsFrame, headerContainer, homeLayout;
    public Toolbar toolbar ;
    public LinearLayout shareDownloadLayout;
    public ImageView hikeIcon, instagramButton, facebookButton, shareButton,
            downloadButton, shareWhatsappButton;
    public VideoModel videoModel;
    public TextView titleText, categoryText, downloadsText, relatedTitleText;
    public View idView;
    public ProgressBar progressBar;
    public int currentPosition;

    public LinearLayoutManager layoutManager;
    /**
     * The adapter is built over this same list instance, so filling it and notifying
     * relatedAdapter updates the screen.
     */
    public ArrayList<VideoModel> relatedVideos = new ArrayList<>();
    public RecyclerView relatedRecycler;
    public RelatedVideoAdapter relatedAdapter;

    public ShareHelper shareHelper;

    public String videoId;

    public AdHelper adHelper;
    public ProgressDialogHelper progressDialogHelper;
    public DownloadManager downloadManager;
    /**
     * Target file of the latest startDownload call; null until that method has run.
     */
    public File downloadedFile;
    /**
     * Created along with the activity, registered for ACTION_DOWNLOAD_COMPLETE in onResume and
     * removed again in onPause.
     */
    public BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(WhatsappVideoViewActivity.this);
    public InterstitialAd interstitialAd;
    /**
     * Holds the last toast from showToast so the next call can cancel it before showing a new one.
     */
    public Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_status_video_view);
        // Bar colors can only be set from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(WhatsappVideoViewActivity.this, R.color.tabColor));
            getWindow().setStatusBarColor(ContextCompat.getColor(WhatsappVideoViewActivity.this, R.color.tabColor));
        }

        // Enables every VM policy check with a log-only penalty, so violations are written to the
        // log and do not crash the app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.detectAll().penaltyLog().build());

        String placement_id = AdConfig.getString(getApplicationContext(), "ADS_FB_INTER_ID", "");

        interstitialAd = new InterstitialAd(this,placement_id);

        // Any exception while setting the listener or loading the ad is caught here, so the rest
        // of onCreate still runs.
        try{
            VideoScreenAdListener interstitialAdListener = new VideoScreenAdListener(WhatsappVideoViewActivity.this);
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();
        }catch (Exception e){

        }


        downloadButton = findViewById(R.id.imgDownloadVideoDetails);
        shareWhatsappButton = findViewById(R.id.imgShareWhatsandroid);
        instagramButton = findViewById(R.id.imgInstragramAction);
        facebookButton = findViewById(R.id.imgFacebookAction);
        shareButton = findViewById(R.id.imgShareAction);
        headerContainer = findViewById(R.id.layoutHeaderContainer);
        homeLayout = findViewById(R.id.layoutHome);
        toolbar = findViewById(R.id.toolbar);
        videoPlayer = findViewById(R.id.videoplayerDetails1);
        scrollView = findViewById(R.id.nestedscrollview);
        detailsFrame = findViewById(R.id.fl12);
        shareDownloadLayout = findViewById(R.id.RRsharedownload);
        hikeIcon = findViewById(R.id.hike);
        titleText = findViewById(R.id.txtVideoTitleDetails);
        categoryText = findViewById(R.id.txtCategoryAndViewCountDetails);
        downloadsText = findViewById(R.id.txttotaldownloads);
        relatedTitleText = findViewById(R.id.txtrelated);
        idView = findViewById(R.id.idview);
        relatedRecycler = findViewById(R.id.recyclerViewRelated);
        progressBar = findViewById(R.id.progressBarRelatednew);
        // getSupportActionBar is non-null because the toolbar was just installed as the action
        // bar; its up arrow is handled in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Configured once here and shown by startDownload; the maximum of 100 is the scale for the
        // value of 90 that startDownload sets.
        progressDialogHelper = new ProgressDialogHelper(WhatsappVideoViewActivity.this);
        progressDialogHelper.setTitle("DOWNLOADING");
        progressDialogHelper.setMax(100);
        progressDialogHelper.setTextSize(14.0f);
        progressDialogHelper.setCancelable(false);
        progressDialogHelper.setProgressStyle(2);
        progressDialogHelper.setShowPercentage(true);
        progressDialogHelper.setDimAmount(0.5f);


        // The extras bundle and the video_model extra must be present, because both are used below
        // without a null check.
        videoName = getIntent().getExtras().getString("Video");
        Intent i = getIntent();
        videoModel = (VideoModel) i.getSerializableExtra("video_model");
        videoId = i.getStringExtra("video_id");



        titleText.setText(videoModel.getTitle());
        // For example, a view count of 120 shows as "120 views".
        categoryText.setText(videoModel.getViewCount() + " views");
        downloadsText.setText(videoModel.getDownloadCount() + " download");

        shareHelper = new ShareHelper(this);
        adHelper = new AdHelper(this);

        layoutManager = new LinearLayoutManager(WhatsappVideoViewActivity.this, LinearLayoutManager.VERTICAL, false);
        relatedRecycler = findViewById(R.id.recyclerViewRelated);
        relatedRecycler.setHasFixedSize(true);
        relatedRecycler.setLayoutManager(layoutManager);
        // The adapter holds the same relatedVideos list that getRelatedVideos returns.
        relatedAdapter = new RelatedVideoAdapter(this, relatedVideos);
        relatedRecycler.setAdapter(relatedAdapter);
        relatedRecycler.setNestedScrollingEnabled(true);

        relatedAdapter.setOnItemClickListener(new RelatedItemClickListener(this));
        relatedAdapter.setOnItemLongClickListener(new RelatedItemLongClickListener(this));

        // The query URL is relatedVideosUrl plus a search term and an id. Category code 001 uses a
        // fixed term and id, and a null code takes the same path as any other code. For example, a
        // title "Rain Song" with id 42 gives relatedVideosUrl + "Rain%20Song&id=42".
        String url = AppConstants.relatedVideosUrl;
        if (videoModel.getCategoryCode()!=null){
            if (videoModel.getCategoryCode().equalsIgnoreCase("001")) {
                url = url+"romantic lyricstatus";
                url += "&id=" + "9102";
                progressBar.setVisibility(View.VISIBLE);
                loadRelatedVideos(url);
            } else {
                url = url+Uri.encode(videoModel.getTitle());
                url += "&id=" + videoModel.getId();
                progressBar.setVisibility(View.VISIBLE);
                loadRelatedVideos(url);
            }
        }else {
            url = url+Uri.encode(videoModel.getTitle());
            url= url+"&id="+videoModel.getId();
            progressBar.setVisibility(View.VISIBLE);
            loadRelatedVideos(url);
        }


        // Must run after the adapter is set up, because applyVideoMode calls
        // relatedAdapter.notifyDataSetChanged.
        applyVideoMode();

        hikeIcon.setOnClickListener(new HikeClickListener(this));
        shareWhatsappButton.setOnClickListener(new ShareWhatsappClickListener(this));
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        instagramButton.setOnClickListener(new InstagramClickListener(this));
        facebookButton.setOnClickListener(new FacebookClickListener(this));
        shareButton.setOnClickListener(new VideoShareClickListener(this));
        homeLayout.setOnClickListener(new HomeClickListener(this));
    }

    /**
     * Re-derives the screen mode and sets up the player again for the current videoModel.
     */
    private void reload() {

        applyVideoMode();
    }

    /**
     * The title match is case-sensitive for each of the five spellings, so "FULL SCREEN" gives
     * false. The flag is written to both videoModel and this activity, and the global
     * AppUtils.screenMode is set before the list is refreshed and the player is set up.
     */
    private void applyVideoMode() {
        if (videoModel.getTitle().contains("full screen")
                || videoModel.getTitle().contains("Full screen")
                || videoModel.getTitle().contains("Full Screen")
                || videoModel.getTitle().contains("Fullscreen")
                || videoModel.getTitle().contains("fullscreen")) {
            videoModel.fullScreen = true;
        } else {
            videoModel.fullScreen = false;
        }

        fullScreen = videoModel.fullScreen;
        if (fullScreen) {
            AppUtils.screenMode = 0;
        } else {
            AppUtils.screenMode = 1;
        }

        relatedAdapter.notifyDataSetChanged();

        playVideo();
    }

    private void playVideo() {

        videoPlayer.setVisibility(View.VISIBLE);
        // The thumbnail is loaded as the poster image before a source is chosen.
        ImageLoader.getInstance().load(videoModel.getThumbnailUrl()).into(videoPlayer.posterImageView);

        // Prefer a previously downloaded copy, otherwise stream from the remote URL
        File file = AppConstants.getDownloadedFile(videoModel);
        // A downloaded file counts only if it exists and is non-empty, so a zero-byte leftover
        // falls back to streaming. Both branches pass an empty title and screen argument 0 to
        // setUp.
        if (file != null && file.exists() && file.length() > 0) {
            videoUri = Uri.fromFile(file);
            videoPlayer.setUp(videoUri.toString(), "", 0);
        } else {

            videoUri = Uri.parse(videoModel.getVideoUrl());
            videoPlayer.setUp(videoUri.toString(), "", 0);
        }
    }

    /**
     * Static pass-through accessors that take the activity as a parameter; the last two forward to
     * the private startDownload and requestPermission methods.
     */
    public static AdHelper getAdHelper(WhatsappVideoViewActivity activity) {
        return activity.adHelper;
    }

    public static ProgressDialogHelper getProgressDialogHelper(WhatsappVideoViewActivity activity) {
        return activity.progressDialogHelper;
    }

    public static InterstitialAd getInterstitialAd(WhatsappVideoViewActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Returns the raw ArrayList type; its elements are VideoModel objects.
     */
    public static ArrayList getRelatedVideos(WhatsappVideoViewActivity activity) {
        return activity.relatedVideos;
    }

    public static RelatedVideoAdapter getRelatedAdapter(WhatsappVideoViewActivity activity) {
        return activity.relatedAdapter;
    }

    /**
     * Returns the DownloadManager id of the queued request.
     */
    public static long enqueueDownload(WhatsappVideoViewActivity activity, Uri uri, VideoModel model) {
        return activity.startDownload(uri, model);
    }

    public static void requestPermissionFor(WhatsappVideoViewActivity activity, String permission, String description, int requestCode) {
        activity.requestPermission(permission, description, requestCode);
    }

    @Override
    public void onBackPressed() {

        // Playback is paused first. The activity closes only when AppUtils.backPress returns
        // false; true means the press was handled there.
        videoPlayer.pause();

        if (!AppUtils.backPress())
            super.onBackPressed();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Any item other than the up arrow goes to the default handling, while the up arrow
        // behaves exactly like the back key.
        if (id != android.R.id.home) return super.onOptionsItemSelected(item);

        onBackPressed();
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean b) {

    }

    @Override
    public void onPause() {

        super.onPause();
        // Unregistering a receiver that is not registered throws, for example when registration
        // failed in onResume, so the error is caught and logged.
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.releaseAllVideos();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 3 is handled. A denied or cancelled request, which arrives with an
        // empty grantResults array, shows a toast, and any other code does nothing.
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted: nothing else to do here
                } else {

                    Toast.makeText(this, "We Need Permission to this action", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        try{
            // Listens for the system DownloadManager completion broadcast while the activity is in
            // the foreground; a failure to register is logged.
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Stores the model and id under the same keys that the intent extras use.
        outState.putSerializable("video_model", videoModel);
        outState.putSerializable("video_id", videoId);

        super.onSaveInstanceState(outState);
    }

    public void showToast(String msg) {
        try{
            // Cancelling the previous toast first means rapid calls replace the message instead of
            // queueing several toasts.
            if (toast != null) toast.cancel();

            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadRelatedVideos(String data) {
        Log.e("Video_data", data);
        // getCategoryId must be non-null, because toString is called on it directly.
        String url=data+"&catid="+videoModel.getCategoryId().toString();
        Log.e("modelVideoList", videoModel.getCategoryId());

        // String.replace rewrites every occurrence, e.g. "api?getrelated&s=x" becomes
        // "api?request_for=getrelated&s=x".
        url= url.replace("getrelated","request_for=getrelated");
        Log.e("cat_id", url);

        // The response is handled by RelatedVideosCallback, which is built with this activity.
        ApiClient.getInstance().get(url, new RelatedVideosCallback(this));
    }

    private void requestPermission(String permission, String description, int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    /**
     * Makes a title usable as a single file name: slashes, backslashes and NUL become underscores,
     * and "." or ".." become "_" or "__". A null title yields "null" through String.valueOf, and
     * "a/b\\c" gives "a_b_c".
     */
    public static String toFileName(String title) {
        String name = String.valueOf(title).replace('/', '_').replace('\\', '_').replace('\0', '_');
        if (name.equals(".") || name.equals("..")) {
            name = name.replace('.', '_');
        }
        return name;
    }

    private long startDownload(Uri uri, VideoModel model) {
        // The dialog is shown at a fixed 90 before the request is queued.
        progressDialogHelper.show();
        progressDialogHelper.setProgress(90);

        // The download manager writes this file (the sanitized title plus ".mp4" in this folder),
        // so downloadedFile names it.
        String root = String.valueOf(Environment.getExternalStorageDirectory());
        File folder = new File(root + "/2131689516/");
        // Creates the folder and any missing parents before the request names a file inside it.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String title = toFileName(model.getTitle());
        // Two videos whose sanitized titles match map to the same file.
        File file = new File(folder, title + ".mp4");

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Allows Wi-Fi and mobile data but not roaming, and keeps a system notification visible
        // during the download and after it completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(model.getTitle())
                .setDescription(model.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file))
                .allowScanningByMediaScanner();
        long downloadId = downloadManager.enqueue(request);

        // Sets the global downloadStarted flag and pauses a playing video once the request is
        // queued. downloadedFile then names the target while the download manager may still be
        // writing it.
        AppConstants.downloadStarted = true;
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
        downloadedFile = file;
        return downloadId;
    }
}

/*
 * Hosts the app's main screen: a three-tab bottom bar whose selection is handled by
 * TabSelectListener, and a fragment container filled through replaceFragment. On create it reports
 * a first install in the background, loads an interstitial ad, requests server data through
 * ApiClient and either asks for storage permission or shows FoldersFragment. The server callback
 * and other helpers work on this activity through its static accessors and public fields. Back
 * presses can be intercepted by a server alert dialog whose banner comes from bannerUrl.
 */
package com.garrolia.vidsplayer.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.ads.InterstitialAd;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.garrolia.vidsplayer.R;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdEventsListener;
import unnamed.ApiClient;
import unnamed.CancelClickListener;
import unnamed.FoldersFragment;
import unnamed.HttpClientFactory;
import unnamed.ImageLoader;
import unnamed.NetworkUtil;
import unnamed.ServerDataCallback;
import unnamed.ServerDownloadClickListener;
import unnamed.TabEntity;
import unnamed.TabSelectListener;
import unnamed.TypeUseMarker;

public class VideosMainActivity extends AppCompatActivity {

   /**
    * tabTitles, tabIconsUnselected and tabIconsSelected are parallel arrays read at the same index
    * when tabEntries is built, so all three must hold the same number of entries.
    */
   public ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();
    public String[] tabTitles;
    public int[] tabIconsUnselected,tabIconsSelected ;

    public static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Back shows the server alert only while this is true; setServerAlertEnabled is the static
     * setter for it.
     */
    public boolean serverAlertEnabled;
    public InterstitialAd interstitialAd; // fb ads
    //ads
    public String bannerUrl;
    public String promoUrl;
    public ImageView serverAlertImage;
    public Fragment homeFragment = null;

    /**
     * Written by reportInstall on a background thread and only logged there.
     */
    public String serverResponse = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.videos_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.tabColor));
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.tabColor));
        }

        // checkFirstInstall returns the stored flag before setting it, so it is false on the very
        // first launch and true afterwards; only that first launch sends the install report.
        boolean isAlreadyInstalled = checkFirstInstall();

        if (!isAlreadyInstalled) {
            new InstallReportTask().execute();
        }
        //fb ads
        String placementId = AdConfig.getString(getApplicationContext(),"ADS_FB_INTER_ID","");
        // The placement id defaults to an empty string when AdConfig has no value for the key.
        interstitialAd = new InterstitialAd(this, placementId);
        // Set listeners for the Interstitial Ad
        try {
            // Any exception from attaching the listener or loading the ad is swallowed, so a
            // failing ad never stops the rest of onCreate.
            interstitialAd.setAdListener(new AdEventsListener(this));
            // Load the interstitial ad
            interstitialAd.loadAd();
        } catch (Exception ignored) {
        }

        String serverApi = "https://backend.example/api_services/jugaduApi.php?request_for=servedata";
        // The request runs through ApiClient with a ServerDataCallback bound to this activity,
        // which is how server results reach these fields later.
        fetchServerData(serverApi);

        tabTitles = new String[]{getString(R.string.all_folders),getString(R.string.all_video),getString(R.string.online_video)};

        tabIconsUnselected = new int[]{R.drawable.ic_folder_unselect, R.drawable.ic_video_unselect,R.drawable.whtasapp_status_unselect};
        tabIconsSelected  = new int[]{R.drawable.ic_folder_select,  R.drawable.ic_video_select,R.drawable.whatsapp_status_select};



        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(),  android.Manifest.permission.READ_EXTERNAL_STORAGE);

        // Permission is requested only when neither storage permission is granted; if either one
        // is held, FoldersFragment is shown at once.
        if(result != PackageManager.PERMISSION_GRANTED && result1 != PackageManager.PERMISSION_GRANTED){
            requestPermission();
        }else {
            replaceFragment(new FoldersFragment());
        }

        // Builds one TabEntity per title; the loop bound is tabTitles.length, so a shorter icon
        // array would throw here.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntries.add(new TabEntity(tabTitles[i],tabIconsUnselected[i],tabIconsSelected[i]));
        }
        CommonTabLayout commonTabLayout = findViewById(R.id.navigation);
        commonTabLayout.setTabData(tabEntries);

        // Tab switching is handled by TabSelectListener, which receives this activity.
        commonTabLayout.setOnTabSelectListener(new TabSelectListener(this));

        // replaceFragment ignores null, so this only swaps the container when homeFragment has
        // been assigned by this point.
        replaceFragment(homeFragment);



    }

    @Override
    public void onBackPressed() {
        // show the server alert dialog when online and enabled
        if (NetworkUtil.isNetworkAvailable(getApplicationContext()) && serverAlertEnabled) {

            // Inflated with a null parent, so the dialog's layout params come from the dialog
            // itself.
            View view = getLayoutInflater().inflate(R.layout.serveralert_dailog,null);
            serverAlertImage = view.findViewById(R.id.servimg);

            Button buttonDownload = view.findViewById(R.id.btn_download);
            Button buttonCancel = view.findViewById(R.id.btn_cancel);

            ImageLoader.getInstance().load(bannerUrl).into(serverAlertImage);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            // With cancelable off, the dialog can only be closed through its buttons, and back
            // keeps reopening it while the network is up and the flag is set.
            builder.setCancelable(false);

            final AlertDialog dialog = builder.create();

            // The download and cancel actions live in separate listener classes; the cancel
            // listener gets the dialog so it can close it.
            buttonDownload.setOnClickListener(new ServerDownloadClickListener(this));

            buttonCancel.setOnClickListener(new CancelClickListener(this,dialog));

            dialog.show();

        } else {
            super.onBackPressed();
        }

    }


    /**
     * Each call asks for a single permission with the same request code, so both answers arrive in
     * onRequestPermissionsResult with that code.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        },PERMISSION_REQUEST_CODE);

        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE
        },PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @TypeUseMarker String[] permissions, @TypeUseMarker int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:

                // Only the first result is checked; each request above carries one permission, so
                // grantResults[0] is the answer for that one request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    replaceFragment(new FoldersFragment());

                }
                break;
        }
    }

    /**
     * Returns false and does nothing for a null fragment; otherwise it commits a replace of
     * R.id.fragment_container and returns true.
     */
    private boolean replaceFragment(Fragment fragment) {
        if (fragment != null) {
            // method to replace fragment
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            return true;
        }
        return false;
    }

    /**
     * Lets code outside this class call the private replaceFragment.
     */
    public static boolean showFragment(VideosMainActivity videosMainActivity, Fragment fragment) {
        return videosMainActivity.replaceFragment(fragment);
    }

    public void fetchServerData(String serverApi) {
        // A null URL would throw here, while an empty one skips the request.
        if (!serverApi.equalsIgnoreCase("")) {
            ApiClient.getInstance().get(serverApi, new ServerDataCallback(this));
        }
    }


    public static InterstitialAd getInterstitialAd(VideosMainActivity videosMainActivity) {
        return videosMainActivity.interstitialAd;
    }

    /**
     * Returns the value it stored, so a caller can use the assignment as an expression.
     */
    public static boolean setServerAlertEnabled(VideosMainActivity videosMainActivity, boolean b) {
        videosMainActivity.serverAlertEnabled = b;
        return b;
    }

    //reward install count
    private class InstallReportTask extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {
            // Runs reportInstall off the main thread, because its HTTP POST blocks until the
            // server answers.
            VideosMainActivity.triggerReportInstall(VideosMainActivity.this);
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


        }
    }

    /**
     * Sends the app's package name as a URL-encoded form field in a synchronous POST and keeps the
     * response body in serverResponse. An IOException is caught and ignored, so a failed report
     * leaves serverResponse unchanged.
     */
    private void reportInstall() {

        HttpClient client = HttpClientFactory.create();
        String serverUrl = "http://backend.example/reward_data/appinstall_count.php";
        HttpPost post = new HttpPost(serverUrl);
        try {
            List<NameValuePair> pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("packagename",getPackageName()));
            post.setEntity(new UrlEncodedFormEntity(pairs, (Charset) null));
            // Execute HTTP Post Request
            serverResponse = EntityUtils.toString(client.execute(post).getEntity());

            Log.i("Response : ", "" + serverResponse);

        } catch (IOException e) {

        }

    }

    //trigger install
    public static void triggerReportInstall(VideosMainActivity videosMainActivity) {
        videosMainActivity.reportInstall();
    }

    //reward install counter
    private boolean checkFirstInstall() {

        // Uses a private preferences file named after the package.
        SharedPreferences appPreferences;
        appPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE );

        String key_install = "install_pref_infius";
        boolean isFirstInstall = appPreferences.getBoolean(key_install, false);
        if(!isFirstInstall) {
            SharedPreferences.Editor editor = appPreferences.edit();

            // apply writes asynchronously, so the flag is in memory at once even if the disk write
            // completes later.
            editor.putBoolean(key_install, true).apply();
        }
        return isFirstInstall;
    }
}

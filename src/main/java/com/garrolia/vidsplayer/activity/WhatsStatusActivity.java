/*
 * Shows one status image or video passed in through the intent and lets the user share it or copy
 * it into a fixed folder on external storage. The intent extras fill mediaPath, fileName and
 * origin; the path's extension decides between the zoomable image view and a VideoView. Button
 * clicks go through listener classes that call back into handleAction, which either starts a share
 * chooser or runs DownloadTask. DownloadTask drives the legacy managed progress dialog from
 * onCreateDialog and reports success or failure in an alert.
 */
package com.garrolia.vidsplayer.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.jsibbold.zoomage.ZoomageView;
import com.garrolia.vidsplayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import unnamed.AdHelper;
import unnamed.AppConstants;
import unnamed.BackClickListener;
import unnamed.DialogOkListener;
import unnamed.DownloadButtonListener;
import unnamed.ImageLoader;
import unnamed.ShareClickListener;
import unnamed.ToolbarNavListener;

public class WhatsStatusActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and keeps growing across downloads for as long as
     * the process lives; it only feeds the numeric suffix of renamed copies.
     */
    public static int  downloadCounter;
    public String origin;
    public String mediaPath;
    public String fileName;
    public ImageView backButton;
    public Button downloadButton;
    public Button shareButton;
    public ZoomageView imageView;
    public VideoView videoView;
    //action bar
    public Toolbar toolbar;

    //progressDialog
    public ProgressDialog progressDialog;
    /**
     * Id passed to showDialog and dismissDialog; onCreateDialog builds the progress dialog for it.
     */
    public static final int DIALOG_PROGRESS = 0;
    public AlertDialog downloadedDialog;
    public AdHelper adHelper;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_media_data);

        imageView = findViewById(R.id.ivImage);
        videoView = findViewById(R.id.videoview);

        //Set toolbar as action bar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.tabColor));
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.tabColor));
        }

        adHelper = new AdHelper(this);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());

        ActionBar actionBar = getSupportActionBar();

        toolbar.setNavigationOnClickListener(new ToolbarNavListener(this));

        //To display action bar with home back button
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);

        backButton = findViewById(R.id.iv_back);
        downloadButton = findViewById(R.id.iv_download);
        shareButton = findViewById(R.id.iv_share);

        Intent intent = getIntent();
        if (intent != null) {
            // The extras hold the media path, the name used for the saved copy, and the screen the
            // user came from, which also becomes the toolbar title.
            mediaPath = intent.getStringExtra("FileBitmap");
            fileName = intent.getStringExtra("filename");
            origin = intent.getStringExtra("intentfrom");
            actionBar.setTitle(origin);
        }
        // Media opened from the downloaded list already has a saved copy, so the download button
        // is hidden, while the view keeps its layout space.
        if (origin.equals("downloaded"))
        downloadButton.setVisibility(View.INVISIBLE);
        else
        downloadButton.setVisibility(View.VISIBLE);

        // The extension is matched with contains, so ".jpg" anywhere in the path selects the image
        // branch.
        if (mediaPath.contains(".jpg")){
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(mediaPath).into(imageView);
        } else if( !mediaPath.contains(".mp4") ||  !mediaPath.contains(".gif")){
            // The video branch hides the image view, attaches a MediaController anchored to the
            // VideoView and starts playback at once.
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(mediaPath);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.canSeekBackward();
            videoView.canSeekForward();
            videoView.canPause();
            videoView.start();

        }
        shareButton.setOnClickListener(new ShareClickListener(this));

        downloadButton.setOnClickListener(new DownloadButtonListener(this));

        backButton.setOnClickListener(new BackClickListener(this));

    }
    // 1: share video/gif, 2: download the file
    public void handleAction(int action) {
        // Action 1 shares the media and action 2 starts DownloadTask; any other value does
        // nothing.
        switch (action) {
            case 1:
                // Only paths containing .mp4 or .gif are shared, so an image path ends here
                // without a chooser.
                if (mediaPath.contains(".mp4") ||  mediaPath.contains(".gif")) {

                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("video/mp4");
                    // The stream is a raw file Uri of mediaPath, sent with a fixed mp4 type and
                    // the app's share text.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mediaPath)));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.SHARE_TEXT);
                    startActivity(Intent.createChooser(shareIntent, "share video via"));
                }
                break;

            case 2://background task to download
                new DownloadTask().execute();
                break;
            default:
                break;

        }
    }

    /**
     * Copies mediaPath into the output folder on a background thread and returns the new file's
     * path, or the string "exception" on any failure, which onPostExecute uses to pick the
     * message.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        public File outputFile = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // showDialog calls onCreateDialog for this id the first time, which creates and shows
            // the progress bar.
            showDialog(DIALOG_PROGRESS);
        }

        @Override
        public String doInBackground(String... params) {

            File videoFile = new File(mediaPath);

            try{
                File folder;

                String videoStatus = String.valueOf(Environment.getExternalStorageDirectory());
                // mkdir's result is ignored; it returns false when the folder already exists, and
                // the copy then goes into the existing folder.
                folder = new File( videoStatus+ "/2131689516/" );
                folder.mkdir();

                // outputFile stays null when no branch matches; the null reaches isInsideFolder,
                // and the exception it throws is caught below, returning "exception".
                if (mediaPath.contains(".jpg")) {
                    outputFile = new File(folder,fileName );
                } else if (mediaPath.contains(".mp4")) {
                    outputFile = new File(folder, fileName);
                } else if (mediaPath.contains(".gif")) {

                    outputFile = new File(folder, fileName);
                } else {
                    Log.v("videoPath", mediaPath);
                }
                try{

                    // Canonical paths resolve any ".." in fileName, so a name that points outside
                    // the folder stops the copy before a file is created.
                    if (!isInsideFolder(folder, outputFile)) {
                        return "exception";
                    }

                    if (outputFile.exists()){
                        // On a name clash the counter goes before the extension: with fileName
                        // "clip.mp4" and the counter reaching 3, the copy becomes "clip(3).mp4"; a
                        // name with no dot, such as "clip", becomes "clip(3)".
                        downloadCounter++;
                        int dot = fileName.lastIndexOf('.');
                        outputFile = new File(folder, dot < 0 ? fileName+"("+downloadCounter+")"
                                : fileName.substring(0, dot)+"("+downloadCounter+")"+fileName.substring(dot));
                        // The renamed path is checked again because it is built from fileName as
                        // well.
                        if (!isInsideFolder(folder, outputFile)) {
                            return "exception";
                        }

                        try{
                            outputFile.createNewFile();

                        }
                        catch (IOException ioe){
                            ioe.printStackTrace();

                        }

                    }
                    else{
                        try{
                            outputFile.createNewFile();

                        }
                        catch (IOException ioe){
                            ioe.printStackTrace();
                        }

                    }

                    // Both streams are closed by try-with-resources even when a read or write
                    // fails.
                    try (FileInputStream inputStream = new FileInputStream(mediaPath);
                         FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                        FileChannel inChannel = inputStream.getChannel();
                        long total = 0;
                        byte[] buffer = new byte[1024 * 1024];
                        int read;
                        // Reads go into a 1 MB array through a wrapped ByteBuffer, and the same
                        // array is written out; an empty source returns -1 on the first read, so
                        // the loop body and its division never run.
                        while ((read = inChannel.read(ByteBuffer.wrap(buffer))) > 0) {
                            total += read;
                            // Percent of the source length copied so far: after 3 MB of a 12 MB
                            // file this gives 25.
                            int progress = (int) (total * 100 / videoFile.length());
                            publishProgress("" + progress);
                            outputStream.write(buffer, 0, read);
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    return "exception";
                }
            }catch (Exception ex){
                ex.printStackTrace();
                return "exception";
            }

            // Reached only after a completed copy, so outputFile is set here.
            Log.v("downloadfilepath", outputFile.getPath());
            return outputFile.getPath();
        }

        private boolean isInsideFolder(File folder, File file) throws IOException {
            // Appending the separator keeps a sibling folder whose name merely starts with the
            // same characters from passing the prefix test.
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        }


        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // The percent arrives as a string from publishProgress and is parsed back to an int
            // for the bar, whose max is 100.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        public void onPostExecute(String stringUrl) {
            super.onPostExecute(stringUrl);
            dismissDialog(DIALOG_PROGRESS);

            // "exception" is the only failure marker doInBackground returns; any other value is
            // treated as the saved path.
            boolean failed = "exception".equals(stringUrl);
            AlertDialog.Builder builder = new AlertDialog.Builder(WhatsStatusActivity.this);
            builder.setTitle(failed ? "Download failed" : "Downloaded");
            builder.setCancelable(false);
            String message = failed ? "Your file could not be downloaded."
                    : "Your file has been downloaded successfully. You can view the file in Downloaded section in Menu.";

            builder.setMessage(message);

            // The OK handling lives in DialogOkListener, which gets this task.
            builder.setPositiveButton("OK", new DialogOkListener(this));

            downloadedDialog = builder.create();

            downloadedDialog.show();
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {

            case DIALOG_PROGRESS:
                // Called through showDialog(DIALOG_PROGRESS); the dialog is stored in
                // progressDialog so onProgressUpdate can update it.
                progressDialog = new ProgressDialog(this);
                // set dialog message
                progressDialog.setMessage("Downloading file. Please wait...");
                progressDialog.setIndeterminate(false);

                // set max progress 100 cause getting percentage
                progressDialog.setMax(100);
                // horizontal progress bar
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                // allow cancelling
                progressDialog.setCancelable(true);
                // show progress dialog
                progressDialog.show();

                // Any other id returns null, so no dialog is created for it.
                return progressDialog;
            default:
                return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static accessor that gives code outside this class the activity's AdHelper.
     */
    public static AdHelper getAdHelper(WhatsStatusActivity whatsStatusActivity) {
        return whatsStatusActivity.adHelper;
    }
}

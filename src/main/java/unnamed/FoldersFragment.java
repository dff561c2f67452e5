/*
 * Shows the storage folders that hold video files, each as "path (count)". A background task walks
 * external storage with scan, which collects both folder lines and video files. This fragment
 * keeps only the folder lines, and DeviceVideosFragment reuses the same walk for the files.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The folders of the device storage that hold videos, each with its count of videos.
 */
public class FoldersFragment extends Fragment {
    /**
     * Matched against the text after the last dot, lower-cased, so "CLIP.MP4" counts as mp4.
     */
    public static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "avi", "webm", "mov", "m4v", "flv", "wmv");
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        // Each new view starts its own walk, and the list stays empty until the walk ends.
        new FolderScanTask().execute(Environment.getExternalStorageDirectory());
        return listView;
    }

    /** Adds "folder (count)" for dir and each folder below it (hidden ones left out) that holds videos, and those videos to videos. */
    public static void scan(File root, File dir, List<String> folders, List<File> videos) {
        File[] files = dir.listFiles();
        // listFiles gives null for a dir that cannot be read, and such a dir is skipped without a
        // line.
        if (files == null) return;
        // Sorting by path makes folders and videos come out in the same order on every walk.
        Arrays.sort(files);
        int count = 0;
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // Directories and names without a dot are never counted.
            if (file.isFile() && dot >= 0 && VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                count++;
                videos.add(file);
            }
        }
        if (count > 0) {
            // Paths are made relative to root: with root /storage, a dir /storage/Movies/Trips
            // that holds 2 videos gives "Movies/Trips (2)". The root itself keeps its full path.
            String path = dir.equals(root) ? dir.getPath() : dir.getPath().substring(root.getPath().length() + 1);
            // The count covers only the files directly in dir, and a folder's line comes before
            // the lines of its subfolders.
            folders.add(path + " (" + count + ")");
        }
        for (File file : files) {
            // Folders whose names start with "." are not walked, but a video file named that way
            // is still counted.
            if (file.isDirectory() && !file.getName().startsWith(".")) scan(root, file, folders, videos);
        }
    }

    private class FolderScanTask extends AsyncTask<File, Void, List<String>> {

        @Override
        public List<String> doInBackground(File... roots) {
            List<String> folders = new ArrayList<>();
            scan(roots[0], roots[0], folders, new ArrayList<File>());
            return folders;
        }

        @Override
        public void onPostExecute(List<String> folders) {
            // Runs on the main thread after the walk, so the adapter can be set here.
            listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, folders));
        }
    }
}

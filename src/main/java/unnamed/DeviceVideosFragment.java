/*
 * Lists every video file under external storage in one flat list. Each resume starts a fresh
 * background walk through FoldersFragment.scan, and the walk's result then replaces the list and
 * is shown.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every video file of the device storage, as FoldersFragment's walk finds them; a tap opens the file.
 */
public class DeviceVideosFragment extends VideosFragment {
    /**
     * Starts empty, so the first resume shows nothing until the first walk ends.
     */
    public List<File> videos = new ArrayList<>();

    public DeviceVideosFragment() {
        super("", "video");
    }

    /** Shows the videos found so far and walks the storage again in the background. */
    @Override
    public void onResume() {
        super.onResume();
        new VideoScanTask().execute(Environment.getExternalStorageDirectory());
    }

    @Override
    public List<File> list() {
        return videos;
    }

    private class VideoScanTask extends AsyncTask<File, Void, List<File>> {

        @Override
        public List<File> doInBackground(File... roots) {
            List<File> found = new ArrayList<>();
            // The root is passed as both root and start dir, and the folder lines go to a
            // throwaway list, so only the files are kept.
            FoldersFragment.scan(roots[0], roots[0], new ArrayList<String>(), found);
            return found;
        }

        @Override
        public void onPostExecute(List<File> found) {
            // Runs on the main thread, so the list swap and the show() call stay on the UI thread.
            videos = found;
            show(found);
        }
    }
}

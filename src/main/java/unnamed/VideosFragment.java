/*
 * Lists the image and video files of one folder in a plain ListView and opens a tapped file in the
 * viewer. The default constructor uses the status folder; subclasses pass their own folder and
 * origin tag. onCreateView builds the list with an empty adapter and onResume rescans the folder.
 * show() refills two parallel structures, the files list and the adapter's names, which the click
 * handler reads by the same index.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrolia.vidsplayer.activity.WhatsStatusActivity;
import com.garrolia.vidsplayer.activity.WhatsappActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The status files (jpg, mp4, gif) of the WhatsApp status folder; a tap opens the file.
 */
public class VideosFragment extends Fragment {
    /**
     * Appended directly to the external storage directory's string, so it must begin with a
     * separator.
     */
    public final String folder;
    /**
     * Sent to the viewer as the "intentfrom" extra.
     */
    public final String origin;
    /**
     * Entry i here belongs to row i of the adapter; show() keeps the two in step.
     */
    public final List<File> files = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public VideosFragment() {
        this(WhatsappActivity.statusFolder, "status");
    }

    protected VideosFragment(String folder, String origin) {
        this.folder = folder;
        this.origin = origin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // Starts empty; rows arrive on the first onResume.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Valid only because show() adds files and names in the same order.
                File file = files.get(position);
                Intent intent = new Intent(getActivity(), WhatsStatusActivity.class);
                intent.putExtra("FileBitmap", file.getPath());
                intent.putExtra("filename", file.getName());
                intent.putExtra("intentfrom", origin);
                startActivity(intent);
            }
        });
        return listView;
    }

    /** Lists the folder again each time the page shows, so new files appear. */
    @Override
    public void onResume() {
        super.onResume();
        show(list());
    }

    /** The status files (jpg, mp4, gif) of the folder. */
    public List<File> list() {
        List<File> found = new ArrayList<>();
        // Example: storage "/sdcard" and folder "/x/" give "/sdcard/x/". listFiles returns null
        // for a missing or unreadable folder, which leaves the list empty.
        File[] all = new File(Environment.getExternalStorageDirectory() + folder).listFiles();
        if (all != null) {
            for (File file : all) {
                String name = file.getName();
                // Matches anywhere in the name and is case-sensitive: "a.mp4" and "b(1).mp4"
                // match, "c.MP4" does not. The order is whatever listFiles gives; nothing sorts
                // it.
                if (name.contains(".jpg") || name.contains(".mp4") || name.contains(".gif")) {
                    found.add(file);
                }
            }
        }
        return found;
    }

    /** Shows these files, a row each with its name. */
    public void show(List<File> found) {
        // Clearing both first stops repeated resumes from doubling the rows. onCreateView must
        // have run first, since it sets the adapter.
        files.clear();
        adapter.clear();
        for (File file : found) {
            files.add(file);
            adapter.add(file.getName());
        }
    }
}

/*
 * Maps a tab index to an action on the main screen. The first two tabs swap the fragment shown in
 * the activity; the third starts the status screen as a separate activity, and reselecting it
 * starts that screen again.
 */
package unnamed;

import android.content.Intent;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garrolia.vidsplayer.activity.VideosMainActivity;
import com.garrolia.vidsplayer.activity.WhatsappActivity;

/**
 * Main screen tabs: folders, all videos, WhatsApp status screen.
 */
public class TabSelectListener implements OnTabSelectListener {
    public final VideosMainActivity activity;

    public TabSelectListener(VideosMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                // Each selection builds a new fragment, so neither page keeps its state across tab
                // switches.
                VideosMainActivity.showFragment(activity, new FoldersFragment());
                break;
            case 1:
                VideosMainActivity.showFragment(activity, new DeviceVideosFragment());
                break;
            case 2:
                // No fragment is swapped here, so the previous one stays under the started screen;
                // any other index does nothing.
                activity.startActivity(new Intent(activity, WhatsappActivity.class));
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
        // the status screen opens on every tap: back from it, its tab is still the selected one
        if (position == 2) onTabSelect(position);
    }
}

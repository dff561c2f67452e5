/*
 * Long-press handler for related rows, set on the adapter alongside the tap handler.
 */
package unnamed;

import android.view.View;

import com.garrolia.vidsplayer.activity.WhatsappVideoViewActivity;

/**
 * A long press on a related row is taken, so it does not also count as a tap; it opens nothing.
 */
public class RelatedItemLongClickListener implements RelatedVideoAdapter.OnItemLongClickListener {
    public final WhatsappVideoViewActivity activity;

    public RelatedItemLongClickListener(WhatsappVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Neither the view nor the position is read, so every row gives the same answer.
        return true;
    }
}

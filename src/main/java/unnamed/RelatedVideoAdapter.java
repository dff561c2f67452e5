/*
 * RecyclerView adapter over a list of VideoModel. Each row is inflated from item_related_video and
 * bound to a title and a thumbnail loaded through ImageLoader. Taps and long presses on a row go
 * to optional listeners, along with the row's current position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.vidsplayer.R;

import java.util.ArrayList;

/**
 * The related videos: a row each with the title and the thumbnail.
 */
public class RelatedVideoAdapter extends RecyclerView.Adapter<RelatedVideoAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public final Context context;
    /**
     * The list is held by reference, not copied, so changes made to it show after a notify call.
     */
    public final ArrayList<VideoModel> videos;
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;

    public RelatedVideoAdapter(Context context, ArrayList<VideoModel> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself, while parent still
        // supplies its layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_related_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        VideoModel video = videos.get(position);
        holder.title.setText(video.getTitle());
        ImageLoader.getInstance().load(video.getThumbnailUrl()).into(holder.thumbnail);
        // Listeners are set again on every bind because holders are reused for other rows.
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time instead of the bound position, because rows
            // can move after binding without a rebind.
            if (clickListener != null) clickListener.onItemClick(v, holder.getAdapterPosition());
        });
        // With no long-click listener this returns false, so the press is not consumed.
        holder.itemView.setOnLongClickListener(v ->
                longClickListener != null && longClickListener.onItemLongClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and then reused on each bind.
            thumbnail = itemView.findViewById(R.id.imgRelatedThumb);
            title = itemView.findViewById(R.id.txtRelatedTitle);
        }
    }
}

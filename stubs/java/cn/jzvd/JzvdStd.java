/*
 * Stand-in for the video player widget (cn.jzvd.JzvdStd), which can't be had here: a FrameLayout
 * with an android.widget.VideoView and the thumbnail ImageView `posterImageView` over it.
 * setUp(url, title, screen) sets up the video, a tap plays or pauses it, isPlaying() tells whether
 * it plays, pause() pauses it. The static releaseAllVideos() stops the player that last started; backPress() leaves full screen (screen 1)
 * and says whether it did.
 */
package cn.jzvd;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class JzvdStd extends FrameLayout {
    public static JzvdStd current;
    public final VideoView videoView;
    public ImageView posterImageView;
    public String url;
    public String title;
    public int screen;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (isPlaying()) pause();
            else start();
        });
    }

    public void setUp(String url, String title, int screen) {
        this.url = url;
        this.title = title;
        this.screen = screen;
        videoView.setVideoURI(Uri.parse(url));
    }

    public void start() {
        current = this;
        posterImageView.setVisibility(View.GONE);
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void pause() {
        videoView.pause();
    }

    public static void releaseAllVideos() {
        if (current == null) return;
        current.videoView.stopPlayback();
        current.posterImageView.setVisibility(View.VISIBLE);
        current = null;
    }

    public static boolean backPress() {
        if (current == null || current.screen != 1) return false;
        current.screen = 0;
        return true;
    }
}

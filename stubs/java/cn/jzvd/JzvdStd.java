/*
 * Stand-in for the video player widget (cn.jzvd.JzvdStd), which can't be had here: a FrameLayout
 * with an android.widget.VideoView and the thumbnail ImageView `ua` over it. a(url, title, screen)
 * sets up the video, a tap plays or pauses it, v() tells whether it plays, K() pauses it. The static
 * releaseAllVideos() stops the player that last started; backPress() leaves full screen (screen 1)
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
    public ImageView ua;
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
        ua = new ImageView(context);
        ua.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ua, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (v()) K();
            else start();
        });
    }

    public void a(String url, String title, int screen) {
        this.url = url;
        this.title = title;
        this.screen = screen;
        videoView.setVideoURI(Uri.parse(url));
    }

    public void start() {
        current = this;
        ua.setVisibility(View.GONE);
        videoView.start();
    }

    public boolean v() {
        return videoView.isPlaying();
    }

    public void K() {
        videoView.pause();
    }

    public static void releaseAllVideos() {
        if (current == null) return;
        current.videoView.stopPlayback();
        current.ua.setVisibility(View.VISIBLE);
        current = null;
    }

    public static boolean backPress() {
        if (current == null || current.screen != 1) return false;
        current.screen = 0;
        return true;
    }
}

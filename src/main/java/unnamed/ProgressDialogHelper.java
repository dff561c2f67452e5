/*
 * Builds a title-less dialog whose content is a vertical column of title, progress bar and
 * percentage text. setProgressStyle swaps the bar for a new one in the same slot, and setProgress
 * updates both the bar and the percentage line.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress dialog: a title, a bar and a percentage line. Style 2 is a horizontal bar that shows
 * the progress; any other style is a spinner.
 */
public class ProgressDialogHelper {
    public final Context context;
    public final Dialog dialog;
    public final LinearLayout content;
    public final TextView titleView;
    public final TextView percentView;
    public ProgressBar progressBar;

    public ProgressDialogHelper(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Must come before setContentView, because window features are fixed once the content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels, so a density of 2.0 gives 32 px of padding on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        progressBar = new ProgressBar(context);
        percentView = new TextView(context);
        // Hidden until setShowPercentage(true), though setProgress still fills in its text
        // meanwhile.
        percentView.setVisibility(View.GONE);
        content.addView(titleView);
        content.addView(progressBar);
        content.addView(percentView);
        dialog.setContentView(content);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setTextSize(float size) {
        titleView.setTextSize(size);
        // Float sizes passed to TextView.setTextSize are in sp.
        percentView.setTextSize(size);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setProgressStyle(int style) {
        // A bar's style cannot change after it is built, so a new bar is made and the old max and
        // progress are copied over.
        ProgressBar bar = new ProgressBar(context, null, style == 2
                ? android.R.attr.progressBarStyleHorizontal : android.R.attr.progressBarStyle);
        bar.setMax(progressBar.getMax());
        bar.setProgress(progressBar.getProgress());
        content.removeView(progressBar);
        // Index 1 keeps the bar between the title (0) and the percentage text (2).
        content.addView(bar, 1);
        progressBar = bar;
    }

    public void setShowPercentage(boolean show) {
        percentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setDimAmount(float amount) {
        dialog.getWindow().setDimAmount(amount);
    }

    public void show() {
        dialog.show();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Integer math: progress 37 with max 50 gives 3700 / 50 = 74%. The default max is 100, and
        // a max of 0 makes the division throw.
        percentView.setText(progress * 100 / progressBar.getMax() + "%");
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

package unnamed;

import androidx.appcompat.app.ActionBar;

/**
 * The support action bar of a screen.
 */
public class hb {
    public final ActionBar actionBar;

    public hb(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void c(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** Shows or hides the home-as-up arrow. */
    public void d(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}

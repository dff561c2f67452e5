package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base activity of the app's screens, over AppCompatActivity.
 */
public class vb extends AppCompatActivity {

    /** Sets the toolbar as the support action bar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar. */
    public hb w() {
        return new hb(getSupportActionBar());
    }

    /** The support fragment manager. */
    public Ul f() {
        return new Ul(getSupportFragmentManager());
    }
}

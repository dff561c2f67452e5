package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base fragment of the app's screens.
 */
public class Nl extends Fragment {
}

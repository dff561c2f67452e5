package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter whose pages are fragments; a(position) gives the page.
 */
public abstract class em extends FragmentPagerAdapter {

    public em(Ul fragmentManager) {
        super(fragmentManager.manager);
    }

    public abstract Nl a(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }
}

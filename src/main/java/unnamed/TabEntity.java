/*
 * Immutable value object that gives the tab library one tab's label and its two icon resource ids.
 */
package unnamed;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the main screen: title, unselected icon, selected icon.
 */
public class TabEntity implements CustomTabEntity {
    public final String title;
    public final int unselectedIcon;
    public final int selectedIcon;

    /**
     * The constructor takes the unselected icon before the selected one, while the getters below
     * come in the opposite order; swapping the two arguments swaps which icon shows on the active
     * tab.
     */
    public TabEntity(String title, int unselectedIcon, int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}

package unnamed;

/**
 * A tab of the main screen's tab row: its title and its two icons.
 */
public interface jC {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

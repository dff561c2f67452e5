/*
 * Reuses the status file listing for the saved-copies folder, tagging opened files "downloaded".
 */
package unnamed;

/**
 * The files saved from the status screen (jpg, mp4, gif, numbered copies too); they open as "downloaded".
 */
public class SavedFragment extends VideosFragment {

    public SavedFragment() {
        super("/2131689516/", "downloaded");
    }
}

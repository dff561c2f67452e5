/*
 * Chooses a Picasso request by the shape of the path: a path starting with "/" is loaded as a
 * file, and anything else as a URL string.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Loads an image from a URL or a file path into a view.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** A path that starts with "/" is a local file, anything else a URL. */
    public RequestCreator load(String path) {
        // "/sdcard/a.jpg" takes the File branch, while a null path skips this branch and goes to
        // Picasso as a string.
        if (path != null && path.startsWith("/")) {
            return Picasso.get().load(new File(path));
        }
        return Picasso.get().load(path);
    }
}

package unnamed;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Entity helpers.
 */
public class Kjd {

    /** The body as text. */
    public static String f(HttpEntity entity) throws IOException {
        return EntityUtils.toString(entity);
    }
}

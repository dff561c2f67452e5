package unnamed;

import java.net.URI;

/**
 * A POST request.
 */
public class c_c extends XZc {

    public c_c(String uri) {
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}

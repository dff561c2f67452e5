package unnamed;

import org.apache.http.message.BasicNameValuePair;

/**
 * A form field.
 */
public class lid extends BasicNameValuePair {

    public lid(String name, String value) {
        super(name, value);
    }
}

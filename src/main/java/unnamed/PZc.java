package unnamed;

import org.apache.http.client.entity.UrlEncodedFormEntity;

import java.nio.charset.Charset;
import java.util.List;

/**
 * A URL-encoded form body (ISO-8859-1 when charset is null).
 */
public class PZc extends UrlEncodedFormEntity {

    public PZc(List<lid> parameters, Charset charset) {
        super(parameters, charset);
    }
}

package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

/**
 * An HTTP client.
 */
public interface hZc {
    /** Executes the request. */
    HttpResponse a(HttpUriRequest request) throws IOException;
}

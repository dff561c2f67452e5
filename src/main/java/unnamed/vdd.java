package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

import java.io.IOException;

/**
 * The default HTTP client (honours the system proxy settings).
 */
public class vdd implements hZc {
    public final CloseableHttpClient client = HttpClientBuilder.create().useSystemProperties().build();

    @Override
    public HttpResponse a(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}

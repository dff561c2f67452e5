package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

import java.io.IOException;

/**
 * The default HTTP client (honours the system proxy settings). Plain http only: Android's own older
 * org.apache.http.conn.ssl classes break the library's TLS socket factory, so none is built.
 */
public class vdd implements hZc {
    public final CloseableHttpClient client = HttpClientBuilder.create().useSystemProperties()
            .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
                    .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
            .build();

    @Override
    public HttpResponse a(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}

/*
 * Builds a new Apache HttpClient on each call, with proxy and other settings taken from system
 * properties. Each client gets its own pooled connection manager, which knows only the "http"
 * scheme.
 */
package unnamed;

import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * The app's HTTP client (honours the system proxy settings). Plain http only: Android's own older
 * org.apache.http.conn.ssl classes break the library's TLS socket factory, so none is built.
 */
public class HttpClientFactory {

    public static HttpClient create() {
        // Only "http" is registered, so a request to an https address finds no socket factory and
        // fails. Each call creates a separate connection pool.
        return HttpClientBuilder.create().useSystemProperties()
                .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
                .build();
    }
}

package unnamed;

/**
 * Client side of a request held by {@link RequestHolder}.
 */
public class RequestClient {
}

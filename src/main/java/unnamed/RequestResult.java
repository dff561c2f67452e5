package unnamed;

/**
 * Result of a request held by {@link RequestHolder}.
 */
public class RequestResult {
}

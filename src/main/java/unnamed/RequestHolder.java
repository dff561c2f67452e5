/*
 * Keeps one public, settable listener; no member uses C or R.
 */
package unnamed;

/**
 * Holds a request between client C and result R, and the listener told of its progress.
 */
public class RequestHolder<C, R> {
    public Callback listener;
}

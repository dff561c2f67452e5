/*
 * Receives start, stop and state-change notifications, each state change tagged with a component
 * id.
 */
package unnamed;

public interface Callback {
    void onStart();

    void onStop();

    void onStateChanged(int componentId);
}

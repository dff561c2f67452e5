package unnamed;

/**
 * Presenter a {@link PresenterCallbackAdapter} is made for.
 */
public class Presenter {
}

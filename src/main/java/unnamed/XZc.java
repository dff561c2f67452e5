package unnamed;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * A request that carries a body.
 */
public abstract class XZc extends HttpEntityEnclosingRequestBase {

    /** Sets the body. */
    public void a(HttpEntity entity) {
        setEntity(entity);
    }
}

package unnamed;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import java.io.IOException;

/**
 * Facade over protobuf-nano's InvalidProtocolBufferNanoException: thrown when input cannot be
 * parsed.
 */
public class pEc extends InvalidProtocolBufferNanoException {

  public pEc(String message) {
    super(message);
  }

  /** The same exception when it already is one, else one carrying e as its cause. */
  static pEc of(IOException e) {
    if (e instanceof pEc) return (pEc) e;
    pEc wrapped = new pEc(e.getMessage());
    wrapped.initCause(e);
    return wrapped;
  }
}

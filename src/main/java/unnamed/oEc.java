package unnamed;

import com.google.protobuf.nano.InternalNano;

/**
 * Facade over protobuf-nano's InternalNano.
 */
public final class oEc {
  private oEc() {}

  /** Lock for lazily built shared values. */
  public static final Object u = InternalNano.LAZY_INIT_LOCK;
}

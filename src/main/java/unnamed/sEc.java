package unnamed;

import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Facade over protobuf-nano's MessageNano static helpers.
 */
public final class sEc {
  private sEc() {}

  /** Merges data[offset, offset + length) into message. */
  public static <T extends MessageNano> T mergeFrom(T message, byte[] data, int offset, int length)
      throws pEc {
    try {
      return MessageNano.mergeFrom(message, data, offset, length);
    } catch (IOException e) {
      throw pEc.of(e);
    }
  }
}

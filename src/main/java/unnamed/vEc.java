package unnamed;

import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Facade over protobuf-nano's WireFormatNano.
 */
public final class vEc {
  private vEc() {}

  public static final int[] i = WireFormatNano.EMPTY_INT_ARRAY;
  public static final float[] k = WireFormatNano.EMPTY_FLOAT_ARRAY;

  /**
   * getRepeatedFieldArrayLength: how many fields in a row carry tag, counting the one whose tag
   * was just read; the stream is left where it was.
   */
  public static int a(hEc in, int tag) throws pEc {
    try {
      return WireFormatNano.getRepeatedFieldArrayLength(in.in, tag);
    } catch (IOException e) {
      throw pEc.of(e);
    }
  }
}

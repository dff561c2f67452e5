package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Facade over protobuf-nano's CodedInputByteBufferNano, which is final and so is wrapped.
 * Read errors come out as {@link pEc}.
 */
public final class hEc {
  final CodedInputByteBufferNano in;

  public hEc(CodedInputByteBufferNano in) {
    this.in = in;
  }

  /** readTag: 0 at the end of input. */
  public int w() throws pEc {
    try { return in.readTag(); } catch (IOException e) { throw pEc.of(e); }
  }

  /** readInt32 */
  public int k() throws pEc {
    try { return in.readInt32(); } catch (IOException e) { throw pEc.of(e); }
  }

  /** readFloat */
  public float j() throws pEc {
    try { return in.readFloat(); } catch (IOException e) { throw pEc.of(e); }
  }

  /** readBool */
  public boolean d() throws pEc {
    try { return in.readBool(); } catch (IOException e) { throw pEc.of(e); }
  }

  /** readString */
  public String v() throws pEc {
    try { return in.readString(); } catch (IOException e) { throw pEc.of(e); }
  }

  /** readRawVarint32 */
  public int p() throws pEc {
    try { return in.readRawVarint32(); } catch (IOException e) { throw pEc.of(e); }
  }

  /** readMessage: merges a length-delimited message into message. */
  public void a(MessageNano message) throws pEc {
    try { in.readMessage(message); } catch (IOException e) { throw pEc.of(e); }
  }

  /** pushLimit: returns the old limit, to hand to {@link #c(int)}. */
  public int d(int length) throws pEc {
    try { return in.pushLimit(length); } catch (IOException e) { throw pEc.of(e); }
  }

  /** popLimit */
  public void c(int oldLimit) {
    in.popLimit(oldLimit);
  }

  /** getBytesUntilLimit */
  public int a() {
    return in.getBytesUntilLimit();
  }

  /** getPosition */
  public int b() {
    return in.getPosition();
  }

  /** rewindToPosition */
  public void g(int position) {
    in.rewindToPosition(position);
  }
}

package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Facade over protobuf-nano's CodedOutputByteBufferNano, which is final and so is wrapped.
 * Write errors (running out of buffer space) come out as {@link iEc.a}.
 */
public final class iEc {
  final CodedOutputByteBufferNano out;

  public iEc(CodedOutputByteBufferNano out) {
    this.out = out;
  }

  /** Facade over CodedOutputByteBufferNano.OutOfSpaceException. */
  public static class a extends IOException {
    a(IOException cause) {
      super(cause.getMessage(), cause);
    }

    static a of(IOException e) {
      return e instanceof a ? (a) e : new a(e);
    }
  }

  /** writeInt32 */
  public void i(int field, int value) throws a {
    try { out.writeInt32(field, value); } catch (IOException e) { throw a.of(e); }
  }

  /** writeString */
  public void b(int field, String value) throws a {
    try { out.writeString(field, value); } catch (IOException e) { throw a.of(e); }
  }

  /** writeFloat */
  public void b(int field, float value) throws a {
    try { out.writeFloat(field, value); } catch (IOException e) { throw a.of(e); }
  }

  /** writeBool */
  public void b(int field, boolean value) throws a {
    try { out.writeBool(field, value); } catch (IOException e) { throw a.of(e); }
  }

  /** writeFloatNoTag */
  public void b(float value) throws a {
    try { out.writeFloatNoTag(value); } catch (IOException e) { throw a.of(e); }
  }

  /** writeMessage */
  public void d(int field, MessageNano value) throws a {
    try { out.writeMessage(field, value); } catch (IOException e) { throw a.of(e); }
  }

  /** writeRawVarint32 */
  public void o(int value) throws a {
    try { out.writeRawVarint32(value); } catch (IOException e) { throw a.of(e); }
  }

  /** computeStringSize */
  public static int a(int field, String value) {
    return CodedOutputByteBufferNano.computeStringSize(field, value);
  }

  /** computeFloatSize */
  public static int a(int field, float value) {
    return CodedOutputByteBufferNano.computeFloatSize(field, value);
  }

  /** computeBoolSize */
  public static int a(int field, boolean value) {
    return CodedOutputByteBufferNano.computeBoolSize(field, value);
  }

  /** computeMessageSize */
  public static int b(int field, MessageNano value) {
    return CodedOutputByteBufferNano.computeMessageSize(field, value);
  }

  /** computeInt32Size */
  public static int c(int field, int value) {
    return CodedOutputByteBufferNano.computeInt32Size(field, value);
  }

  /** computeInt32SizeNoTag */
  public static int c(int value) {
    return CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
  }

  /** computeRawVarint32Size */
  public static int d(int value) {
    return CodedOutputByteBufferNano.computeRawVarint32Size(value);
  }
}

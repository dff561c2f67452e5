package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import java.io.IOException;

/**
 * Facade over protobuf-nano's ExtendableMessageNano. Subclasses read and write through the
 * {@link hEc} and {@link iEc} wrappers; nano's own stream methods hand on to them, so nested
 * messages and MessageNano's helpers work unchanged.
 */
public abstract class jEc<M extends jEc<M>> extends ExtendableMessageNano<M> {

  /** Writes the unknown fields kept by {@link #storeUnknownField(hEc, int)}. */
  public void writeTo(iEc out) throws iEc.a {
    try {
      super.writeTo(out.out);
    } catch (IOException e) {
      throw iEc.a.of(e);
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
    writeTo(new iEc(out));
  }

  public abstract M mergeFrom(hEc in) throws pEc;

  @Override
  public final M mergeFrom(CodedInputByteBufferNano in) throws IOException {
    return mergeFrom(new hEc(in));
  }

  /** Keeps the field under tag for writing back; false on an end-group tag. */
  protected final boolean storeUnknownField(hEc in, int tag) throws pEc {
    try {
      return storeUnknownField(in.in, tag);
    } catch (IOException e) {
      throw pEc.of(e);
    }
  }
}

/*
 * Protobuf-lite message with no fields: it writes zero bytes, reports a size of 0, and parsing
 * reads past every field in the input. Every instance is alike, so parsing and
 * GET_DEFAULT_INSTANCE both give back the one immutable DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * Protobuf type {@code ErrorDetail}. It has no fields of its own; unknown fields are read past and not kept.
 */
public final class ErrorDetail
    extends GeneratedMessageLite<ErrorDetail, ErrorDetail.Builder> {

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
  }

  @Override
  public int getSerializedSize() {
    // Memoized as 0 because nothing is ever written.
    memoizedSerializedSize = 0;
    return 0;
  }

  public static ErrorDetail.Builder newBuilder(ErrorDetail prototype) {
    // Starts from the default and merges the prototype, which adds nothing because there are no
    // fields.
    return ((ErrorDetail.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  public static Parser<ErrorDetail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code ErrorDetail}
   */
  public static final class Builder
      extends GeneratedMessageLite.Builder<ErrorDetail, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(
      final GeneratedMessageLite.MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    switch (method) {
      // Falls through to GET_DEFAULT_INSTANCE's non-null answer, since there are no required
      // fields to check.
      case IS_INITIALIZED:
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case VISIT:
        // no fields to merge or compare
        return this;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_MUTABLE_INSTANCE:
        return new ErrorDetail();
      case NEW_BUILDER:
        return new Builder();
      case MERGE_FROM_STREAM: {
        final CodedInputStream input = (CodedInputStream) arg0;
        try {
          int tag;
          do {
            // Each tag is read and its field skipped. The loop ends at tag 0, the end of input, or
            // when skipField returns false on an end-group tag.
            tag = input.readTag();
          } while (tag != 0 && input.skipField(tag));
        } catch (final InvalidProtocolBufferException e) {
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (final IOException e) {
          // A plain IOException is rewrapped as InvalidProtocolBufferException, so both failures
          // carry this partial message.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
        // The skipped data is discarded, so the result always equals the shared default.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER:
        // Double-checked lock: because PARSER is volatile, later calls skip the lock once the
        // parser has been built.
        if (PARSER == null) {
          synchronized (ErrorDetail.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
    }
    // Any method that the switch does not name ends here.
    throw new UnsupportedOperationException();
  }

  public static final ErrorDetail DEFAULT_INSTANCE;

  private static volatile Parser<ErrorDetail> PARSER;

  static {
    DEFAULT_INSTANCE = new ErrorDetail();
    // Frozen once, in the static block, so all callers share one immutable instance.
    DEFAULT_INSTANCE.makeImmutable();
  }
}

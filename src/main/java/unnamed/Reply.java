/*
 * Holds one reply message with a name string, an optional header, a done flag and a one-of result
 * that is either an error detail or a response, and converts it to and from the protocol buffer
 * wire format. Reads go through getters that return default instances for unset message fields.
 * Changes go through the nested Builder, which copies its instance before each change and then
 * calls the static setters that mutate a Reply in place. The error and response fields share the
 * result and resultCase fields, so setting one replaces the other. The library reaches parsing,
 * merging, builder creation and the parser through dynamicMethod, and writeTo and
 * getSerializedSize emit only fields that differ from their defaults.
 */
package unnamed;

import com.google.protobuf.*;
import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code Reply}
 */
public final class Reply
    extends GeneratedMessageLite<Reply, Reply.Builder> implements
      ReplyOrBuilder {

    /**
     * Field 1 is length-delimited on the wire, so its tag is 1 << 3 | 2 = 10, the value the parse
     * loop in dynamicMethod matches.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Setters reject null, and writeTo and getSerializedSize call isEmpty on this value, so it
     * must stay non-null.
     */
    public String name = "";

    /**
     * <code>string name = 1;</code>
     */
    public String getName() {
      return name;
    }

    @Override
    public ByteString getNameBytes() {
      // Encodes the string again on every call instead of caching the bytes.
      return ByteString.copyFromUtf8(this.name);
    }

    private void setName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name = value;
    }

    private void clearName() {
      // Restores the default instance's name, which writeTo treats as unset and skips.
      name = DEFAULT_INSTANCE.getName();
    }

    private void setNameBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before decoding, so the name only takes text that
      // decodes cleanly.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      name = value.toStringUtf8();
    }

    /**
     * These static setters change the given message directly; the Builder calls them on its own
     * instance only after copyOnWrite.
     */
    public static void setName(Reply message, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      message.name = value;
    }

    public static void setNameBytes(Reply message, ByteString value) {
      message.setNameBytes(value);
    }

    public static void clearName(Reply message) {
      message.clearName();
    }

    /**
     * Field 2 is a length-delimited message, giving tag 2 << 3 | 2 = 18.
     */
    public static final int HEADER_FIELD_NUMBER = 2;
    /**
     * Null means the header is absent; getHeader returns the default instance instead, and only
     * hasHeader tells the two apart.
     */
    public ResponseData header;

    /**
     * <code>.ResponseData header = 2;</code>
     */
    public ResponseData getHeader() {
      return this.header == null ? ResponseData.DEFAULT_INSTANCE : this.header;
    }

    @Override
    public boolean hasHeader() {
      return header != null;
    }

    private void setHeader(ResponseData value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.header = value;
    }

    private void setHeader(ResponseData.Builder builderForValue) {
      // Stores the builder's built message, so later changes to the builder do not reach this
      // header.
      header = builderForValue.build();
    }

    private void mergeHeader(ResponseData value) {
      ResponseData current = this.header;
      // When a non-default header is already present, fields set in value are merged over it
      // through a builder and the rest of the current header is kept; otherwise value simply
      // becomes the header.
      if (current != null && current != ResponseData.DEFAULT_INSTANCE) {
        this.header = ResponseData.newBuilder(current).mergeFrom(value).buildPartial();
      } else {
        this.header = value;
      }
    }

    private void clearHeader() {
      // Uses null rather than the default instance, so hasHeader turns false and writeTo omits
      // field 2.
      header = null;
    }

    public static void setHeader(Reply message, ResponseData value) {
      if (value == null) {
        throw new NullPointerException();
      }
      message.header = value;
    }

    public static void setHeader(Reply message, ResponseData.Builder builderForValue) {
      message.setHeader(builderForValue);
    }

    public static void mergeHeader(Reply message, ResponseData value) {
      message.mergeHeader(value);
    }

    public static void clearHeader(Reply message) {
      message.header = null;
    }

    /**
     * Field 3 is a varint, giving tag 3 << 3 | 0 = 24.
     */
    public static final int DONE_FIELD_NUMBER = 3;
    public boolean done;

    /**
     * <code>bool done = 3;</code>
     */
    public boolean isDone() {
      return done;
    }

    private void setDone(boolean value) {
      this.done = value;
    }

    private void clearDone() {
      done = false;
    }

    public static void setDone(Reply message, boolean value) {
      message.done = value;
    }

    public static void clearDone(Reply message) {
      message.done = false;
    }

    /**
     * Field 4 is one member of the result one-of and is length-delimited, giving tag 34.
     */
    public static final int ERROR_FIELD_NUMBER = 4;

    /**
     * <code>.ErrorDetail error = 4;</code>
     */
    public ErrorDetail getError() {
      // Returns the default instance when result holds a response or nothing, so getResultCase is
      // the way to tell whether an error is really set.
      if (this.resultCase == 4) {
        return (ErrorDetail) result;
      }
      return ErrorDetail.DEFAULT_INSTANCE;
    }

    private void setError(ErrorDetail value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.result = value;
      // Setting the case to 4 makes result an error and drops any response it held.
      resultCase = 4;
    }

    private void setError(ErrorDetail.Builder builderForValue) {
      result = builderForValue.build();
      resultCase = 4;
    }

    private void mergeError(ErrorDetail value) {
      Object current;
      // Merges only when an error is already the active case; if a response was active, the
      // response is discarded and value replaces it outright.
      if (resultCase == 4 && (current = this.result) != ErrorDetail.DEFAULT_INSTANCE) {
        this.result = ErrorDetail.newBuilder((ErrorDetail) current).mergeFrom(value).buildPartial();
      } else {
        this.result = value;
      }
      resultCase = 4;
    }

    private void clearError() {
      // Clears only when error is the active member; with a response set, this call leaves it
      // untouched.
      if (resultCase == 4) {
        resultCase = 0;
        result = null;
      }
    }

    public static void setError(Reply message, ErrorDetail value) {
      message.setError(value);
    }

    public static void setError(Reply message, ErrorDetail.Builder builderForValue) {
      message.setError(builderForValue);
    }

    public static void mergeError(Reply message, ErrorDetail value) {
      message.mergeError(value);
    }

    public static void clearError(Reply message) {
      message.clearError();
    }

    /**
     * Field 5 is the other member of the result one-of, giving tag 5 << 3 | 2 = 42.
     */
    public static final int RESPONSE_FIELD_NUMBER = 5;

    /**
     * <code>.ResponseData response = 5;</code>
     */
    public ResponseData getResponse() {
      // As with getError, an inactive member reads as the default instance rather than null.
      if (this.resultCase == 5) {
        return (ResponseData) result;
      }
      return ResponseData.DEFAULT_INSTANCE;
    }

    private void setResponse(ResponseData value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.result = value;
      resultCase = 5;
    }

    private void setResponse(ResponseData.Builder builderForValue) {
      result = builderForValue.build();
      resultCase = 5;
    }

    private void mergeResponse(ResponseData value) {
      Object current;
      if (resultCase == 5 && (current = this.result) != ResponseData.DEFAULT_INSTANCE) {
        this.result = ResponseData.newBuilder((ResponseData) current).mergeFrom(value).buildPartial();
      } else {
        this.result = value;
      }
      resultCase = 5;
    }

    private void clearResponse() {
      if (resultCase == 5) {
        resultCase = 0;
        result = null;
      }
    }

    public static void setResponse(Reply message, ResponseData value) {
      message.setResponse(value);
    }

    public static void setResponse(Reply message, ResponseData.Builder builderForValue) {
      message.setResponse(builderForValue);
    }

    public static void mergeResponse(Reply message, ResponseData value) {
      message.mergeResponse(value);
    }

    public static void clearResponse(Reply message) {
      message.clearResponse();
    }

    /**
     * Holds an ErrorDetail when resultCase is 4, a ResponseData when it is 5, and null after
     * clearResult or any of the clear methods takes effect.
     */
    public Object result;

    /**
     * Stores the field number of the set one-of member, or 0 when neither is set; getters, writeTo
     * and the size code test this, not result.
     */
    public int resultCase = 0;
    public enum ResultCase
        implements Internal.EnumLite {
      ERROR(4),
      RESPONSE(5),
      RESULT_NOT_SET(0);
      public final int value;

      ResultCase(int value) {
        this.value = value;
      }

      @Deprecated
      public static ResultCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number other than 0, 4 or 5 maps to null, so getResultCase returns null for such a
       * case value.
       */
      public static ResultCase forNumber(int value) {
        switch (value) {
          case 4:
            return ERROR;
          case 5:
            return RESPONSE;
          case 0:
            return RESULT_NOT_SET;
          default:
            return null;
        }
      }

      @Override
      public int getNumber() {
          return this.value;
      }
    }

    public ResultCase getResultCase() {
      return ResultCase.forNumber(this.resultCase);
    }

    /**
     * Clears whichever member is set, unlike clearError and clearResponse, which act only on their
     * own member.
     */
    private void clearResult() {
      resultCase = 0;
      result = null;
    }

    public static void clearResult(Reply message) {
      message.clearResult();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Writes fields in ascending field-number order and skips each one at its default, so an
      // empty name, a null header or a false done produce no bytes.
      if (!this.name.isEmpty()) {
        output.writeString(1, this.getName());
      }
      if (this.header != null) {
        output.writeMessage(2, this.getHeader());
      }
      if (this.done != false) {
        output.writeBool(3, this.done);
      }
      // resultCase holds a single value, so at most one of these two branches writes.
      if (this.resultCase == 4) {
        output.writeMessage(4, (ErrorDetail) result);
      }
      if (this.resultCase == 5) {
        output.writeMessage(5, (ResponseData) result);
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet; any other value is returned as it
      // stands.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // For example, name "ab" costs one tag byte, one length byte and two data bytes, so 4, and
      // done true adds a tag byte and a value byte, giving 6 in total.
      if (!this.name.isEmpty()) size += CodedOutputStream.computeStringSize(1, this.getName());
      if (this.header != null)
          size += CodedOutputStream.computeMessageSize(2, this.getHeader());
      if (this.done != false) size += CodedOutputStream.computeBoolSize(3, this.done);
      if (this.resultCase == 4)
          size += CodedOutputStream.computeMessageSize(4, (ErrorDetail) result);
      if (this.resultCase == 5)
          size += CodedOutputStream.computeMessageSize(5, (ResponseData) result);
      // Caches the result so later calls skip the recomputation.
      memoizedSerializedSize = size;
      return size;
    }

    public static unnamed.Reply.Builder newBuilder() {
      // Starts from a builder over the default instance, which dynamicMethod creates in its
      // builder case.
      return (unnamed.Reply.Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static unnamed.Reply.Builder newBuilder(Reply prototype) {
      // Copies every set field of prototype onto a fresh builder by merging it over the defaults.
      return ((unnamed.Reply.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Parser<Reply> parser() {
        // Returns the shared parser that dynamicMethod creates lazily.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype of the type;
     * the overloads differ only in the input source and in whether an extension registry is
     * passed.
     */
    public static Reply parseFrom(final ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Reply parseFrom(final ByteString data,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Reply parseFrom(final byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Reply parseFrom(final byte[] data,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Reply parseFrom(final InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static Reply parseFrom(final InputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can follow each other in one stream.
     */
    public static Reply parseDelimitedFrom(final InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }

    public static Reply parseDelimitedFrom(final InputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Reply parseFrom(final CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite
          .parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Reply parseFrom(
        final CodedInputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite
          .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Protobuf type {@code Reply}
     */
    public static final class Builder
        extends GeneratedMessageLite.Builder<Reply, Builder> implements
        ReplyOrBuilder {
      /**
       * The builder's instance starts as the shared default and is copied on the first change.
       */
      public Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string name = 1;</code>
       */
      public String getName() {
        // Reads go straight to the current instance without copying it.
        return ((Reply) instance).getName();
      }

      /**
       * <code>string name = 1;</code>
       */
      public Reply.Builder setName(final String value) {
        // copyOnWrite runs before every change so that messages already built from this builder
        // are not altered.
        copyOnWrite();
          Reply.setName((Reply) instance, value);
        return this;
      }

      public ByteString getNameBytes() {
        return ((Reply) instance).getNameBytes();
      }

      public unnamed.Reply.Builder setNameBytes(
          final ByteString value) {
        copyOnWrite();
          Reply.setNameBytes((Reply) instance,
              value);
        return this;
      }

      public unnamed.Reply.Builder clearName() {
        copyOnWrite();
        Reply.clearName((Reply) instance);
        return this;
      }

      /**
       * <code>.ResponseData header = 2;</code>
       */
      public ResponseData getHeader() {
        return ((Reply) instance).getHeader();
      }

      /**
       * <code>.ResponseData header = 2;</code>
       */
      public unnamed.Reply.Builder setHeader(
          final ResponseData value) {
        copyOnWrite();
          Reply.setHeader((Reply) instance,
              value);
        return this;
      }

      /**
       * <code>.ResponseData header = 2;</code>
       */
      public unnamed.Reply.Builder setHeader(
          final ResponseData.Builder builderForValue) {
        copyOnWrite();
          Reply.setHeader((Reply) instance,
              builderForValue);
        return this;
      }

      /**
       * <code>.ResponseData header = 2;</code>
       */
      public unnamed.Reply.Builder mergeHeader(
          final ResponseData value) {
        copyOnWrite();
          Reply.mergeHeader((Reply) instance,
              value);
        return this;
      }

      /**
       * <code>.ResponseData header = 2;</code>
       */
      @Override
      public boolean hasHeader() {
        return ((Reply) instance).hasHeader();
      }

      /**
       * <code>.ResponseData header = 2;</code>
       */
      public unnamed.Reply.Builder clearHeader() {
        copyOnWrite();
        Reply.clearHeader((Reply) instance);
        return this;
      }

      public ResponseData getResponse() {
        return ((Reply) instance).getResponse();
      }

      public ResultCase getResultCase() {
        return ((Reply) instance).getResultCase();
      }

      /**
       * Clears whichever one-of member is set, error or response.
       */
      public unnamed.Reply.Builder clearResult() {
        copyOnWrite();
        Reply.clearResult((Reply) instance);
        return this;
      }

      /**
       * <code>bool done = 3;</code>
       */
      public boolean isDone() {
        return ((Reply) instance).isDone();
      }

      /**
       * <code>bool done = 3;</code>
       */
      public unnamed.Reply.Builder setDone(final boolean value) {
        copyOnWrite();
          Reply.setDone((Reply) instance,
              value);
        return this;
      }

      /**
       * <code>bool done = 3;</code>
       */
      public unnamed.Reply.Builder clearDone() {
        copyOnWrite();
        Reply.clearDone((Reply) instance);
        return this;
      }

      /**
       * <code>.ResponseData response = 5;</code>
       */
      public unnamed.Reply.Builder setResponse(
          final ResponseData value) {
        copyOnWrite();
          Reply.setResponse((Reply) instance,
              value);
        return this;
      }

      /**
       * <code>.ResponseData response = 5;</code>
       */
      public unnamed.Reply.Builder setResponse(
          final ResponseData.Builder builderForValue) {
        copyOnWrite();
          Reply.setResponse((Reply) instance,
              builderForValue);
        return this;
      }

      /**
       * <code>.ResponseData response = 5;</code>
       */
      public unnamed.Reply.Builder mergeResponse(
          final ResponseData value) {
        copyOnWrite();
          Reply.mergeResponse((Reply) instance,
              value);
        return this;
      }

      /**
       * <code>.ResponseData response = 5;</code>
       */
      public unnamed.Reply.Builder clearResponse() {
        copyOnWrite();
        Reply.clearResponse((Reply) instance);
        return this;
      }

      /**
       * <code>.ErrorDetail error = 4;</code>
       */
      public ErrorDetail getError() {
        return ((Reply) instance).getError();
      }

      /**
       * <code>.ErrorDetail error = 4;</code>
       */
      public unnamed.Reply.Builder setError(
          final ErrorDetail value) {
        copyOnWrite();
          Reply.setError((Reply) instance,
              value);
        return this;
      }

      /**
       * <code>.ErrorDetail error = 4;</code>
       */
      public unnamed.Reply.Builder setError(
          final ErrorDetail.Builder builderForValue) {
        copyOnWrite();
          Reply.setError((Reply) instance,
              builderForValue);
        return this;
      }

      /**
       * <code>.ErrorDetail error = 4;</code>
       */
      public unnamed.Reply.Builder mergeError(
          final ErrorDetail value) {
        copyOnWrite();
          Reply.mergeError((Reply) instance,
              value);
        return this;
      }

      /**
       * <code>.ErrorDetail error = 4;</code>
       */
      public unnamed.Reply.Builder clearError() {
        copyOnWrite();
        Reply.clearError((Reply) instance);
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(
        final GeneratedMessageLite.MethodToInvoke method,
        final Object arg0,
        final Object arg1) {
      // Each case number matches the ordinal of a library MethodToInvoke value; any ordinal not
      // listed ends in UnsupportedOperationException.
      switch (method.ordinal()) {
        case 0:
          // initialization check: the default instance
          return DEFAULT_INSTANCE;
        case 1: {
          // merge the fields of another message through the visitor
          GeneratedMessageLite.Visitor v
              = (GeneratedMessageLite.Visitor) arg0;
          final unnamed.Reply other = (unnamed.Reply) arg1;

          // The visitor gets each side's value together with whether that side counts as set; a
          // non-empty name counts as set.
          this.name = v.visitString(!this.name.isEmpty(), this.name,
              !other.name.isEmpty(), other.name);

          this.header = (ResponseData) v.visitMessage
              (this.header, other.header);

          // done is passed as both the set flag and the value, so false always counts as unset.
          this.done = v.visitBoolean(this.done, this.done, other.done, other.done);

          // Branches on other's case; when other has no result, visitOneofNotSet only learns
          // whether this message has one.
          switch (other.getResultCase()) {
            case ERROR: {
              result = v.visitOneofMessage(resultCase == 4,
                  result, other.result);
            }
              break;
            case RESPONSE: {
              result = v.visitOneofMessage(resultCase == 5,
                  result, other.result);
            }
              break;
            case RESULT_NOT_SET: {
              v.visitOneofNotSet(resultCase != 0);
            }
              break;
          }

          // The case number is copied only for the merge visitor and only when other has a member
          // set, so merging an other holding a response into a message holding an error leaves
          // resultCase 5.
          if (v == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            final int otherCase = other.resultCase;
            if (otherCase != 0) {
              this.resultCase = otherCase;
            }
          }

          return this;
        }

        case 3: {
          // nothing to make immutable
          return null;
        }

        case 4: {
          // new mutable instance
          return new Reply();
        }

        case 5: {
          // new builder
          return new unnamed.Reply.Builder();
        }

        case 2: {
          // read the fields from a coded stream
          final CodedInputStream input = (CodedInputStream) arg0;
          final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean finished = false;

          // Reads tags until readTag returns 0 at the end of input or skipField reports an
          // end-group tag.
          while (!finished) {
            try {
              final int tag = input.readTag();

              switch (tag) {
                case 0: {
                  finished = true;
                }
                  break;
                // Each tag is field number << 3 | wire type: 10 is field 1 length-delimited, 24 is
                // field 3 varint, and 18, 34 and 42 are fields 2, 4 and 5 length-delimited.
                case 10: {
                  final String value = input.readStringRequireUtf8();

                  this.name = value;
                }
                  break;
                case 18: {
                  GeneratedMessageLite.Builder subBuilder = null;
                  // If a header already exists, the newly read header is merged over it, so a
                  // header appearing twice in the input combines both occurrences.
                  if (this.header != null) {
                    subBuilder = (ResponseData.Builder)
                        this.header.toBuilder();
                  }

                  this.header = input.readMessage
                      (ResponseData.parser(), extensionRegistry);

                  if (subBuilder != null) {
                    subBuilder.mergeFrom(this.header);
                    this.header = (ResponseData) subBuilder.buildPartial();
                  }
                }
                  break;
                case 24: {
                  final boolean value = input.readBool();

                  this.done = value;
                }
                  break;
                case 34: {
                  GeneratedMessageLite.Builder subBuilder = null;
                  // An existing error is merged with the newly read one; if a response was active,
                  // it is replaced, and resultCase is set to 4 only after the read succeeds.
                  if (resultCase == 4) {
                    subBuilder = (ErrorDetail.Builder)
                        ((ErrorDetail) result).toBuilder();
                  }

                  result = input.readMessage(
                      ErrorDetail.parser(), extensionRegistry);

                  if (subBuilder != null) {
                    subBuilder.mergeFrom((ErrorDetail) result);
                    result = subBuilder.buildPartial();
                  }
                  this.resultCase = 4;
                }
                  break;
                case 42: {
                  GeneratedMessageLite.Builder subBuilder = null;
                  // As with field 4, only an active response is merged; an active error is
                  // replaced, and the case becomes 5.
                  if (resultCase == 5) {
                    subBuilder = (ResponseData.Builder)
                        ((ResponseData) result).toBuilder();
                  }

                  result = input.readMessage(
                      ResponseData.parser(), extensionRegistry);

                  if (subBuilder != null) {
                    subBuilder.mergeFrom((ResponseData) result);
                    result = subBuilder.buildPartial();
                  }
                  this.resultCase = 5;
                }
                  break;
                default: {
                  // Unknown tags are skipped so that unrecognised fields do not stop the parse; a
                  // false return ends the loop.
                  if (!input.skipField(tag)) {
                    finished = true;
                  }
                }
                  break;
              }
            } catch (final InvalidProtocolBufferException e) {
              // Attaches this partly filled message to the exception so a caller can see what was
              // read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (final IOException e) {
              // Converts other I/O failures into InvalidProtocolBufferException in the same way,
              // with the partial message attached.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }

          return DEFAULT_INSTANCE;
        }

        case 7: {
          // lazily created parser
          if (PARSER == null) {
            // Double-checked locking: the volatile PARSER makes a parser created under the lock
            // visible to threads that test it without locking.
            synchronized (Reply.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite
                    .DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }

        case 6: {
          // the default instance
          return DEFAULT_INSTANCE;
        }
      }

      throw new UnsupportedOperationException();
    }

    /**
     * The single immutable default shared by getters, builders and parsers.
     */
    public static final Reply DEFAULT_INSTANCE;

    public static Reply getDefaultInstance() {
      return Reply.DEFAULT_INSTANCE;
    }

    public static volatile Parser<Reply> PARSER;

    static {
      // Created and made immutable once when the class loads; newBuilder, the Builder constructor,
      // getHeader, getError, getResponse and every parse method depend on it being set.
      DEFAULT_INSTANCE = new Reply();
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

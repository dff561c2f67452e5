package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Accessors shared by {@link Reply} and its builder.
 */
public interface ReplyOrBuilder extends MessageLiteOrBuilder {

  /**
   * <code>string name = 1;</code>
   */
  ByteString getNameBytes();

  /**
   * <code>.ResponseData header = 2;</code>
   */
  boolean hasHeader();
}

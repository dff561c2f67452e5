package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

public class ReplyTest {

    @Test
    public void buildsSerializesParsesMergesAndSwitchesOneof() throws Exception {
        Reply reply = Reply.newBuilder().setName("job").setHeader(ResponseData.DEFAULT_INSTANCE)
                .setDone(true).setError(ErrorDetail.DEFAULT_INSTANCE).build();
        Reply parsed = Reply.parseFrom(reply.toByteArray());
        assertEquals(reply, parsed);
        assertEquals("job", parsed.getName());
        assertTrue(parsed.hasHeader());
        assertTrue(parsed.isDone());
        assertEquals(Reply.ResultCase.ERROR, parsed.getResultCase());

        // Setting the other member of the oneof replaces the first.
        Reply switched = parsed.toBuilder().setResponse(ResponseData.DEFAULT_INSTANCE).build();
        assertEquals(Reply.ResultCase.RESPONSE, switched.getResultCase());
        assertEquals(Reply.ResultCase.ERROR, parsed.getResultCase());
        assertEquals(switched, Reply.parseFrom(switched.toByteString()));

        // Merge: set fields of the other message win, a set oneof replaces ours, unset ones keep ours.
        Reply other = Reply.newBuilder().setName("other").build();
        Reply merged = Reply.newBuilder(switched).mergeFrom(other).build();
        assertEquals("other", merged.getName());
        assertTrue(merged.isDone() && merged.hasHeader());
        assertEquals(Reply.ResultCase.RESPONSE, merged.getResultCase());
        merged = merged.toBuilder().mergeFrom(reply).build();
        assertEquals(reply, merged);
    }

    @Test
    public void clearingOneMemberLeavesTheOtherAndDefaultsStayUnwritten() {
        Reply reply = Reply.newBuilder().setResponse(ResponseData.DEFAULT_INSTANCE).clearError().build();
        assertEquals(Reply.ResultCase.RESPONSE, reply.getResultCase());
        assertSame(ErrorDetail.DEFAULT_INSTANCE, reply.getError());
        assertEquals(Reply.ResultCase.RESULT_NOT_SET,
                reply.toBuilder().clearResponse().build().getResultCase());
        assertEquals(0, Reply.newBuilder().setName("").setDone(false).build().getSerializedSize());
        assertFalse(Reply.getDefaultInstance().hasHeader());
    }

    @Test
    public void badInputIsRejected() throws Exception {
        byte[] bytes = Reply.newBuilder().setName("abc").build().toByteArray();
        try {
            Reply.parseFrom(java.util.Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated input parsed");
        } catch (InvalidProtocolBufferException expected) {
        }
        try {
            Reply.parseFrom(new byte[] {10, 1, (byte) 0xff});
            fail("invalid UTF-8 parsed");
        } catch (InvalidProtocolBufferException expected) {
        }
        Reply.Builder builder = Reply.newBuilder().setName("kept");
        try {
            builder.setNameBytes(ByteString.copyFrom(new byte[] {(byte) 0xff}));
            fail("invalid UTF-8 accepted");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("kept", builder.getName());
        // Unknown fields are read past: field 9 varint 1 between known fields.
        Reply parsed = Reply.parseFrom(new byte[] {72, 1, 24, 1});
        assertTrue(parsed.isDone());
        assertEquals(2, parsed.getSerializedSize());
    }
}

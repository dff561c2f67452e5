/*
 * Plain JUnit tests for the protobuf-nano messages in MessageTypes: Profile with nested Sensor and
 * Stroke, and PointF inside Stroke. full() sets every field the tests use, including zero values
 * and an empty nested point. The tests serialize and parse, then compare bytes or field values.
 * Together they cover enum validation, packed and unpacked repeated fields, keeping unknown
 * fields, deep cloning, clear(), and the exceptions for truncated input and small output buffers.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import org.junit.Test;
import unnamed.MessageTypes.PointF;
import unnamed.MessageTypes.Profile;
import unnamed.MessageTypes.Sensor;
import unnamed.MessageTypes.Stroke;

public class MessageTypesTest {

    private static Profile full() {
        // AccelZ is set to 0f on purpose, so hasAccelZ is true after the round trip even though
        // the value equals the default.
        Sensor sensor = new Sensor().setName("s").setLabel("l").setAccelX(1f).setAccelY(-2f).setAccelZ(0f);
        sensor.types = new int[] {7, 0, 3};
        // Width 0 is set explicitly; the round trip must keep hasWidth true.
        Stroke stroke = new Stroke().setWidth(0);
        // The third point sets nothing, so after parsing it still exists but reports no x.
        stroke.points = new PointF[] {new PointF().setX(1.5f), new PointF().setY(-3f), new PointF()};
        Profile p = new Profile().setName("n").setDescription("d").setRatioX(0.5f).setRatioY(2f)
                .setMode(Profile.Mode.VALUE_3).setThreshold(9f).setEnabled(true).setLevel(Profile.Level.VALUE_2);
        p.samples = new float[] {1f, 2f, 3f};
        p.weights = new float[] {4f};
        p.sensor = sensor;
        p.extra = stroke;
        return p;
    }

    @Test
    public void everyFieldRoundTripsIncludingNestedMessagesAtLargeFieldNumbers() throws Exception {
        byte[] bytes = MessageNano.toByteArray(full());
        Profile p = Profile.parseFrom(bytes);
        // Byte-identical re-serialization shows that no field is lost, added or reordered.
        assertArrayEquals(bytes, MessageNano.toByteArray(p));
        assertEquals("n", p.getName());
        assertEquals("d", p.getDescription());
        assertEquals(3, p.getMode());
        assertEquals(2, p.getLevel());
        assertTrue(p.getEnabled() && p.hasRatioX() && p.hasRatioY() && p.hasThreshold());
        assertArrayEquals(new float[] {1f, 2f, 3f}, p.samples, 0f);
        assertArrayEquals(new float[] {4f}, p.weights, 0f);
        assertArrayEquals(new int[] {7, 0, 3}, p.sensor.types);
        assertEquals(-2f, p.sensor.getAccelY(), 0f);
        assertTrue(p.sensor.hasAccelZ() && p.extra.hasWidth());
        assertEquals("l", p.sensor.getLabel());
        assertEquals(3, p.extra.points.length);
        assertEquals(1.5f, p.extra.points[0].getX(), 0f);
        assertFalse(p.extra.points[2].hasX());
        assertEquals(bytes.length, p.getSerializedSize());
    }

    @Test
    public void enumFieldsAcceptExactlyTheirValues() throws Exception {
        // mode (field 11) = 3 is Mode.VALUE_3; level (field 12) = 3 is not a Level.
        Profile p = Profile.parseFrom(new byte[] {88, 3, 96, 3});
        assertTrue(p.hasMode());
        assertEquals(3, p.getMode());
        assertFalse(p.hasLevel());
        // An absent level reads as 1, the same value clear() leaves.
        assertEquals(1, p.getLevel());
        p = Profile.parseFrom(new byte[] {88, 4, 96, 2});
        assertFalse(p.hasMode());
        assertEquals(2, p.getLevel());
    }

    @Test
    public void unpackedAndPackedRunsAppendAndUnknownEnumValuesAreDropped() throws Exception {
        // samples: unpacked 1f, 2f (tag 45), then packed [3f] (tag 42).
        Profile p = Profile.parseFrom(new byte[] {45, 0, 0, (byte) 0x80, 0x3f, 45, 0, 0, 0, 0x40,
                42, 4, 0, 0, 0x40, 0x40, 61, 0, 0, (byte) 0x80, 0x40});
        assertArrayEquals(new float[] {1f, 2f, 3f}, p.samples, 0f);
        assertArrayEquals(new float[] {4f}, p.weights, 0f);
        // types: unpacked 1, 9 (dropped), 2 (tag 8), then packed [9, 5] (tag 10).
        Sensor s = Sensor.parseFrom(new byte[] {8, 1, 8, 9, 8, 2, 10, 2, 9, 5});
        assertArrayEquals(new int[] {1, 2, 5}, s.types);
        // points: two elements (tag 18), the second empty, then width.
        Stroke st = Stroke.parseFrom(new byte[] {18, 5, 13, 0, 0, (byte) 0x80, 0x3f, 18, 0, 8, 4});
        // An empty length-delimited element still produces a PointF, so the count is two.
        assertEquals(2, st.points.length);
        assertEquals(1f, st.points[0].getX(), 0f);
        assertEquals(4, st.getWidth());
        // An empty packed run leaves the following fields readable.
        assertArrayEquals(new float[] {7f}, Profile.parseFrom(new byte[] {42, 0, 53, 0, 0, (byte) 0xe0, 0x40,
                42, 4, 0, 0, (byte) 0xe0, 0x40}).samples, 0f);
    }

    @Test
    public void unknownFieldsSurviveParseCloneAndWrite() throws Exception {
        // PointF x = 1f, then unknown field 99 varint 5 (tag 792 = 0x98 0x06).
        byte[] bytes = {13, 0, 0, (byte) 0x80, 0x3f, (byte) 0x98, 0x06, 5};
        PointF point = PointF.parseFrom(bytes);
        // Unknown bytes are kept and written back in place, and clone() carries them too.
        assertArrayEquals(bytes, MessageNano.toByteArray(point));
        assertArrayEquals(bytes, MessageNano.toByteArray(point.clone()));
    }

    @Test
    public void cloneIsDeepAndClearResets() throws Exception {
        Profile original = full();
        byte[] before = MessageNano.toByteArray(original);
        // Arrays, nested messages and scalars are all changed on the copy, and the original's
        // bytes stay the same, so the clone shares no mutable parts.
        Profile copy = original.clone();
        copy.samples[0] = 42f;
        copy.sensor.types[0] = 1;
        copy.sensor.setName("changed");
        copy.extra.points[0].setX(9f);
        copy.setMode(0);
        assertArrayEquals(before, MessageNano.toByteArray(original));

        // clear() leaves empty arrays rather than null, nulls the nested messages and restores
        // defaults, so the size drops to 0.
        copy.clear();
        assertEquals(0, copy.getSerializedSize());
        assertEquals(1, copy.getLevel());
        assertFalse(copy.hasMode() || copy.hasName());
        assertEquals(0, copy.samples.length);
        assertTrue(copy.sensor == null && copy.extra == null);
    }

    @Test
    public void badInputAndFullBuffersThrow() throws Exception {
        byte[] bytes = MessageNano.toByteArray(full());
        try {
            // Dropping the last byte leaves the final field incomplete, which parsing must reject.
            Profile.parseFrom(java.util.Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated input parsed");
        } catch (InvalidProtocolBufferNanoException expected) {
        }
        try {
            // The eight-byte buffer is smaller than the full message, and writeTo must throw
            // rather than grow it or cut the message short.
            full().writeTo(CodedOutputByteBufferNano.newInstance(new byte[8]));
            fail("wrote past the buffer");
        } catch (CodedOutputByteBufferNano.OutOfSpaceException expected) {
        }
    }
}

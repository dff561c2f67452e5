/*
 * Defines four protocol buffer messages on the nano runtime: Stroke, Profile, Sensor and PointF.
 * Each one parses itself from wire bytes, measures and writes itself back, and deep-copies itself.
 * Optional scalar fields live in public fields, and an int bit mask, presenceBits, records which
 * ones are set: setters raise a bit, clear methods drop it, and size and write code emit a scalar
 * only when its bit is set. On parsing, repeated fields are appended to what the message already
 * holds, and nested messages are merged into any existing instance. Profile nests a Sensor and a
 * Stroke, and Stroke holds a list of PointF, so parsing and writing descend through those types.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves as a namespace; as members of an interface, the nested message classes are implicitly
 * public and static.
 */
public interface MessageTypes {

    /**
     * Stroke message: an optional int width as field 1 and repeated PointF messages as field 2.
     */
    final class Stroke extends ExtendableMessageNano<Stroke> implements Cloneable {

        /**
         * Shared zero-length array created on the first call to emptyArray; volatile so a thread
         * that sees it non-null also sees the finished array.
         */
        public static volatile Stroke[] emptyCache;
        public PointF[] points;
        public int width;
        /**
         * Bit 1 marks width as set; Stroke uses no other bit.
         */
        public int presenceBits;

        public Stroke() {
            clear();
        }

        /**
         * Double-checked lazy initialization under the runtime's shared lock; every call after the
         * first returns the same empty array, so callers must not expect a fresh instance.
         */
        public static Stroke[] emptyArray() {
            if (emptyCache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) emptyCache = new Stroke[0];
            }
            return emptyCache;
        }

        /**
         * Parses a whole byte array into a new Stroke; malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static Stroke parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            Stroke message = new Stroke();
            MessageNano.mergeFrom(message, data, 0, data.length);
            return message;
        }

        /**
         * Reads from the stream's current position until mergeFrom stops, at tag 0 or at an
         * end-group tag.
         */
        public static Stroke parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Stroke().mergeFrom(in);
        }

        /**
         * Raises bit 1 even for 0, so an explicit zero is still written by writeTo.
         */
        public Stroke setWidth(int w) {
            width = w;
            presenceBits |= 1;
            return this;
        }

        /**
         * Returns 0 when unset, so hasWidth is needed to tell an explicit zero from absence.
         */
        public int getWidth() {
            return width;
        }

        public boolean hasWidth() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Resets width to the default and drops bit 1, so width is left out of both size and
         * output.
         */
        public Stroke clearWidth() {
            width = 0;
            presenceBits &= ~1;
            return this;
        }

        /**
         * The constructor calls this, so a new Stroke has no bits set and an empty points array
         * rather than null.
         */
        public Stroke clear() {
            presenceBits = 0;
            width = 0;
            points = PointF.emptyArray();
            unknownFieldData = null;
            // -1 marks the cached serialized size as not yet computed, so it is recomputed after a
            // reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class size, which covers stored unknown fields.
            int size = super.computeSerializedSize();
            // Counted only when bit 1 is set, matching writeTo; the two methods must test the same
            // conditions or a parent's length prefix will not match the bytes written.
            if ((presenceBits & 1) != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, width);
            // Each non-null point adds its tag, length prefix and body; null slots add nothing,
            // just as writeTo skips them.
            if (points != null && points.length > 0)
                for (int i = 0; i < points.length; i++) {
                    PointF element = points[i];
                    if (element != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Fields go out in field-number order: width as field 1, then each point as field 2.
            if ((presenceBits & 1) != 0) out.writeInt32(1, width);
            if (points != null && points.length > 0)
                for (int i = 0; i < points.length; i++) {
                    PointF element = points[i];
                    if (element != null)
                        out.writeMessage(2, element);
                }
            // Stored unknown fields are appended after the known ones.
            super.writeTo(out);
        }

        @Override
        public Stroke mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                // A tag packs field number and wire type as number*8+type; 0 means the input or
                // the current limit is exhausted.
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unrecognized tags are kept as unknown data; a false return means an
                        // end-group tag, which ends this message.
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    // 8 is field 1 as a varint.
                    case 8:
                        width = in.readInt32();
                        presenceBits |= 1;
                        break;
                    // 18 is field 2, length-delimited; the outer loop has already consumed this
                    // tag.
                    case 18:
                        // Counts this tag plus the run of identical tags after it, so all adjacent
                        // points fit into one enlargement of the array.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                        // Existing points are kept and new ones appended; with 2 held and 3
                        // incoming, the array has length 5 and the new points sit at indices 2 to
                        // 4.
                        PointF[] result = new PointF[(points == null ? 0 : points.length) + i];
                        if (points != null) System.arraycopy(points, 0, result, 0, points.length);
                        i = points == null ? 0 : points.length;
                        // Each point except the last is followed by a readTag that consumes the
                        // next copy of tag 18 counted above.
                        for (; i < result.length - 1; i++) {
                            result[i] = new PointF();
                            in.readMessage(result[i]);
                            in.readTag();
                        }
                        // The last point is read without consuming a tag, so the outer loop reads
                        // whatever tag comes next.
                        result[i] = new PointF();
                        in.readMessage(result[i]);
                        points = result;
                }
            }
        }

        @Override
        public Stroke clone() {
            Stroke clone;
            try {
                // After super.clone, points still refers to the same array as the original.
                clone = (Stroke) super.clone();
            } catch (CloneNotSupportedException e) {
                // Not expected to happen, since the class implements Cloneable.
                throw new AssertionError(e);
            }
            // Gives the copy its own array and its own PointF copies, with null slots staying
            // null; an empty array stays shared, which cannot matter because it has no elements.
            if (points != null && points.length > 0) {
                clone.points = new PointF[points.length];
                for (int i = 0; i < points.length; i++)
                    if (points[i] != null) clone.points[i] = points[i].clone();
            }
            return clone;
        }

    }

    /**
     * Profile message: strings at fields 1 and 2, floats at 3, 4 and 6, packed float lists at 5
     * and 7, a bool at 10, enum-valued ints at 11 and 12, a Sensor at 1729 and a Stroke at 196883.
     */
    final class Profile extends ExtendableMessageNano<Profile> implements Cloneable {

        public static volatile Profile[] emptyCache;
        public String name;
        public String description;
        public float ratioX;
        public float ratioY;
        public float[] samples;
        public int mode;
        public float threshold;
        public float[] weights;
        public boolean enabled;
        public int level;
        public Sensor sensor;
        public Stroke extra;
        /**
         * Bits: 1 name, 2 description, 4 ratioX, 8 ratioY, 16 mode, 32 threshold, 64 enabled, 128
         * level; repeated and message fields have no bit and are judged by length or null.
         */
        public int presenceBits;

        public Profile() {
            clear();
        }

        public static Profile[] emptyArray() {
            if (emptyCache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) emptyCache = new Profile[0];
            }
            return emptyCache;
        }

        public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            Profile message = new Profile();
            MessageNano.mergeFrom(message, data, 0, data.length);
            return message;
        }

        public static Profile parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Profile().mergeFrom(in);
        }

        /**
         * Null is rejected, so a set name is always a real string; clearName is the way to unset
         * it.
         */
        public Profile setName(String n) {
            if (n == null) throw new NullPointerException();
            name = n;
            presenceBits |= 1;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Resets to the empty string rather than null, so getName yields "" after clearing.
         */
        public Profile clearName() {
            name = "";
            presenceBits &= ~1;
            return this;
        }

        public Profile setDescription(String d) {
            if (d == null) throw new NullPointerException();
            description = d;
            presenceBits |= 2;
            return this;
        }

        public String getDescription() {
            return description;
        }

        public boolean hasDescription() {
            return (presenceBits & 2) != 0;
        }

        public Profile clearDescription() {
            description = "";
            presenceBits &= ~2;
            return this;
        }

        /**
         * Raises bit 4 even for 0.0F, so an explicit zero is written.
         */
        public Profile setRatioX(float x) {
            ratioX = x;
            presenceBits |= 4;
            return this;
        }

        public float getRatioX() {
            return ratioX;
        }

        public boolean hasRatioX() {
            return (presenceBits & 4) != 0;
        }

        public Profile clearRatioX() {
            ratioX = 0.0F;
            presenceBits &= ~4;
            return this;
        }

        public Profile setRatioY(float y) {
            ratioY = y;
            presenceBits |= 8;
            return this;
        }

        public float getRatioY() {
            return ratioY;
        }

        public boolean hasRatioY() {
            return (presenceBits & 8) != 0;
        }

        public Profile clearRatioY() {
            ratioY = 0.0F;
            presenceBits &= ~8;
            return this;
        }

        /**
         * No range check here: values outside Mode's 0 to 3 are stored and written as given,
         * though mergeFrom drops such values on input.
         */
        public Profile setMode(int m) {
            mode = m;
            presenceBits |= 16;
            return this;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasMode() {
            return (presenceBits & 16) != 0;
        }

        public Profile clearMode() {
            mode = 0;
            presenceBits &= ~16;
            return this;
        }

        public Profile setThreshold(float t) {
            threshold = t;
            presenceBits |= 32;
            return this;
        }

        public float getThreshold() {
            return threshold;
        }

        public boolean hasThreshold() {
            return (presenceBits & 32) != 0;
        }

        public Profile clearThreshold() {
            threshold = 0.0F;
            presenceBits &= ~32;
            return this;
        }

        public Profile setEnabled(boolean e) {
            enabled = e;
            presenceBits |= 64;
            return this;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (presenceBits & 64) != 0;
        }

        public Profile clearEnabled() {
            enabled = false;
            presenceBits &= ~64;
            return this;
        }

        public Profile setLevel(int l) {
            level = l;
            presenceBits |= 128;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (presenceBits & 128) != 0;
        }

        /**
         * The default is 1, not 0, matching clear, so getLevel reports 1 while the field is unset.
         */
        public Profile clearLevel() {
            level = 1;
            presenceBits &= ~128;
            return this;
        }

        /**
         * Level falls back to Level.VALUE_1, other scalars to zero, false or the empty string,
         * arrays to the shared empty float array, and sensor and extra to null.
         */
        public Profile clear() {
            presenceBits = 0;
            name = "";
            description = "";
            ratioX = 0.0F;
            ratioY = 0.0F;
            samples = WireFormatNano.EMPTY_FLOAT_ARRAY;
            mode = 0;
            threshold = 0.0F;
            weights = WireFormatNano.EMPTY_FLOAT_ARRAY;
            enabled = false;
            level = Level.VALUE_1;
            sensor = null;
            extra = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each scalar is counted only under its bit, the same tests writeTo uses.
            if ((presenceBits & 1) != 0) size += CodedOutputByteBufferNano.computeStringSize(1, name);
            if ((presenceBits & 2) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, description);
            if ((presenceBits & 4) != 0) size += CodedOutputByteBufferNano.computeFloatSize(3, ratioX);
            if ((presenceBits & 8) != 0) size += CodedOutputByteBufferNano.computeFloatSize(4, ratioY);
            // Packed floats cost 4 bytes each, plus one byte for tag 42, plus the varint length;
            // three samples take 12 + 1 + 1 = 14 bytes.
            if (samples != null && samples.length > 0) size += samples.length * 4 + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(samples.length * 4);
            if ((presenceBits & 32) != 0) size += CodedOutputByteBufferNano.computeFloatSize(6, threshold);
            if (weights != null && weights.length > 0) size += weights.length * 4 + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(weights.length * 4);
            if ((presenceBits & 64) != 0) size += CodedOutputByteBufferNano.computeBoolSize(10, enabled);
            // Mode is bit 16 but field 11, so it is counted and written after enabled (field 10)
            // to keep field-number order.
            if ((presenceBits & 16) != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, mode);
            if ((presenceBits & 128) != 0) size += CodedOutputByteBufferNano.computeInt32Size(12, level);
            // Field 1729 needs a two-byte tag, which computeMessageSize counts along with the
            // nested length prefix.
            if (sensor != null) size += CodedOutputByteBufferNano.computeMessageSize(1729, sensor);
            // Field 196883 gives tag 1575066, a three-byte varint.
            if (extra != null) size += CodedOutputByteBufferNano.computeMessageSize(196883, extra);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if ((presenceBits & 1) != 0) out.writeString(1, name);
            if ((presenceBits & 2) != 0) out.writeString(2, description);
            if ((presenceBits & 4) != 0) out.writeFloat(3, ratioX);
            if ((presenceBits & 8) != 0) out.writeFloat(4, ratioY);
            // 42 is field 5 with wire type 2; writing the tag and byte length by hand yields one
            // packed record holding every sample.
            if (samples != null && samples.length > 0) {
                out.writeRawVarint32(42);
                out.writeRawVarint32(samples.length * 4);
                for (int i = 0; i < samples.length; i++)
                    out.writeFloatNoTag(samples[i]);
            }
            if ((presenceBits & 32) != 0) out.writeFloat(6, threshold);
            if (weights != null && weights.length > 0) {
                // 58 is field 7, packed the same way as samples.
                out.writeRawVarint32(58);
                out.writeRawVarint32(weights.length * 4);
                for (int i = 0; i < weights.length; i++)
                    out.writeFloatNoTag(weights[i]);
            }
            if ((presenceBits & 64) != 0) out.writeBool(10, enabled);
            if ((presenceBits & 16) != 0) out.writeInt32(11, mode);
            if ((presenceBits & 128) != 0) out.writeInt32(12, level);
            // Nested messages are written whenever non-null, even if they carry no fields.
            if (sensor != null) out.writeMessage(1729, sensor);
            if (extra != null) out.writeMessage(196883, extra);
            super.writeTo(out);
        }

        @Override
        public Profile mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    case 10:
                        name = in.readString();
                        presenceBits |= 1;
                        break;
                    case 18:
                        description = in.readString();
                        presenceBits |= 2;
                        break;
                    // 29 is field 3 as a fixed 32-bit value, the wire type used for float.
                    case 29:
                        ratioX = in.readFloat();
                        presenceBits |= 4;
                        break;
                    case 37:
                        ratioY = in.readFloat();
                        presenceBits |= 8;
                        break;
                    // 45 is field 5 in unpacked form, wire type 5; parsing accepts it alongside
                    // the packed tag 42, although writeTo emits only the packed form.
                    case 45: {
                        // one sample per tag
                        int i = WireFormatNano.getRepeatedFieldArrayLength(in, 45);
                        // Appends after any samples already held, whether they came from packed or
                        // unpacked records.
                        float[] result = new float[(samples == null ? 0 : samples.length) + i];
                        if (samples != null) System.arraycopy(samples, 0, result, 0, samples.length);
                        i = samples == null ? 0 : samples.length;
                        // As with Stroke's points, the readTag between values consumes the
                        // repeated tag 45 counted ahead.
                        for (; i < result.length - 1; i++) {
                            result[i] = in.readFloat();
                            in.readTag();
                        }
                        result[i] = in.readFloat();
                        samples = result;
                        break;
                    }
                    case 42: {
                        // packed samples, four bytes each
                        int length = in.readRawVarint32();
                        // Bounds reading to the packed record so the loop cannot run into
                        // following fields; the returned old limit is restored by popLimit.
                        int limit = in.pushLimit(length);
                        // Each float takes 4 bytes, so a length of 12 appends 3 values.
                        int count = length / 4;
                        float[] result = new float[(samples == null ? 0 : samples.length) + count];
                        if (samples != null) System.arraycopy(samples, 0, result, 0, samples.length);
                        for (int i = samples == null ? 0 : samples.length; i < result.length; i++)
                            result[i] = in.readFloat();
                        samples = result;
                        in.popLimit(limit);
                        break;
                    }
                    case 53:
                        threshold = in.readFloat();
                        presenceBits |= 32;
                        break;
                    // 61 and 58 mirror 45 and 42 for field 7, weights.
                    case 61: {
                        // one weight per tag
                        int i = WireFormatNano.getRepeatedFieldArrayLength(in, 61);
                        float[] result = new float[(weights == null ? 0 : weights.length) + i];
                        if (weights != null) System.arraycopy(weights, 0, result, 0, weights.length);
                        i = weights == null ? 0 : weights.length;
                        for (; i < result.length - 1; i++) {
                            result[i] = in.readFloat();
                            in.readTag();
                        }
                        result[i] = in.readFloat();
                        weights = result;
                        break;
                    }
                    case 58: {
                        // packed weights, four bytes each
                        int length = in.readRawVarint32();
                        int limit = in.pushLimit(length);
                        int count = length / 4;
                        float[] result = new float[(weights == null ? 0 : weights.length) + count];
                        if (weights != null) System.arraycopy(weights, 0, result, 0, weights.length);
                        for (int i = weights == null ? 0 : weights.length; i < result.length; i++)
                            result[i] = in.readFloat();
                        weights = result;
                        in.popLimit(limit);
                        break;
                    }
                    case 80:
                        enabled = in.readBool();
                        presenceBits |= 64;
                        break;
                    // 88 is field 11 as a varint.
                    case 88: {
                        int value = in.readInt32();
                        // Only Mode's values, 0 to 3, are accepted. Any other value is dropped:
                        // mode keeps its previous value and bit 16 its previous state.
                        switch (value) {
                            case Mode.VALUE_0:
                            case Mode.VALUE_1:
                            case Mode.VALUE_2:
                            case Mode.VALUE_3:
                                mode = value;
                                presenceBits |= 16;
                        }
                        break;
                    }
                    // 96 is field 12 as a varint.
                    case 96: {
                        int value = in.readInt32();
                        // Only Level's values, 0 to 2, are accepted. Others leave level and bit 128
                        // as they were, which after clear() means level stays 1.
                        switch (value) {
                            case Level.VALUE_0:
                            case Level.VALUE_1:
                            case Level.VALUE_2:
                                level = value;
                                presenceBits |= 128;
                        }
                        break;
                    }
                    // 13834 is 1729*8+2, the Sensor field, length-delimited; a second occurrence
                    // merges into the same Sensor rather than replacing it.
                    case 13834:
                        if (sensor == null) sensor = new Sensor();
                        in.readMessage(sensor);
                        break;
                    // 1575066 is 196883*8+2, the Stroke field, likewise merged into any existing
                    // extra.
                    case 1575066:
                        if (extra == null) extra = new Stroke();
                        in.readMessage(extra);
                }
            }
        }

        @Override
        public Profile clone() {
            Profile clone;
            try {
                clone = (Profile) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
            // Arrays are copied so the clone can change without touching this message; empty ones
            // are left shared.
            if (samples != null && samples.length > 0) clone.samples = samples.clone();
            if (weights != null && weights.length > 0) clone.weights = weights.clone();
            // Nested messages are copied deeply through their own clone methods.
            if (sensor != null) clone.sensor = sensor.clone();
            if (extra != null) clone.extra = extra.clone();
            return clone;
        }

        /**
         * Mode values accepted by mergeFrom; any other number is dropped on input.
         */
        public interface Mode {
            int VALUE_0 = 0;
            int VALUE_1 = 1;
            int VALUE_2 = 2;
            int VALUE_3 = 3;
        }

        /**
         * Level values accepted by mergeFrom; 1 is the default set by clear and clearLevel.
         */
        public interface Level {
            int VALUE_0 = 0;
            int VALUE_1 = 1;
            int VALUE_2 = 2;
        }

    }

    /**
     * Sensor message: a packed list of enum ints at field 1, floats at fields 2 to 4 and strings
     * at fields 5 and 6.
     */
    final class Sensor extends ExtendableMessageNano<Sensor> implements Cloneable {

        public static volatile Sensor[] emptyCache;
        /**
         * Parsing keeps only PackedType values 0 to 7; values assigned directly are written as
         * they are.
         */
        public int[] types;
        public String name;
        public String label;
        public float accelX;
        public float accelY;
        public float accelZ;
        /**
         * Bits: 1 accelX, 2 accelY, 4 accelZ, 8 name, 16 label; types has no bit and is written
         * whenever non-empty.
         */
        public int presenceBits;

        public Sensor() {
            clear();
        }

        public static Sensor[] emptyArray() {
            if (emptyCache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) emptyCache = new Sensor[0];
            }
            return emptyCache;
        }

        public static Sensor parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            Sensor message = new Sensor();
            MessageNano.mergeFrom(message, data, 0, data.length);
            return message;
        }

        public static Sensor parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Sensor().mergeFrom(in);
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (presenceBits & 8) != 0;
        }

        public Sensor clearName() {
            name = "";
            presenceBits &= ~8;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasLabel() {
            return (presenceBits & 16) != 0;
        }

        public Sensor clearLabel() {
            label = "";
            presenceBits &= ~16;
            return this;
        }

        /**
         * Rejects null and raises bit 8, the bit that hasName and writeTo test.
         */
        public Sensor setName(String n) {
            if (n == null) throw new NullPointerException();
            name = n;
            presenceBits |= 8;
            return this;
        }

        public Sensor setLabel(String l) {
            if (l == null) throw new NullPointerException();
            label = l;
            presenceBits |= 16;
            return this;
        }

        public Sensor setAccelX(float x) {
            accelX = x;
            presenceBits |= 1;
            return this;
        }

        public float getAccelX() {
            return accelX;
        }

        public boolean hasAccelX() {
            return (presenceBits & 1) != 0;
        }

        public Sensor clearAccelX() {
            accelX = 0.0F;
            presenceBits &= ~1;
            return this;
        }

        public Sensor setAccelY(float y) {
            accelY = y;
            presenceBits |= 2;
            return this;
        }

        public float getAccelY() {
            return accelY;
        }

        public boolean hasAccelY() {
            return (presenceBits & 2) != 0;
        }

        public Sensor clearAccelY() {
            accelY = 0.0F;
            presenceBits &= ~2;
            return this;
        }

        public Sensor setAccelZ(float z) {
            accelZ = z;
            presenceBits |= 4;
            return this;
        }

        public float getAccelZ() {
            return accelZ;
        }

        public boolean hasAccelZ() {
            return (presenceBits & 4) != 0;
        }

        public Sensor clearAccelZ() {
            accelZ = 0.0F;
            presenceBits &= ~4;
            return this;
        }

        /**
         * types becomes the runtime's empty int array, not null, so size and write code see length
         * 0.
         */
        public Sensor clear() {
            presenceBits = 0;
            types = WireFormatNano.EMPTY_INT_ARRAY;
            accelX = 0.0F;
            accelY = 0.0F;
            accelZ = 0.0F;
            name = "";
            label = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Packed size is the varint sizes of all values, plus one byte for tag 10, plus the
            // varint of that byte count; for types {1, 7} that is 2 + 1 + 1 = 4.
            if (types != null && types.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < types.length; i++) dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(types[i]);
                size += dataSize + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
            }
            if ((presenceBits & 1) != 0) size += CodedOutputByteBufferNano.computeFloatSize(2, accelX);
            if ((presenceBits & 2) != 0) size += CodedOutputByteBufferNano.computeFloatSize(3, accelY);
            if ((presenceBits & 4) != 0) size += CodedOutputByteBufferNano.computeFloatSize(4, accelZ);
            if ((presenceBits & 8) != 0) size += CodedOutputByteBufferNano.computeStringSize(5, name);
            if ((presenceBits & 16) != 0) size += CodedOutputByteBufferNano.computeStringSize(6, label);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (types != null && types.length > 0) {
                // The byte count is computed before writing because the length prefix must precede
                // the values.
                int dataSize = 0;
                for (int i = 0; i < types.length; i++) dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(types[i]);
                // 10 is field 1 with wire type 2, the packed form.
                out.writeRawVarint32(10);
                out.writeRawVarint32(dataSize);
                for (int i = 0; i < types.length; i++)
                    out.writeRawVarint32(types[i]);
            }
            if ((presenceBits & 1) != 0) out.writeFloat(2, accelX);
            if ((presenceBits & 2) != 0) out.writeFloat(3, accelY);
            if ((presenceBits & 4) != 0) out.writeFloat(4, accelZ);
            if ((presenceBits & 8) != 0) out.writeString(5, name);
            if ((presenceBits & 16) != 0) out.writeString(6, label);
            super.writeTo(out);
        }

        @Override
        public Sensor mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    // 8 is field 1 in unpacked form.
                    case 8: {
                        // one type per tag; unknown values are skipped
                        int count = WireFormatNano.getRepeatedFieldArrayLength(in, 8);
                        int[] values = new int[count];
                        int accepted = 0;
                        for (int i = 0; i < count; i++) {
                            // The outer loop already read the first value's tag; each later value
                            // consumes its repeated tag here.
                            if (i != 0) in.readTag();
                            int value = in.readInt32();
                            switch (value) {
                                case Sensor.PackedType.VALUE_0:
                                case Sensor.PackedType.VALUE_1:
                                case Sensor.PackedType.VALUE_2:
                                case Sensor.PackedType.VALUE_3:
                                case Sensor.PackedType.VALUE_4:
                                case Sensor.PackedType.VALUE_5:
                                case Sensor.PackedType.VALUE_6:
                                case Sensor.PackedType.VALUE_7:
                                    // Accepted values are packed to the front; incoming 2, 9, 5
                                    // stores 2 and 5 and leaves accepted at 2.
                                    values[accepted++] = value;
                            }
                        }
                        // When nothing was accepted, types stays unchanged.
                        if (accepted != 0) {
                            int existing = types == null ? 0 : types.length;
                            // When types was empty and nothing was dropped, the values array is
                            // taken over without a copy.
                            if (existing == 0 && accepted == count) types = values;
                            else {
                                // Otherwise existing entries come first, and only the accepted
                                // prefix of values is appended.
                                int[] result = new int[existing + accepted];
                                if (existing != 0) System.arraycopy(types, 0, result, 0, existing);
                                System.arraycopy(values, 0, result, existing, accepted);
                                types = result;
                            }
                        }
                        break;
                    }
                    case 10: {
                        // packed types: count the known values first, then read them again
                        int length = in.readRawVarint32();
                        int limit = in.pushLimit(length);
                        // Remembers where the values begin so a second pass can read them again.
                        int start = in.getPosition();
                        int accepted = 0;
                        // The first pass only counts, so the result array can be sized exactly; a
                        // payload of 3, 12, 6 counts 2.
                        while (in.getBytesUntilLimit() > 0) {
                            int value = in.readInt32();
                            switch (value) {
                                case Sensor.PackedType.VALUE_0:
                                case Sensor.PackedType.VALUE_1:
                                case Sensor.PackedType.VALUE_2:
                                case Sensor.PackedType.VALUE_3:
                                case Sensor.PackedType.VALUE_4:
                                case Sensor.PackedType.VALUE_5:
                                case Sensor.PackedType.VALUE_6:
                                case Sensor.PackedType.VALUE_7:
                                    accepted++;
                                default:
                            }
                        }
                        if (accepted != 0) {
                            // Returns to the start of the payload; the second pass copies the same
                            // accepted values.
                            in.rewindToPosition(start);
                            int index = types == null ? 0 : types.length;
                            int[] result = new int[index + accepted];
                            if (index != 0) System.arraycopy(types, 0, result, 0, index);
                            // Still bounded by the limit pushed above, so this pass stops at the
                            // same end as the first.
                            while (in.getBytesUntilLimit() > 0) {
                                int value = in.readInt32();
                                switch (value) {
                                    case Sensor.PackedType.VALUE_0:
                                    case Sensor.PackedType.VALUE_1:
                                    case Sensor.PackedType.VALUE_2:
                                    case Sensor.PackedType.VALUE_3:
                                    case Sensor.PackedType.VALUE_4:
                                    case Sensor.PackedType.VALUE_5:
                                    case Sensor.PackedType.VALUE_6:
                                    case Sensor.PackedType.VALUE_7:
                                        result[index++] = value;
                                }
                            }
                            types = result;
                        }
                        // Restores the outer limit whether or not anything was accepted; when
                        // nothing was, the first pass has already consumed the payload.
                        in.popLimit(limit);
                        break;
                    }
                    // 21, 29 and 37 are fields 2, 3 and 4 as fixed 32-bit floats.
                    case 21:
                        accelX = in.readFloat();
                        presenceBits |= 1;
                        break;
                    case 29:
                        accelY = in.readFloat();
                        presenceBits |= 2;
                        break;
                    case 37:
                        accelZ = in.readFloat();
                        presenceBits |= 4;
                        break;
                    // 42 and 50 are fields 5 and 6, length-delimited strings.
                    case 42:
                        name = in.readString();
                        presenceBits |= 8;
                        break;
                    case 50:
                        label = in.readString();
                        presenceBits |= 16;
                }
            }
        }

        @Override
        public Sensor clone() {
            Sensor clone;
            try {
                clone = (Sensor) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
            // types is the only array here; strings are immutable, so sharing them with the copy
            // is harmless.
            if (types != null && types.length > 0) clone.types = types.clone();
            return clone;
        }

        /**
         * Enum values accepted in types when parsing.
         */
        public interface PackedType {
            int VALUE_0 = 0;
            int VALUE_1 = 1;
            int VALUE_2 = 2;
            int VALUE_3 = 3;
            int VALUE_4 = 4;
            int VALUE_5 = 5;
            int VALUE_6 = 6;
            int VALUE_7 = 7;
        }

    }

    /**
     * PointF message: two optional floats, x as field 1 and y as field 2.
     */
    final class PointF extends ExtendableMessageNano<PointF> implements Cloneable {

        public static volatile PointF[] emptyCache;
        public float x;
        public float y;
        /**
         * Bit 1 marks x, bit 2 marks y.
         */
        public int presenceBits;

        public PointF() {
            clear();
        }

        public static PointF[] emptyArray() {
            if (emptyCache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) emptyCache = new PointF[0];
            }
            return emptyCache;
        }

        public static PointF parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PointF message = new PointF();
            MessageNano.mergeFrom(message, data, 0, data.length);
            return message;
        }

        public static PointF parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new PointF().mergeFrom(in);
        }

        public PointF setX(float x) {
            this.x = x;
            presenceBits |= 1;
            return this;
        }

        public float getX() {
            return x;
        }

        public boolean hasX() {
            return (presenceBits & 1) != 0;
        }

        public PointF clearX() {
            x = 0.0F;
            presenceBits &= ~1;
            return this;
        }

        public PointF setY(float y) {
            this.y = y;
            presenceBits |= 2;
            return this;
        }

        public float getY() {
            return y;
        }

        public boolean hasY() {
            return (presenceBits & 2) != 0;
        }

        public PointF clearY() {
            y = 0.0F;
            presenceBits &= ~2;
            return this;
        }

        /**
         * Afterwards getX and getY return 0, and hasX and hasY are false.
         */
        public PointF clear() {
            presenceBits = 0;
            x = 0.0F;
            y = 0.0F;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An unset coordinate adds no bytes, so a PointF with neither coordinate set
            // contributes only its unknown fields.
            if ((presenceBits & 1) != 0) size += CodedOutputByteBufferNano.computeFloatSize(1, x);
            if ((presenceBits & 2) != 0) size += CodedOutputByteBufferNano.computeFloatSize(2, y);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if ((presenceBits & 1) != 0) out.writeFloat(1, x);
            if ((presenceBits & 2) != 0) out.writeFloat(2, y);
            super.writeTo(out);
        }

        @Override
        public PointF mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    // 13 and 21 are fields 1 and 2 as fixed 32-bit floats.
                    case 13:
                        x = in.readFloat();
                        presenceBits |= 1;
                        break;
                    case 21:
                        y = in.readFloat();
                        presenceBits |= 2;
                }
            }
        }

        @Override
        public PointF clone() {
            PointF clone;
            try {
                // PointF has no arrays or nested messages, so nothing is copied further after
                // super.clone.
                clone = (PointF) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
            return clone;
        }

    }

}

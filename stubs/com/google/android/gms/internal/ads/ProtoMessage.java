// Stand-in helper for the ads SDK's copy of protobuf-lite (library internal): a message as numbered fields in protobuf wire format; length-delimited fields are read as nested messages or bytes when asked.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * Decodes only varint (wire type 0) and length-delimited (wire type 2) fields, and throws md1 on
 * any other wire type, whereas protobuf-lite also parses fixed32, fixed64 and group fields; every
 * length-delimited field is kept as a nested message.
 */
public class ProtoMessage {
    private byte[] raw;
    // Field number to Long (varint) or ProtoMessage (length-delimited).
    private TreeMap<Integer, Object> fields;

    public ProtoMessage() {
        fields = new TreeMap<>();
    }

    public ProtoMessage(byte[] raw) {
        this.raw = raw;
    }

    /** Fills this message from another message's bytes; malformed bytes throw md1. */
    protected final <T extends ProtoMessage> T read(ProtoMessage source) throws md1 {
        fields = decode(source.b());
        raw = null;
        return (T) this;
    }

    private static TreeMap<Integer, Object> decode(byte[] in) throws md1 {
        TreeMap<Integer, Object> out = new TreeMap<>();
        int[] pos = {0};
        while (pos[0] < in.length) {
            long tag = varint(in, pos);
            int number = (int) (tag >>> 3);
            int type = (int) (tag & 7);
            if (type == 0) {
                out.put(number, varint(in, pos));
            } else if (type == 2) {
                int length = (int) varint(in, pos);
                if (length < 0 || pos[0] + length > in.length) {
                    throw new md1("Truncated message.");
                }
                byte[] value = new byte[length];
                System.arraycopy(in, pos[0], value, 0, length);
                pos[0] += length;
                out.put(number, new ProtoMessage(value));
            } else {
                throw new md1("Unsupported wire type " + type + ".");
            }
        }
        return out;
    }

    private static long varint(byte[] in, int[] pos) throws md1 {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= in.length) {
                throw new md1("Truncated message.");
            }
            byte b = in[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new md1("Malformed varint.");
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private TreeMap<Integer, Object> fields() {
        if (fields == null) {
            try {
                // Bytes that fail to decode give an empty message here, where protobuf-lite
                // parsing would throw InvalidProtocolBufferException.
                fields = decode(raw);
            } catch (md1 e) {
                // Plain bytes (such as key material) hold no fields.
                fields = new TreeMap<>();
            }
        }
        return fields;
    }

    protected final void set(int number, Object value) {
        fields().put(number, value instanceof Integer ? Long.valueOf((Integer) value) : value);
        raw = null;
    }

    private int number(int n) {
        Object v = fields().get(n);
        return v instanceof Long ? (int) (long) (Long) v : 0;
    }

    private ProtoMessage nested(int n) {
        Object v = fields().get(n);
        return v instanceof ProtoMessage ? (ProtoMessage) v : new ProtoMessage(new byte[0]);
    }

    /** Varint field 1. */
    public int x() {
        return number(1);
    }

    /** Varint field 2. */
    public int y() {
        return number(2);
    }

    /** Length-delimited fields 2, 3 and 4. */
    public ProtoMessage B() {
        return nested(2);
    }

    public ProtoMessage C() {
        return nested(3);
    }

    public ProtoMessage D() {
        return nested(4);
    }

    /** The encoded bytes. */
    public final byte[] b() {
        if (raw == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<Integer, Object> e : fields.entrySet()) {
                if (e.getValue() instanceof Long) {
                    writeVarint(out, (long) e.getKey() << 3);
                    writeVarint(out, (Long) e.getValue());
                } else {
                    byte[] value = ((ProtoMessage) e.getValue()).b();
                    writeVarint(out, ((long) e.getKey() << 3) | 2);
                    writeVarint(out, value.length);
                    out.write(value, 0, value.length);
                }
            }
            raw = out.toByteArray();
        }
        return raw;
    }

    /** The encoded size. */
    public final int g() {
        return b().length;
    }

    /** The encoded bytes as a message value. */
    public final ProtoMessage c() {
        return new ProtoMessage(b());
    }
}

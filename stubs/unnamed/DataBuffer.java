package unnamed;

/** Stand-in: okio's Buffer; hands on to the served okio.Buffer. */
public class DataBuffer {
    public final okio.Buffer real = new okio.Buffer();
    public long size;

    /** writeUtf8(string, beginIndex, endIndex), with the indices first as the app's files pass them. */
    public DataBuffer writeUtf8(int beginIndex, int endIndex, String string) {
        real.writeUtf8(string, beginIndex, endIndex);
        size = real.size();
        return this;
    }

    public DataBuffer write(byte[] source, int offset, int byteCount) {
        real.write(source, offset, byteCount);
        size = real.size();
        return this;
    }
}

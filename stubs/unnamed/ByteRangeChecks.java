package unnamed;

/** Stand-in: OkHttp's checkOffsetAndCount (okhttp3.internal.Util). */
public final class ByteRangeChecks {
    private ByteRangeChecks() {
    }

    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        okhttp3.internal.Util.checkOffsetAndCount(arrayLength, offset, count);
    }
}

/*
 * Holds one queued frame and decodes its data as text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Stand-in: OkHttp's RealWebSocket.Message: one queued text frame. */
public final class ww2 {
    public final Object data;

    public ww2(Object data) {
        this.data = data;
    }

    /** The frame's text: data is okio's ByteString, the UTF-8 bytes or the text itself. */
    public String text() {
        if (data instanceof okio.ByteString) {
            return ((okio.ByteString) data).utf8();
        }
        if (data instanceof byte[]) {
            return new String((byte[]) data, StandardCharsets.UTF_8);
        }
        return String.valueOf(data);
    }
}

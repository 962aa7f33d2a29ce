/*
 * Wraps a ChannelSource with a buffered channel; close sends Unit into that buffer and does not
 * touch the source.
 */
package unnamed;

import kotlin.Unit;

public final class CloseableChannel implements Closeable {
    public final BufferedChannel buffer;
    public final ChannelSource channel;

    public CloseableChannel(ChannelSource channelSource) {
        this.channel = channelSource;
        this.buffer = InputListener.createBuffer(0, 7, null);
    }

    @Override
    public final void close() {
        this.buffer.send(Unit.INSTANCE);
    }
}

/*
 * Turns an event-stream reply into listener calls: the opening, each event, then the close or a
 * failure.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.internal.sse.ServerSentEventReader;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * Stand-in: okhttp-sse's RealEventSource as the chat stream call uses it: the callback of an
 * enqueued call that reads the reply as server-sent events (the served ServerSentEventReader) and
 * hands each event, the opening, the end or the failure to the listener.
 */
public final class StreamEventSource implements EventSource, okhttp3.Callback, ServerSentEventReader.Callback {
    public final Request request;
    public final EventSourceListener listener;
    public HttpCall call;
    private volatile boolean canceled;

    public StreamEventSource(Request request, EventSourceListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        processResponse(response);
    }

    public void processResponse(okhttp3.Response response) {
        try (okhttp3.Response open = response) {
            if (!open.isSuccessful()) {
                listener.onFailure(this, null, open);
                return;
            }
            okhttp3.ResponseBody body = open.body();
            MediaType type = body.contentType();
            if (type == null || !type.type().equals("text") || !type.subtype().equals("event-stream")) {
                listener.onFailure(this, new IllegalStateException("Invalid content-type: " + type), open);
                return;
            }
            listener.onOpen(this, open.newBuilder().body(okhttp3.internal.Util.EMPTY_RESPONSE).build());
            ServerSentEventReader reader = new ServerSentEventReader(body.source(), this);
            try {
                while (!canceled && reader.processNextEvent()) {
                }
            } catch (Exception e) {
                // A read error after cancel goes on unwrapped, and failures get the full response;
                // OkHttp wraps such an error as IOException("canceled") and passes the emptied
                // response.
                listener.onFailure(this, e, open);
                return;
            }
            if (canceled) {
                listener.onFailure(this, new IOException("canceled"), open);
            } else {
                listener.onClosed(this);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailure(this, e, null);
    }

    @Override
    public okhttp3.Request request() {
        return request.real;
    }

    @Override
    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onEvent(String id, String type, String data) {
        listener.onEvent(this, id, type, data);
    }

    @Override
    public void onRetryChange(long timeMs) {
    }
}

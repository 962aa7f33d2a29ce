/*
 * Serializes the request to JSON and sends it as a POST body with bearer authorization and an
 * event-stream Accept header, asynchronously through the parser's HTTP client. A StreamListener
 * built from the parser, the scope and a shared closed flag receives the stream. The same flag and
 * the event source go into the close callback handed to awaitClose on the scope.
 */
package unnamed

import ai.synelor.app.data.model.SendMessageRequest
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

/** Posts [request] as JSON to the chat stream endpoint and forwards its server-sent events into [scope] until it closes. */
suspend fun sendMessageStream(
    scope: StreamProducerScope,
    parser: SseEventParser,
    request: SendMessageRequest,
    baseUrl: String,
    token: String,
) {
    val json: String = SseEventParser.gsonOf(parser).toJson(request)
    val charsetAndType = CommonUtils.chooseCharset(MediaTypeParser.parseMimeType("application/json"))
    val charset = charsetAndType.first as Charset
    val contentType = charsetAndType.second as ContentType?
    val body = json.toByteArray(charset)
    val length = body.size
    // Checks that offset 0 and count length fit in the body; for a 120-byte body the range 0 to
    // 120 passes.
    ByteRangeChecks.checkOffsetAndCount(body.size.toLong(), 0L, length.toLong())
    val requestBody = ByteArrayBody(contentType, length, body)
    val url = "$baseUrl/confidante/chat/stream"
    val builder = RequestBuilder(7.toByte())
    builder.url(url)
    builder.method("POST", requestBody)
    (builder.headers as HeadersBuilder).add("Authorization", "Bearer $token")
    (builder.headers as HeadersBuilder).add("Accept", "text/event-stream")
    var httpRequest = HttpRequest(builder)
    // One flag instance is shared by the listener and the close callback.
    val closed = AtomicBoolean(false)
    val listener = StreamListener(parser, scope, closed)
    val client = SseEventParser.okHttpClientOf(parser)
    // Make sure the request asks for an event stream
    if (httpRequest.headers.get("Accept") == null) {
        val withAccept = httpRequest.newBuilder()
        (withAccept.headers as HeadersBuilder).add("Accept", "text/event-stream")
        httpRequest = HttpRequest(withAccept)
    }
    val eventSource = StreamEventSource(httpRequest, listener)
    val call = HttpCall(client, httpRequest, false)
    call.enqueue(eventSource)
    // The running call is stored on the event source, which the close callback also holds.
    eventSource.call = call
    CommonUtils.awaitClose(scope, CloseCallback(closed, eventSource, 24.toByte()))
}

// Stand-in: Retrofit's HttpException (a non-2xx reply of a service call) under the names the files
// catch, with its code and response read as properties, and the error body's text.
package unnamed

typealias HttpStatusException = retrofit2.HttpException
typealias ServerException = retrofit2.HttpException

/** HttpException.code(): the HTTP status. */
val retrofit2.HttpException.code: Int
    get() = code()

/** HttpException.response(): the reply, when it was kept. */
val retrofit2.HttpException.response: retrofit2.Response<*>?
    get() = response()

/** Response.errorBody(): the body of a non-2xx reply. */
val retrofit2.Response<*>.errorBody: okhttp3.ResponseBody?
    get() = errorBody()

/** ResponseBody.string(): the whole body as text (consumes it). */
fun okhttp3.ResponseBody.readText(): String = string()

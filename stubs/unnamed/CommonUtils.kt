// Stand-in: the OkHttp member of the merged helper class CommonUtils (chooseCharset); it hands on
// to OkHttp's rule (see BodyCharsets). Its other members belong to other stand-ins.
package unnamed

object CommonUtils {
    /** OkHttp's chooseCharset: the charset to encode with and the content type to send. */
    @JvmStatic
    fun chooseCharset(contentType: ContentType?): Pair<Any, Any?> {
        val chosen = BodyCharsets.resolve(contentType)
        return Pair(chosen.charset, chosen.contentType)
    }
}

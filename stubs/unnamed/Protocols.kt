// Stand-in: OkHttp's Protocol under its minified name.
package unnamed

typealias kv2 = okhttp3.Protocol

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: OkHttp's HttpUrl.Builder with the members the app's files call (parse, push, fragment,
 * build); the URL itself is parsed and built by the served okhttp3.HttpUrl.
 */
public class UrlBuilder {
    public okhttp3.HttpUrl parsed;
    public final List<String> segments = new ArrayList<>();
    public String fragment;

    /** HttpUrl.Builder.parse(base, input): input resolved against base (or absolute when base is null). */
    public UrlBuilder parse(HttpUrl base, String input) {
        okhttp3.HttpUrl url = base == null ? okhttp3.HttpUrl.get(input) : base.real.resolve(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        parsed = url;
        segments.clear();
        segments.addAll(url.encodedPathSegments());
        fragment = url.encodedFragment();
        return this;
    }

    /**
     * HttpUrl.Builder.push: appends input[pos, limit) as one path segment, replacing an empty last
     * segment; "." is skipped, ".." drops the last segment; addTrailingSlash leaves an empty segment.
     */
    public void push(String input, int pos, int limit, boolean addTrailingSlash, boolean alreadyEncoded) {
        String segment = input.substring(pos, limit);
        if (segment.equals(".") || segment.equalsIgnoreCase("%2e")) {
            return;
        }
        if (segment.equals("..") || segment.equalsIgnoreCase("%2e.") || segment.equalsIgnoreCase(".%2e") || segment.equalsIgnoreCase("%2e%2e")) {
            if (segments.remove(segments.size() - 1).isEmpty() && !segments.isEmpty()) {
                segments.set(segments.size() - 1, "");
            } else {
                segments.add("");
            }
            return;
        }
        if (!alreadyEncoded) {
            segment = okhttp3.HttpUrl.get("http://h/").newBuilder().addPathSegment(segment).build().encodedPathSegments().get(0);
        }
        if (segments.get(segments.size() - 1).isEmpty()) {
            segments.set(segments.size() - 1, segment);
        } else {
            segments.add(segment);
        }
        if (addTrailingSlash) {
            segments.add("");
        }
    }

    public okhttp3.HttpUrl buildReal() {
        okhttp3.HttpUrl.Builder builder = parsed.newBuilder().encodedPath("/" + String.join("/", segments));
        builder.encodedFragment(fragment);
        return builder.build();
    }

    public HttpUrl build() {
        return new HttpUrl(buildReal());
    }
}

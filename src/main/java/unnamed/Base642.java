/*
 * Holds the UTF-8 bytes of the standard Base64 alphabet (A–Z, a–z, 0–9, '+', '/'), computed once
 * at class load.
 */
package unnamed;

public abstract class Base642 {
    public static final byte[] standardAlphabet;

    static {
        Encodings encodings = Encodings.instance;
        standardAlphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

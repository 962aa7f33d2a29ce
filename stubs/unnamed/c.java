package unnamed;

/**
 * Stand-in: the kotlin runtime's outlined throws in the merged minified class c (l: check failed,
 * as in "call to 'resume' before 'invoke' with coroutine"; m: require failed). Its other members
 * (a layout-argument variant) belong to the UI stand-in.
 */
public class c {
    /** The merged lambda's kind (the layout-argument variant: kind 7 is a spaced arrangement's alignment). */
    public final byte kind;

    public c() {
        this((byte) 0);
    }

    public c(byte kind) {
        this.kind = kind;
    }

    /** throw IllegalStateException(message). */
    public static void l(String message) {
        throw new IllegalStateException(message);
    }

    /** throw IllegalArgumentException(message). */
    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }
}

package unnamed;

/** Stand-in: ComposeUiNode.Companion under its minified name; the files only touch its instance `d`. */
public final class mc0 {
    public static final mc0 d = new mc0();

    private mc0() {
    }
}

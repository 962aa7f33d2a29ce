/*
 * A text leaf that, when visited, calls the visitor's visitText with itself.
 */
package unnamed;

public final class TextNode extends Node {
    public String text;

    @Override
    public final void accept(TreeVisitor visitor) {
        visitor.visitText(this);
    }
}

/*
 * Immutable bundle of a text field's state and style with its single-line, soft-wrap and
 * phone-keyboard flags. toString prints every field, labelling keyboardTypePhone as
 * isKeyboardTypePhone. One static TextSerializer is created for the class.
 */
package unnamed;

public final class NonMeasureInputs {
    public static final TextSerializer serializer = new TextSerializer((byte) 17);
    public final boolean keyboardTypePhone;
    public final boolean singleLine;
    public final boolean softWrap;
    public final TextFieldState textFieldState;
    public final TextStyle textStyle;

    public NonMeasureInputs(TextFieldState textFieldState, TextStyle textStyle, boolean singleLine, boolean softWrap, boolean keyboardTypePhone) {
        this.textFieldState = textFieldState;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.softWrap = softWrap;
        this.keyboardTypePhone = keyboardTypePhone;
    }

    @Override
    public final String toString() {
        return "NonMeasureInputs(textFieldState=" + this.textFieldState + ", textStyle=" + this.textStyle + ", singleLine=" + this.singleLine + ", softWrap=" + this.softWrap + ", isKeyboardTypePhone=" + this.keyboardTypePhone + ")";
    }
}

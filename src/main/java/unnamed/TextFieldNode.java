/*
 * A semantics node for a text field. applyTextInput writes incoming text into a field value.
 * applySemantics publishes the editor's text, selection, keyboard and IME hints, along with the
 * actions that accessibility services and autofill may call. Which actions appear depends on
 * readOnlyMode, singleLine and whether the selection is collapsed.
 */
package unnamed;

import kotlin.Unit;
import android.view.autofill.AutofillValue;

import java.util.List;

public final class TextFieldNode extends BaseNode implements SemanticsModifier {
    public EditorState editorState;
    public boolean readOnlyMode;
    public boolean singleLine;
    public TextFieldValue textValue;
    public TextSelectionState textSelection;
    public TextLayoutState textLayout;
    public InputState inputState;
    public TextHandler textHandler;
    public ClipboardState clipboardState;

    public static void applyTextInput(TextFieldValue textFieldValue, String text, boolean readOnly, boolean enabled) {
        // A read-only or disabled field drops the input unchanged.
        if (readOnly || !enabled) {
            return;
        }
        TextEditor textEditor = textFieldValue.editor;
        InputSession inputSession = textFieldValue.session;
        // With an editor, the field's filters are applied to a list of a no-op and a
        // ClampTransform over the text, and both the editor and the session receive the result.
        if (textEditor != null) {
            List list = ToolList.listOf(new TextTransform[]{new NoOpTransform(), new ClampTransform(text, 1)});
            EditorState state = textFieldValue.filters.filter(list);
            textEditor.update(null, state);
            inputSession.commit(state);
        } else {
            // Without an editor the text is committed as-is, with the cursor collapsed at its end;
            // for example, "abc" gives the range (3, 3).
            inputSession.commit(new EditorState(text, CoroutineBuilders.range(text.length(), text.length()), 4));
        }
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        // The text and the substitution text are read from separate states: editorState and
        // textLayout.
        AnnotatedString text = this.editorState.text;
        SemanticsKey[] keys = SemanticsExt.KEYS;
        SemanticsProperties.TEXT.getClass();
        receiver.set(SemanticsProperties.TEXT, text);
        AnnotatedString layoutText = this.textLayout.text;
        SemanticsProperties.TEXT_SUBSTITUTION.getClass();
        receiver.set(SemanticsProperties.TEXT_SUBSTITUTION, layoutText);
        long selection = this.editorState.selection;
        SemanticsProperties.TEXT_SELECTION_RANGE.getClass();
        receiver.set(SemanticsProperties.TEXT_SELECTION_RANGE, new TextRange(selection));
        SemanticsExt.setKeyboardType(receiver, ComposeDefaults.KEYBOARD_TYPE);
        AnnotatedString text2 = this.editorState.text;
        SemanticsExt.setText(receiver, new AutofillHolder(AutofillValue.forText(TextConversions.toText(text2))));
        SemanticsExt.addSetTextAction(receiver, new TextActionLambda(this, (byte) 0));
        // Mode 6 maps to the email IME action, 7 and 8 to password, and 4 to phone; any other mode
        // sets no IME action.
        int mode = this.inputState.mode;
        if (mode == 6) {
            ImeOptions.Companion.getClass();
            SemanticsExt.setImeAction(receiver, ImeActions.EMAIL);
        } else if (mode == 7 || mode == 8) {
            ImeOptions.Companion.getClass();
            SemanticsExt.setImeAction(receiver, ImeActions.PASSWORD);
        } else if (mode == 4) {
            ImeOptions.Companion.getClass();
            SemanticsExt.setImeAction(receiver, ImeActions.PHONE);
        }
        // READ_ONLY is added exactly when readOnlyMode is false.
        if (!this.readOnlyMode) {
            receiver.set(SemanticsProperties.READ_ONLY, Unit.INSTANCE);
        }
        // editable requires readOnlyMode true and singleLine false. It gates set-text and paste
        // here, and the IME and scroll-to-cursor actions below.
        boolean editable = this.readOnlyMode && !this.singleLine;
        SemanticsProperties.IS_EDITABLE.getClass();
        receiver.set(SemanticsProperties.IS_EDITABLE, Boolean.valueOf(editable));
        SemanticsExt.addAction(receiver, new TextActionLambda(this, (byte) 1));
        if (editable) {
            TextActionLambda setTextAction = new TextActionLambda(this, (byte) 2);
            receiver.set(SemanticsActions.SET_TEXT, new SemanticsAction(null, setTextAction));
            TextActionLambda pasteAction = new TextActionLambda(this, receiver);
            receiver.set(SemanticsActions.PASTE, new SemanticsAction(null, pasteAction));
        }
        // Selection, copy and cut actions are registered on every call, whatever the edit state.
        CompositeLambda selectionAction = new CompositeLambda(this, (byte) 3);
        receiver.set(SemanticsActions.SET_SELECTION, new SemanticsAction(null, selectionAction));
        SemanticsExt.addSelectionAction(receiver, this.inputState.value, new EditActionLambda(this, (byte) 6));
        EditActionLambda copyAction = new EditActionLambda(this, (byte) 7);
        receiver.set(SemanticsActions.COPY, new SemanticsAction(null, copyAction));
        EditActionLambda cutAction = new EditActionLambda(this, (byte) 1);
        receiver.set(SemanticsActions.CUT, new SemanticsAction(null, cutAction));
        // The focus request, and the IME action when editable, appear only while the selection
        // spans some text.
        if (!TextRange.isCollapsed(this.editorState.selection)) {
            EditActionLambda focusAction = new EditActionLambda(this, (byte) 2);
            receiver.set(SemanticsActions.REQUEST_FOCUS, new SemanticsAction(null, focusAction));
            if (this.readOnlyMode && !this.singleLine) {
                EditActionLambda imeAction = new EditActionLambda(this, (byte) 3);
                receiver.set(SemanticsActions.ON_IME_ACTION, new SemanticsAction(null, imeAction));
            }
        }
        if (this.readOnlyMode && !this.singleLine) {
            EditActionLambda scrollAction = new EditActionLambda(this, (byte) 5);
            receiver.set(SemanticsActions.SCROLL_TO_CURSOR, new SemanticsAction(null, scrollAction));
        }
    }
}

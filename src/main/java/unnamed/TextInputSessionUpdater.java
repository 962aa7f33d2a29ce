/*
 * Forwards editor state changes to the input method manager returned by host.b0(), always against
 * the view host.h. A restart request replaces every other update with restartInput. Otherwise,
 * extracted text is sent when config.g is set, and the selection is reported only when the
 * selection or the composition differs between previous and current.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.ExtractedText;

public final class TextInputSessionUpdater implements gs3 {
    public final bj1 host;
    public final rx2 config;
    public final tx2 sessionState;
    
    public TextInputSessionUpdater(final bj1 host, final rx2 config, final tx2 sessionState) {
        super();
        this.host = host;
        this.config = config;
        this.sessionState = sessionState;
    }
    
    @Override
    public final void a(final po3 previous, final po3 current, final boolean restart) {
        final long previousSelection = previous.j;
        final mt3 previousComposition = previous.k;
        final long currentSelection = current.j;
        final mt3 currentComposition = current.k;
        final bj1 host = this.host;
        if (restart) {
            host.b0().restartInput((View)host.h);
            return;
        }
        // Sent on every non-restart call while this flag is set, even when the selection and
        // composition are unchanged.
        if (this.config.g) {
            final int token = this.sessionState.g;
            final ExtractedText extractedText = rh1.P(current);
            host.b0().updateExtractedText((View)host.h, token, extractedText);
        }
        if (mt3.c(previousSelection, currentSelection) && ul1.h(previousComposition, currentComposition)) {
            return;
        }
        final int selectionStart = mt3.g(currentSelection);
        final int selectionEnd = mt3.f(currentSelection);
        int compositionEnd;
        int compositionStart;
        if (currentComposition != null) {
            final long range = currentComposition.a;
            compositionStart = mt3.g(range);
            compositionEnd = mt3.f(range);
        }
        else {
            // Passing -1 for both ends tells updateSelection that there is no composition region.
            compositionStart = -1;
            compositionEnd = -1;
        }
        host.b0().updateSelection((View)host.h, selectionStart, selectionEnd, compositionStart, compositionEnd);
    }
}

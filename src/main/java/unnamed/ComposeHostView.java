package unnamed;

import ai.synelor.app.MainActivity;

public final class ComposeHostView extends AbstractComposeView {
    public final MutableStateHolder content;
    public boolean shouldCreateComposition;

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    public final void setContent(Combiner combiner) {
        // The flag is set before the content changes, so a later attach creates the composition.
        this.shouldCreateComposition = true;
        this.content.setValue(combiner);
        // An attached view, or one with a compose view context, calls d() right away.
        if (isAttachedToWindow() || getComposeViewContext$androidx_compose_ui_ui() != null) {
            d();
        }
    }

    @Override
    public final void render(int id, Composer result) {
        result.Y(420213850);
        int changed = (result.h(this) ? 4 : 2) | id;
        // The body is skipped, and R() called, only when bit 0 is clear and the low two bits equal
        // 2.
        if (result.O(changed & 1, (changed & 3) != 2)) {
            Combiner combiner = (Combiner) this.content.getValue();
            // With no content set yet, nothing is invoked.
            if (combiner == null) {
                result.X(-1238823553);
            } else {
                result.X(98585282);
                combiner.combine(result, 0);
            }
            result.p(false);
        } else {
            result.R();
        }
        ScopeUpdate scopeUpdate = result.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeHostRestart(id, this);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services see the ComposeView class name.
        return "androidx.compose.ui.platform.ComposeView";
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    public ComposeHostView(MainActivity mainActivity) {
        super(mainActivity);
        this.content = LazyUtilsKt.p(null);
    }
}

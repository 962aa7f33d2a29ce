/*
 * A compose view, built with the main activity, whose content is a Combiner kept in a mutable
 * state holder that starts as null. setContent stores the Combiner and flags that a composition
 * should be created on attach. It also composes at once when the view is attached or already has a
 * compose view context. render reads the holder and runs the Combiner, and emits nothing when the
 * holder is null. When the composer yields a scope update, render attaches a ComposeHostRestart
 * carrying the same changed flags and this view.
 */
package unnamed;

import ai.synelor.app.MainActivity;

public final class ComposeHostView extends AbstractComposeView {
    public final MutableStateHolder content;
    public boolean shouldCreateComposition;

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    public final void setContent(Combiner combiner) {
        this.shouldCreateComposition = true;
        this.content.setValue(combiner);
        if (isAttachedToWindow() || getComposeViewContext$androidx_compose_ui_ui() != null) {
            d();
        }
    }

    @Override
    public final void render(int changed, Composer composer) {
        composer.Y(420213850);
        int dirty = (composer.h(this) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            Combiner combiner = (Combiner) this.content.getValue();
            if (combiner == null) {
                composer.X(-1238823553);
            } else {
                composer.X(98585282);
                combiner.combine(composer, 0);
            }
            composer.p(false);
        } else {
            composer.R();
        }
        ScopeUpdate scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeHostRestart(changed, this);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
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

package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in: Compose's AbstractComposeView for the plain UI runtime. A FrameLayout that, once its composition is
 * created (on attach, or at once through d()), composes render(..) into a CompositionRoot and shows the result as
 * its child views; state writes recompose it on the main looper.
 */
public abstract class AbstractComposeView extends FrameLayout {
    private CompositionRoot root;
    private Object parentContext;

    public AbstractComposeView(Context context) {
        super(context);
    }

    /** The content (Compose's Content()): called with the changed flags and the composer of each pass. */
    public abstract void render(int changed, Composer composer);

    /** Kept for callers; the runtime has one recomposer for all roots. */
    public final void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    public final Object getParentCompositionContext() {
        return parentContext;
    }

    /** The composition once created, else null. */
    public final Object getComposeViewContext$androidx_compose_ui_ui() {
        return root;
    }

    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    /** createComposition(): composes now (or recomposes, when already created). */
    public final void d() {
        createComposition();
    }

    public final void createComposition() {
        if (root == null) {
            root = new CompositionRoot(this);
            root.setContent(composer -> {
                render(0, (Composer) composer);
                return kotlin.Unit.INSTANCE;
            });
        } else {
            root.recompose();
        }
    }

    public final void disposeComposition() {
        if (root != null) {
            root.dispose();
            root = null;
        }
    }

    public final boolean getHasComposition() {
        return root != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getShouldCreateCompositionOnAttachedToWindow()) {
            createComposition();
        }
    }

    /** Like Compose's default strategy: the composition is disposed when the view leaves the window. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }
}

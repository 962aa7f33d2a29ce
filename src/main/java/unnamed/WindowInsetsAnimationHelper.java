/*
 * Walks a view tree to deliver window-insets animation events to callbacks stored in view tags,
 * and holds shared interpolators for these animations. Each dispatch method reads the view's
 * callback, calls the matching hook, and recurses into ViewGroup children unless the callback's
 * dispatch mode stops it. dispatchProgress passes the insets that each callback returns down to
 * its own children. applyWindowInsets lets a tag turn off a view's own inset handling.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import ai.synelor.app.R;

import java.util.List;

public final class WindowInsetsAnimationHelper
        extends InsetsAnimationImpl {

    /**
     * Control points (0, 1.1) and (0, 1) make the curve rise slightly past 1 before it ends at 1,
     * reaching about 1.002 at t = 0.8.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0f, 1.1f, 0f, 1f);
    public static final InsetInterpolator helper = new InsetInterpolator();
    /**
     * A factor of 1.5 makes these two curves steeper than the default factor of 1.
     */
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

    public static void dispatchPrepare(InsetsAnimation tempAnimation, View view) {
        InsetsAnimationCallback callback = getCallback(view);
        boolean stopPropagation = false;
        if (callback != null) {
            callback.onPrepare(tempAnimation);
            int dispatchMode = callback.dispatchMode;
            // Dispatch mode 0 keeps the event from reaching the child views
            stopPropagation = dispatchMode == 0;
        }
        if (!stopPropagation && view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchPrepare(tempAnimation, viewGroup.getChildAt(i));
            }
        }
    }

    public static void dispatchEnd(View view, InsetsAnimation animation,
                                   WindowInsetsData runningAnim, boolean stopPropagation) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            // lastInsets is set on every callback in the subtree, even below a callback that
            // stopped propagation.
            callback.lastInsets = runningAnim;
            // Once an ancestor stops propagation, descendants skip onEnd but still receive the
            // stop flag, which is passed down unchanged.
            if (!stopPropagation) {
                callback.onEnd();
                int dispatchMode = callback.dispatchMode;
                // Dispatch mode 0 keeps the event from reaching the child views
                stopPropagation = dispatchMode == 0;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchEnd(viewGroup.getChildAt(i), animation, runningAnim, stopPropagation);
            }
        }
    }

    public static void dispatchProgress(View view, WindowInsetsData runningAnims,
                                        List runningAnimations) {
        InsetsAnimationCallback callback = getCallback(view);
        boolean stopPropagation = false;
        if (callback != null) {
            // A callback may replace the insets. Its children see the returned value, while its
            // siblings still get what the parent passed.
            runningAnims = callback.onProgress(runningAnims, runningAnimations);
            int dispatchMode = callback.dispatchMode;
            // Dispatch mode 0 keeps the event from reaching the child views
            stopPropagation = dispatchMode == 0;
        }

        if (!stopPropagation && view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), runningAnims, runningAnimations);
            }
        }
    }

    public static void dispatchStart(View view,
                                     InsetsAnimation tempAnimation,
                                     BigTextStyleHelper bounds) {
        InsetsAnimationCallback callback = getCallback(view);
        boolean stopPropagation = false;
        if (callback != null) {
            callback.onStart(tempAnimation, bounds);
            int dispatchMode = callback.dispatchMode;
            // Dispatch mode 0 keeps the event from reaching the child views
            stopPropagation = dispatchMode == 0;
        }

        if (!stopPropagation && (view instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchStart(viewGroup.getChildAt(i), tempAnimation, bounds);
            }
        }
    }

    public static WindowInsets applyWindowInsets(View view, android.view.WindowInsets windowInsets) {
        // A view tagged with view_tag_stop_propagation gets the insets back untouched, and its own
        // onApplyWindowInsets never runs.
        if (view.getTag(R.id.view_tag_stop_propagation) == null) {
            return view.onApplyWindowInsets(windowInsets);
        } else {
            return windowInsets;
        }
    }

    public static InsetsAnimationCallback getCallback(View view) {
        Object tag = view.getTag(R.id.application_wise_callback_view_tag);
        InsetsAnimationCallback callback = null;
        // A tag of any other type, or no tag at all, yields null, so the view is treated as having
        // no callback.
        if (tag instanceof InsetsCallbackTag) {
            callback = ((InsetsCallbackTag) tag).callback;
        }
        return callback;
    }

    /**
     * Passes the type mask, interpolator and duration unchanged to InsetsAnimationImpl.
     */
    public WindowInsetsAnimationHelper(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}

/*
 * Applies a value to a view property that exists on the platform from minSdk onward, or keeps it
 * as a view tag under tagKey on older releases; kind chooses a boolean, text or legacy boolean
 * property. On the tag path the value is written only when it differs from the current one, and
 * that write also installs an accessibility delegate and passes eventFlags to
 * ViewAccessibility.setEventFlags.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class ViewTagUpdater {
    public final byte kind;
    public final int tagKey;
    public final Class valueClass;
    public final byte eventFlags;
    public final byte minSdk;

    /**
     * eventFlags and minSdk are narrowed to bytes, so only their low 8 bits are kept.
     */
    public ViewTagUpdater(int tagKey, Class valueClass, int eventFlags, int minSdk, byte kind) {
        this.kind = kind;
        this.tagKey = tagKey;
        this.valueClass = valueClass;
        this.eventFlags = (byte) eventFlags;
        this.minSdk = (byte) minSdk;
    }

    public final void applyTagValue(View view, Object value) {
        // When the platform has the property, the helper sets it directly and the method returns.
        if (Build.VERSION.SDK_INT >= minSdk) {
            switch (kind) {
                case 0:
                    ViewTagHelper.setBoolean(view, (Boolean) value);
                    return;
                case 1:
                    ViewTagHelper.setText(view, (CharSequence) value);
                    return;
                default:
                    ViewTagHelper.setBooleanLegacy(view, (Boolean) value);
                    return;
            }
        }
        // Read the current value, from the platform or from the view's tag
        Object current;
        if (Build.VERSION.SDK_INT >= minSdk) {
            current = switch (kind) {
                case 0 -> ViewTagHelper.getBoolean(view);
                case 1 -> ViewTagHelper.getText(view);
                default -> ViewTagHelper.getBooleanLegacy(view);
            };
        } else {
            // A missing tag, or one of the wrong type, counts as null.
            current = view.getTag(tagKey);
            if (!valueClass.isInstance(current)) {
                current = null;
            }
        }
        final boolean changed = switch (kind) {
            // Null counts as false, so a null tag with value false is no change and nothing is
            // written.
            case 0 -> (current != null && (Boolean) current) != (value != null && (Boolean) value);
            // TextUtils.equals treats two nulls as equal and otherwise compares the content.
            case 1 -> !TextUtils.equals((CharSequence) current, (CharSequence) value);
            default -> (current != null && (Boolean) current) != (value != null && (Boolean) value);
        };
        if (changed) {
            View.AccessibilityDelegate existing = ViewAccessibility.getDelegate(view);
            DelegateWrapper delegate = null;
            // An existing DelegateHolder supplies its compat wrapper, any other delegate is
            // wrapped, and a view with no delegate gets a new wrapper.
            if (existing != null) {
                if (existing instanceof DelegateHolder) {
                    delegate = ((DelegateHolder) existing).compat;
                } else {
                    delegate = new DelegateWrapper(existing);
                }
            }
            ViewAccessibility.setDelegate(view, delegate == null ? new DelegateWrapper() : delegate);
            view.setTag(tagKey, value);
            ViewAccessibility.setEventFlags(view, eventFlags);
        }
    }
}

/*
 * Pairs a callback with an optional owner and compares instances field by field. equals checks
 * both fields with ul1.h. hashCode multiplies the callback hash by 31 and adds the owner's hash,
 * using 0 when owner is null.
 */
package unnamed;

public final class OnBackPressedCallbackInfo extends hj1 {
    public final zr callback;

    public final cy1 owner;

    public OnBackPressedCallbackInfo(zr callback, cy1 owner) {
        super();
        this.callback = callback;
        this.owner = owner;
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        OnBackPressedCallbackInfo onBackPressedCallbackInfo = (OnBackPressedCallbackInfo) other;
        if (!ul1.h(this.callback, onBackPressedCallbackInfo.callback)) {
            return false;
        }
        return ul1.h(this.owner, onBackPressedCallbackInfo.owner);
    }

    @Override 
    public final int hashCode() {
        // callback is dereferenced without a null check, so a null callback makes hashCode throw
        // NullPointerException.
        int iHashCode = this.callback.hashCode() * 31;
        cy1 owner = this.owner;
        return iHashCode + (owner == null ? 0 : owner.hashCode());
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}

/*
 * Returns one of three fields of the holder's d object, chosen by kind. Kind 0, and any value
 * above 2, returns h as ig2. Kind 1 returns i as at3, and kind 2 returns j as tv1. The field is
 * read again on every call.
 */
package unnamed;

public final class ProviderGetter implements Coroutine {
    public final byte kind;
    public final ProviderHolder owner;

    public ProviderGetter(ProviderHolder providerHolder, byte kind) {
        this.kind = kind;
        this.owner = providerHolder;
    }

    @Override
    public final Object p() {
        byte b = this.kind;
        ProviderHolder providerHolder = this.owner;
        switch (b) {
            case 0:
                return (ig2) providerHolder.d.h;
            case 1:
                return (at3) providerHolder.d.i;
            case 2:
                return (tv1) providerHolder.d.j;
            default:
                return (ig2) providerHolder.d.h;
        }
    }
}

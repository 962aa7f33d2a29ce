/*
 * A process-wide registry of PrimitiveConstructor objects keyed by KeyId, held as a RegistryView
 * in an AtomicReference. register is synchronized. It copies the current view into a
 * BigTextStyleHelper, adds the constructor if its key is new, then publishes a fresh RegistryView.
 * A reader of the reference therefore sees either the whole old view or the whole new one.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class KeysetRegistry {
    public static final KeysetRegistry INSTANCE = new KeysetRegistry();
    public final AtomicReference registry;

    public KeysetRegistry() {
        BigTextStyleHelper bigTextStyleHelper = new BigTextStyleHelper((byte) 12);
        this.registry = new AtomicReference(new RegistryView(bigTextStyleHelper));
    }

    public final synchronized void register(PrimitiveConstructor primitiveConstructor) throws GeneralSecurityException {
        BigTextStyleHelper bigTextStyleHelper = new BigTextStyleHelper((RegistryView) this.registry.get());
        HashMap hashMap = (HashMap) bigTextStyleHelper.h;
        // The key pairs the constructor's a with b70.class, so two constructors with the same a
        // share one slot.
        KeyId keyId = new KeyId(primitiveConstructor.a, b70.class);
        if (hashMap.containsKey(keyId)) {
            PrimitiveConstructor existing = (PrimitiveConstructor) hashMap.get(keyId);
            // Any second registration that is not the very same instance reaches oe0.y, even when
            // it is equal. Re-registering the identical object changes nothing.
            if (!existing.equals(primitiveConstructor) || primitiveConstructor != existing) {
                oe0.y(keyId, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
            }
        } else {
            hashMap.put(keyId, primitiveConstructor);
        }
        this.registry.set(new RegistryView(bigTextStyleHelper));
    }
}

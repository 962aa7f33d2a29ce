/*
 * A map of string keys to values whose equality and hashing compare Object[] values by content
 * rather than identity. Both constructors copy the given entries into a fresh HashMap, so later
 * changes to the source map do not reach the bundle, although the value objects themselves are
 * shared. During class initialisation, EMPTY is built from an empty map and handed to dw2.J.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class KeyValueBundle {
    public static final KeyValueBundle EMPTY;

    public final HashMap values;

    static {
        KeyValueBundle empty = new KeyValueBundle(new LinkedHashMap());
        dw2.J(empty);
        EMPTY = empty;
    }

    public KeyValueBundle(KeyValueBundle other) {
        this.values = new HashMap(other.values);
    }

    /**
     * Returns false for a missing key, a null value, or a value that is not a String.
     */
    public final boolean hasStringValue(String key) {
        HashMap hashMap = this.values;
        Object obj = hashMap.get(key);
        return obj != null && String.class.isAssignableFrom(obj.getClass());
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !KeyValueBundle.class.equals(other.getClass())) {
            return false;
        }
        KeyValueBundle data = (KeyValueBundle) other;
        HashMap otherValues = data.values;
        HashMap ownValues = this.values;
        Set keys = ownValues.keySet();
        if (!ul1.h(keys, otherValues.keySet())) {
            return false;
        }
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object value = ownValues.get(key);
            Object otherValue = otherValues.get(key);
            // Two nulls match, and a null against a non-null does not. Two arrays are compared
            // through fp.M, while an array against a non-array falls back to equals.
            boolean equal = (value == null || otherValue == null) ? value == otherValue : value instanceof Object[] ? otherValue instanceof Object[] ? fp.M((Object[]) value, (Object[]) otherValue) : value.equals(otherValue) : value.equals(otherValue);
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            Object value = entry.getValue();
            // An array value hashes as its key hash XOR its deep content hash, matching the
            // content equality above; other entries use the entry hash. Summing the entries keeps
            // the result independent of iteration order.
            hash += value instanceof Object[] ? Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value) : entry.hashCode();
        }
        return hash * 31;
    }

    @Override
    public final String toString() {
        return b12.q(new StringBuilder("Data {"), CollectionsKt.joinToString(this.values.entrySet(), ", ", "", "", -1, "...", new rh0((byte) 2)), "}");
    }

    public KeyValueBundle(LinkedHashMap values) {
        this.values = new HashMap(values);
    }
}

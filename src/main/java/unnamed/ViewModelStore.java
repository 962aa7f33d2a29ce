/*
 * Holds view models by key in insertion order; clear empties the map before clearing each model,
 * and toString shows the class name, hash and keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStore {

    public final LinkedHashMap map = new LinkedHashMap<>();

    public final void clear() {
        LinkedHashMap map = this.map;
        // Values are copied before the map is emptied, so the store is already empty while each
        // model clears and the loop never iterates a map being changed.
        Map snapshot = MapUtils.toMap(map);
        map.clear();
        for (StoredViewModel viewModel : (Collection<StoredViewModel>) snapshot.values()) {
            viewModel.clear();
        }
    }

    @Override
    public final String toString() {
        String name = ClassReferences.of(ViewModelStore.class).getSimpleName();
        if (name == null) {
            name = "ViewModelStore";
        }
        int iHashCode = hashCode();
        ObjectsKt.checkRadix(16);
        // The hash code prints in base 16, e.g. 255 becomes ff.
        String num = Integer.toString(iHashCode, 16);
        num.getClass();
        Set keys = CollectionUtils.toSet(this.map.keySet());
        return name + "@" + num + "(keys=" + keys + ")";
    }
}

/*
 * Callback given the old and new pairs and a selection-changed flag.
 */
package unnamed;

import kotlin.Pair;

public interface PairChangeListener {
    void onPairChanged(Pair oldPair, Pair newPair, boolean selectionChanged);
}

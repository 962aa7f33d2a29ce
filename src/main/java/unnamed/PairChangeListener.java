package unnamed;

public interface PairChangeListener {
    void onPairChanged(Pair oldPair, Pair newPair, boolean selectionChanged);
}

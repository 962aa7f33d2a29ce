/*
 * Chains two modifiers so that a fold runs through the first and passes its result into the
 * second. Equality, hashing and predicate checks all consider both halves.
 */
package unnamed;

public final class SequencedTransform implements UiModifier {
    public final UiModifier first;
    public final UiModifier second;

    public SequencedTransform(UiModifier outer, UiModifier inner) {
        this.first = outer;
        this.second = inner;
    }

    @Override
    public final Object apply(Combiner transform, Object initial) {
        // Order matters: the first modifier's result becomes the second's starting value, so
        // nested chains are folded from outer to inner.
        Object outerResult = this.first.apply(transform, initial);
        Object innerResult = this.second.apply(transform, outerResult);
        return innerResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SequencedTransform) {
            UiModifier ownFirst = this.first;
            SequencedTransform other = (SequencedTransform) obj;
            UiModifier otherFirst = other.first;
            if (ownFirst.equals(otherFirst) && ObjectsKt.equal(this.second, other.second)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both halves so that equal pairs hash alike, while swapping first and second
        // generally changes the value.
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final boolean accepts(UnaryCallback predicate) {
        // Short-circuits, so the second modifier is not asked when the first one rejects.
        return this.first.accepts(predicate) && this.second.accepts(predicate);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        // Folds every element into the builder opened with a bracket, using StringCollector
        // variant 17, then closes it.
        StringBuilder collected = (StringBuilder) this.apply(new StringCollector((byte) 17), builder);
        builder = collected.append("]");
        return builder.toString();
    }
}

/*
 * Value key of six longs that compares and hashes by content, so equal keys find the same entry in
 * hash-based collections. equals checks each field with ColorValues.areEqual, and hashCode folds
 * every field together through HashUtils.mix.
 */
package unnamed;

public final class SixLongKey {

    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final long fourthValue;
    public final long fifthValue;
    public final long sixthValue;

    public SixLongKey(long first, long second, long third, long fourth, long fifth, long sixth) {
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.fourthValue = fourth;
        this.fifthValue = fifth;
        this.sixthValue = sixth;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean zeroMatches = ColorValues.areEqual(0L, 0L);
        if (this != obj) {
            // Any object that is null or of another type is unequal, and the same instance returns
            // true without field checks.
            if (obj == null || !(obj instanceof SixLongKey)) {
                return false;
            }
            SixLongKey sixLongKey = (SixLongKey) obj;
            return ColorValues.areEqual(this.firstValue, sixLongKey.firstValue) && zeroMatches && ColorValues.areEqual(this.secondValue, sixLongKey.secondValue) && ColorValues.areEqual(this.thirdValue, sixLongKey.thirdValue) && ColorValues.areEqual(this.fourthValue, sixLongKey.fourthValue) && ColorValues.areEqual(this.fifthValue, sixLongKey.fifthValue) && ColorValues.areEqual(this.sixthValue, sixLongKey.sixthValue) && zeroMatches;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the first field's hash times 961 (31 squared) and mixes the remaining five
        // in order with multiplier 31, so the same values in a different order generally hash
        // differently.
        return HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(Long.hashCode(this.firstValue) * 961, 31, this.secondValue), 31, this.thirdValue), 31, this.fourthValue), 31, this.fifthValue), 31, this.sixthValue);
    }
}

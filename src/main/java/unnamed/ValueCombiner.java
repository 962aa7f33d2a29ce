/*
 * Two shared k81 combiners chosen by kind. Kind 0 maps an s80's long value, and any other kind
 * merges two d1 values field by field.
 */
package unnamed;

public final class ValueCombiner implements k81 {
    public static final ValueCombiner MEASURE_INSTANCE = new ValueCombiner((byte) 0);
    public static final ValueCombiner MERGE_INSTANCE = new ValueCombiner((byte) 1);
    public final byte kind;

    public ValueCombiner(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object c(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                j33 measureScope = (j33) p0;
                long value = ((s80) p1).a;
                // Returns Boolean.FALSE for a value of 16 and an Integer otherwise, so callers
                // must check which type they received.
                return value == 16L ? (Object) Boolean.FALSE : Integer.valueOf(dw2.I(value));
            }
            default: {
                d1 cell = (d1) p0;
                d1 fallback = (d1) p1;
                // Each of a and b comes from cell when cell and that field are non-null, and
                // otherwise from fallback. fallback may be null only when cell supplies both
                // fields.
                String str = cell == null ? null : cell.a;
                if (str == null) {
                    str = fallback.a;
                }
                s81 f = cell == null ? null : cell.b;
                return new d1(str, f == null ? fallback.b : f);
            }
        }
    }
}

/*
 * Power mapping whose inputs below zero are clamped to 0. Mode 0 takes the exponent-th root and
 * any other mode raises to the exponent, so the two modes undo each other for non-negative inputs.
 * With exponent 2, mode 0 maps 9 to 3 and mode 1 maps 3 to 9.
 */
package unnamed;

public final class PowerCurve implements Curve {
    public final double exponent;
    public final byte mode;

    public PowerCurve(double exponent, byte mode) {
        this.mode = mode;
        this.exponent = exponent;
    }

    @Override
    public final double map(double d) {
        switch (this.mode) {
            case 0:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, 1.0d / this.exponent);
            default:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, this.exponent);
        }
    }
}

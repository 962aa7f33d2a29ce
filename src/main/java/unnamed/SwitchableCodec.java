/*
 * Codec whose behavior is fixed by a mode byte given at construction: mode 1 wraps a BinaryCodec
 * and any other mode a TextCodec. Mode 0 accepts every delegate, reports itself final and encodes
 * by passing the input data through. Other modes defer to the base class for accepts and isFinal,
 * and their encode returns null; write discards its input.
 */
package unnamed;

public final class SwitchableCodec extends BaseCodec {
    public final byte mode;
    public final CodecDelegate delegate;

    public SwitchableCodec(byte mode) {
        this.mode = mode;
        if (mode == 1) {
            delegate = new BinaryCodec();
        } else {
            delegate = new TextCodec((byte) 1);
        }
    }

    private void consume(CharSequence charSequence) {
    }

    @Override
    public final void write(CharSequence charSequence) {
    }

    @Override
    public final boolean accepts(CodecDelegate codecDelegate) {
        return switch (mode) {
            case 0 -> true;
            default -> super.accepts(codecDelegate);
        };
    }

    @Override
    public final CodecDelegate getDelegate() {
        return switch (mode) {
            case 0 -> (TextCodec) delegate;
            default -> (BinaryCodec) delegate;
        };
    }

    @Override
    public final boolean isFinal() {
        return switch (mode) {
            case 0 -> true;
            default -> super.isFinal();
        };
    }

    @Override
    public final EncodeResult encode(EncodeInput encodeInput) {
        return switch (mode) {
            case 0 -> EncodeResult.of(encodeInput.data);
            default -> null;
        };
    }
}

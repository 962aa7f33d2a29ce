/*
 * Captures the arguments of one of two composable calls and replays them when c is invoked with a
 * composer. Each constructor fixes kind at 0 or 1 and stores its differently typed arguments in
 * the same Object fields. c switches on kind, casts those fields back, and calls to0.b for kind 0
 * or tl1.j for kind 1. The second argument of c is never read, and c always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeFunctionInvoker implements k81 {
    /**
     * Only the constructors set this. 0 selects the to0.b call in c, while 1 falls to the default
     * branch, as any other value would.
     */
    public final byte kind;
    /**
     * These Object fields hold different types per kind; for example, state is a g81 for kind 0
     * and a kc3 for kind 1. c therefore casts them according to kind, and a mismatched type would
     * throw ClassCastException there.
     */
    public final Object state;
    public final Object colors;
    public final Object typography;
    public final Object elevation;
    public final Object insets;
    public final boolean enabled;
    public final kb0 modifiers;
    public final int flags;
    /**
     * Narrowed from the int constructor argument, so only its low 16 bits survive; for example,
     * 0x10003 is stored as 3.
     */
    public final short mask;

    public final Object content;

    public final r82 shape;
    public ComposeFunctionInvoker(nx3 content, g81 state, r82 shape, hx0 colors, my0 typography, k81 elevation, wp1 insets, boolean enabled, kb0 modifiers, int flags, int mask) {
        this.kind = 0;
        this.content = content;
        this.state = state;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.elevation = elevation;
        this.insets = insets;
        this.enabled = enabled;
        this.modifiers = modifiers;
        this.flags = flags;
        this.mask = (short) mask;
    }

    public ComposeFunctionInvoker(
            v71 content,
            r82 shape,
            boolean enabled,
            kc3 state,
            nz colors,
            sz typography,
            qw elevation,
            pm2 insets,
            kb0 modifiers,
            int flags,
            int mask) {

        this.kind = 1;
        this.content = content;
        this.shape = shape;
        this.enabled = enabled;
        this.state = state;
        this.colors = colors;
        this.typography = typography;
        this.elevation = elevation;
        this.insets = insets;
        this.modifiers = modifiers;
        this.flags = flags;
        this.mask = (short)mask;
    }

    @Override 
    public final Object c(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                f91 composer2 = (f91) composer;
                nx3 content = (nx3) this.content;
                g81 function = (g81) this.state;
                hx0 colors = (hx0) this.colors;
                my0 typography = (my0) this.typography;
                k81 elevation = (k81) this.elevation;
                wp1 insets = (wp1) this.insets;
                int i = this.flags;
                // The lowest bit of flags is forced on before the value passes through ri1.D,
                // while mask is passed unchanged.
                to0.b(content, function, this.shape, colors, typography, elevation, insets, this.enabled, this.modifiers, composer2, ri1.D(i | 1), this.mask);
                return Unit.INSTANCE;
            }
            default: {
                f91 composer3 = (f91) composer;
                v71 content = (v71) this.content;
                kc3 interactionSource = (kc3) this.state;
                nz colors = (nz) this.colors;
                sz typography = (sz) this.typography;
                qw elevation = (qw) this.elevation;
                pm2 insets = (pm2) this.insets;
                int i = this.flags;
                // The kind-1 target takes shape and enabled before the interaction source, which
                // differs from the argument order of the kind-0 call.
                tl1.j(content, this.shape, this.enabled, interactionSource, colors, typography, elevation, insets, this.modifiers, composer3, ri1.D(i | 1), this.mask);
                return Unit.INSTANCE;
            }
        }
    }
}

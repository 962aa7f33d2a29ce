/*
 * Packs four different callbacks into one k81 type. Each constructor stores its arguments in the
 * shared fields and fixes kind at a value from 0 to 3. c(p0, p1) switches on kind and casts the
 * fields back to the types that constructor took. Every branch treats p0 as an f91 and p1 as an
 * Integer, and does its work only when O(p1 & 1, (p1 & 3) != 2) returns true; otherwise it calls
 * R(). Each branch returns Unit.INSTANCE.
 */
package unnamed;

import ai.synelor.app.data.locale.LocaleManager;
import kotlin.Unit;

public final class ComposeLambda implements k81 {
    /**
     * Only the constructors set this. c relies on it to know which casts of the Object fields are
     * valid, so fields stored by one constructor must never be read with another kind's casts.
     */
    public final byte kind;
    public final yb2 source;
    public final Object state;
    public final Object content;
    public final Object options;
    public final Object target;
    /**
     * Because this field is typed di3, every yb2 or mx3 a constructor assigns here must also be a
     * di3. It holds a yb2 in kinds 0 to 2 and an mx3 in kind 3.
     */
    public final di3 extra;

    public ComposeLambda(pb3 target, yb2 source, v71 content, yb2 extra, yb2 options, LocaleManager state) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.content = content;
        this.extra = extra;
        this.options = options;
        this.state = state;
    }

    public ComposeLambda(pb3 target, b60 content, yb2 source, yb2 extra, yb2 options, LocaleManager state) {
        this.kind = 1;
        this.target = target;
        this.content = content;
        this.source = source;
        this.extra = extra;
        this.options = options;
        this.state = state;
    }

    public ComposeLambda(LocaleManager state, yb2 source, pb3 target, v71 content, v71 options, yb2 extra) {
        this.kind = 2;
        this.state = state;
        this.source = source;
        this.target = target;
        this.content = content;
        this.options = options;
        this.extra = extra;
    }

    /**
     * This is the only constructor that puts an mx3 in target and extra and a di3 in options. c
     * handles it in the default branch.
     */
    public ComposeLambda(yb2 source, mx3 target, mx3 extra, di3 options, kb0 content, iw3 state) {
        this.kind = 3;
        this.source = source;
        this.target = target;
        this.extra = extra;
        this.options = options;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object c(Object p0, Object p1) {
        byte kind = this.kind;
        // This sentinel is compared by identity with what L() returns. When they match, the branch
        // builds a fresh value and hands it to g0.
        v04 empty = tc0.a;
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                pb3 screen = (pb3) this.target;
                v71 action = (v71) this.content;
                yb2 extraState = (yb2) this.extra;
                yb2 optionsState = (yb2) this.options;
                LocaleManager localeManager = (LocaleManager) this.state;
                f91 composer = (f91) p0;
                int intValue = (Integer) p1;
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    boolean screenChanged = composer.h(screen);
                    yb2 editText = this.source;
                    // Using | rather than || makes h and both f calls run every time, even after
                    // one has already returned true. The be below is rebuilt when any of them is
                    // true.
                    boolean inputsChanged = screenChanged | composer.f(editText) | composer.f(action);
                    Object remembered = composer.L();
                    if (inputsChanged || remembered == empty) {
                        // The be takes extra, target, content, source and options, in that order.
                        // When no check fires and L() does not return the sentinel, the object
                        // from L() is used as is.
                        be onClick = new be(extraState, screen, action, editText, optionsState);
                        composer.g0(onClick);
                        remembered = onClick;
                    }
                    tl1.z((v71) remembered, null, false, null, null, null, tl1.W(1433163937, new r2(localeManager, (byte) 5), composer), composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 1: {
                pb3 screen = (pb3) this.target;
                b60 viewModel = (b60) this.content;
                yb2 extraState = (yb2) this.extra;
                yb2 optionsState = (yb2) this.options;
                LocaleManager localeManager = (LocaleManager) this.state;
                f91 composer = (f91) p0;
                int intValue = (Integer) p1;
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Only target and content are checked here. A new source, extra or options
                    // alone does not rebuild the be below.
                    boolean changed = composer.h(screen) | composer.h(viewModel);
                    Object remembered = composer.L();
                    if (changed || remembered == empty) {
                        // Here source comes first and the call ends with tag 2. In kind 0, extra
                        // comes first and there is no tag.
                        be onClick = new be(this.source, screen, viewModel, extraState, optionsState, (byte) 2);
                        composer.g0(onClick);
                        remembered = onClick;
                    }
                    tl1.z((v71) remembered, null, false, null, null, null, tl1.W(-1351781534, new r2(localeManager, (byte) 3), composer), composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 2: {
                LocaleManager localeManager = (LocaleManager) this.state;
                pb3 screen = (pb3) this.target;
                v71 contentAction = (v71) this.content;
                v71 optionsAction = (v71) this.options;
                yb2 mutableBooleanState = (yb2) this.extra;
                f91 composer = (f91) p0;
                int intValue = (Integer) p1;
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    pm2 defaults = mw3.a;
                    ku0 theme = p52.a;
                    // The Theme from j(p52.a) is read four times. Its n and o values become the
                    // first and third arguments of mw3.a, and its s value fills both the second
                    // and the fourth.
                    long j = ((Theme) composer.j(theme)).a.n;
                    long j2 = ((Theme) composer.j(theme)).a.o;
                    lw3 colors = mw3.a(j, ((Theme) composer.j(theme)).a.s, j2, ((Theme) composer.j(theme)).a.s, composer, 34);
                    yb2 editText = this.source;
                    // Three tl1.W wrappers (qp, s2 and p9) go to pl.b together with the colors
                    // from mw3.a. Only p9 receives options and extra.
                    pl.b(tl1.W(1559348809, new qp(localeManager, editText, (byte) 14), composer), null, tl1.W(1290183431, new s2(screen, contentAction, editText, localeManager, (byte) 7), composer), tl1.W(2022270142, new p9(screen, editText, optionsAction, localeManager, mutableBooleanState), composer), 0.0f, null, colors, null, composer, 3462, 434);
                } else {
                    composer.R();
                }
                return unit;
            }
            default: {
                mx3 first = (mx3) this.target;
                mx3 second = (mx3) this.extra;
                di3 groupKey = (di3) this.options;
                kb0 body = (kb0) this.content;
                iw3 bodyArgument = (iw3) this.state;
                f91 composer = (f91) p0;
                int intValue = (Integer) p1;
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.L();
                    // Only the sentinel is checked, with no change test. The w64 over source is
                    // therefore made once, and a later change to source does not replace it.
                    if (remembered == empty) {
                        remembered = new w64(this.source, (byte) 1);
                        composer.g0(remembered);
                    }
                    g81 function1 = (g81) remembered;
                    o82 baseModifier = o82.g;
                    r82 outerModifier = hv2.E(baseModifier, function1);
                    av alignment = ma.h;
                    x52 measurePolicy = rx.c(alignment, false);
                    // Each of the two blocks reads Long.hashCode(U), l() and to0.J before calling
                    // a0(). It then sets values through vf1.B with ma.O, ma.N, ma.P and ma.M, in
                    // that order. The inner block passes its hash through uk2.q instead.
                    int outerKeyHash = Long.hashCode(composer.U);
                    op2 localMap = composer.l();
                    r82 materialized = to0.J(composer, outerModifier);
                    mc0.d.getClass();
                    composer.a0();
                    boolean inserting = composer.T;
                    e01 factory = vs1.Y;
                    // T chooses the path: k(vs1.Y) runs when T is true, otherwise j0() runs.
                    // Exactly one of the two runs per block.
                    if (inserting) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    mb0 setMeasurePolicy = ma.O;
                    vf1.B(setMeasurePolicy, composer, measurePolicy);
                    mb0 setLocalMap = ma.N;
                    vf1.B(setLocalMap, composer, localMap);
                    Integer numValueOf = Integer.valueOf(outerKeyHash);
                    mb0 setHashCode = ma.P;
                    vf1.B(setHashCode, composer, numValueOf);
                    vf1.v(composer);
                    mb0 setModifier = ma.M;
                    vf1.B(setModifier, composer, materialized);
                    // The int from options' getValue() keys the V call. A value that is not a
                    // Number throws ClassCastException.
                    composer.V(-1350495383, ((Number) groupKey.getValue()).intValue());
                    boolean changed = composer.f(first) | composer.f(second);
                    Object remembered2 = composer.L();
                    // The et3 is rebuilt when f reports a change in either target or extra.
                    // Because of |, both checks always run.
                    if (changed || remembered2 == empty) {
                        remembered2 = new et3(first, second, (byte) 3);
                        composer.g0(remembered2);
                    }
                    r82 innerModifier = ld.z(baseModifier, (g81) remembered2);
                    x52 measurePolicy2 = rx.c(alignment, false);
                    int innerKeyHash = Long.hashCode(composer.U);
                    op2 localMap2 = composer.l();
                    r82 materialized2 = to0.J(composer, innerModifier);
                    composer.a0();
                    if (composer.T) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    vf1.B(setMeasurePolicy, composer, measurePolicy2);
                    vf1.B(setLocalMap, composer, localMap2);
                    uk2.q(innerKeyHash, composer, setHashCode, composer);
                    vf1.B(setModifier, composer, materialized2);
                    body.b(bodyArgument, composer, 6);
                    // Three p calls follow, matching in number the a0, V and a0 calls above, and
                    // they come in the reverse order of those calls.
                    composer.p(true);
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }
}

package unnamed;

import ai.synelor.app.data.locale.LocaleManager;
import kotlin.Unit;

/**
 * Two-argument composable callable whose body is chosen by kind. Each constructor fixes the kind,
 * and the fields hold different types per kind.
 */
public final class ComposeLambda implements k81 {
    public final byte kind;
    public final yb2 source;
    public final Object state;
    public final Object content;
    public final Object options;
    public final Object target;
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
                // p1 is a change bit mask. The body runs only when the test passes; otherwise R()
                // skips this group.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    boolean screenChanged = composer.h(screen);
                    yb2 editText = this.source;
                    // The cached click handler is rebuilt only when screen, the text state or the
                    // action changes, or when nothing is cached yet. A change to extraState or
                    // optionsState alone keeps the old handler.
                    boolean z = screenChanged | composer.f(editText) | composer.f(action);
                    Object remembered = composer.L();
                    if (z || remembered == empty) {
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
                pb3 screen2 = (pb3) this.target;
                b60 viewModel = (b60) this.content;
                yb2 extraState2 = (yb2) this.extra;
                yb2 optionsState2 = (yb2) this.options;
                LocaleManager localeManager2 = (LocaleManager) this.state;
                f91 composer2 = (f91) p0;
                int intValue2 = (Integer) p1;
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Only screen and viewModel key the cached handler. A new source, extra or
                    // options value alone does not rebuild it.
                    boolean changed = composer2.h(screen2) | composer2.h(viewModel);
                    Object remembered2 = composer2.L();
                    if (changed || remembered2 == empty) {
                        be onClick2 = new be(this.source, screen2, viewModel, extraState2, optionsState2, (byte) 2);
                        composer2.g0(onClick2);
                        remembered2 = onClick2;
                    }
                    tl1.z((v71) remembered2, null, false, null, null, null, tl1.W(-1351781534, new r2(localeManager2, (byte) 3), composer2), composer2, 805306368, 510);
                } else {
                    composer2.R();
                }
                return unit;
            }
            case 2: {
                LocaleManager localeManager3 = (LocaleManager) this.state;
                pb3 screen3 = (pb3) this.target;
                v71 contentAction = (v71) this.content;
                v71 optionsAction = (v71) this.options;
                yb2 mutableBooleanState = (yb2) this.extra;
                f91 composer3 = (f91) p0;
                int intValue3 = (Integer) p1;
                if (composer3.O(intValue3 & 1, (intValue3 & 3) != 2)) {
                    pm2 defaults = mw3.a;
                    ku0 theme = p52.a;
                    long j = ((Theme) composer3.j(theme)).a.n;
                    long j2 = ((Theme) composer3.j(theme)).a.o;
                    lw3 colors = mw3.a(j, ((Theme) composer3.j(theme)).a.s, j2, ((Theme) composer3.j(theme)).a.s, composer3, 34);
                    yb2 editText = this.source;
                    pl.b(tl1.W(1559348809, new qp(localeManager3, editText, (byte) 14), composer3), null, tl1.W(1290183431, new s2(screen3, contentAction, editText, localeManager3, (byte) 7), composer3), tl1.W(2022270142, new p9(screen3, editText, optionsAction, localeManager3, mutableBooleanState), composer3), 0.0f, null, colors, null, composer3, 3462, 434);
                } else {
                    composer3.R();
                }
                return unit;
            }
            default: {
                mx3 first = (mx3) this.target;
                mx3 second = (mx3) this.extra;
                di3 groupKey = (di3) this.options;
                kb0 body = (kb0) this.content;
                iw3 bodyArgument = (iw3) this.state;
                f91 composer4 = (f91) p0;
                int intValue4 = (Integer) p1;
                if (composer4.O(intValue4 & 1, (intValue4 & 3) != 2)) {
                    Object remembered = composer4.L();
                    // Created once per slot with no keys, so a different source on a later call is
                    // not picked up.
                    if (remembered == empty) {
                        remembered = new w64(this.source, (byte) 1);
                        composer4.g0(remembered);
                    }
                    g81 function1 = (g81) remembered;
                    o82 baseModifier = o82.g;
                    r82 outerModifier = hv2.E(baseModifier, function1);
                    av alignment = ma.h;
                    x52 measurePolicy = rx.c(alignment, false);
                    int iHashCode = Long.hashCode(composer4.U);
                    op2 localMap = composer4.l();
                    r82 materialized = to0.J(composer4, outerModifier);
                    mc0.d.getClass();
                    // Starts the outer layout node: a new node is created through the factory when
                    // inserting, otherwise the existing one is reused. The same sequence repeats
                    // for the inner node below.
                    composer4.a0();
                    boolean inserting = composer4.T;
                    e01 factory = vs1.Y;
                    if (inserting) {
                        composer4.k(factory);
                    } else {
                        composer4.j0();
                    }
                    mb0 setMeasurePolicy = ma.O;
                    vf1.B(setMeasurePolicy, composer4, measurePolicy);
                    mb0 setLocalMap = ma.N;
                    vf1.B(setLocalMap, composer4, localMap);
                    Integer numValueOf = Integer.valueOf(iHashCode);
                    mb0 setHashCode = ma.P;
                    vf1.B(setHashCode, composer4, numValueOf);
                    vf1.v(composer4);
                    mb0 setModifier = ma.M;
                    vf1.B(setModifier, composer4, materialized);
                    // Opens a group keyed by the current int value of groupKey. The p(false) below
                    // closes it.
                    composer4.V(-1350495383, ((Number) groupKey.getValue()).intValue());
                    boolean changed = composer4.f(first) | composer4.f(second);
                    Object remembered2 = composer4.L();
                    // The inner modifier's block is rebuilt when first or second changes.
                    if (changed || remembered2 == empty) {
                        remembered2 = new et3(first, second, (byte) 3);
                        composer4.g0(remembered2);
                    }
                    r82 innerModifier = ld.z(baseModifier, (g81) remembered2);
                    x52 measurePolicy2 = rx.c(alignment, false);
                    int iHashCode2 = Long.hashCode(composer4.U);
                    op2 localMap2 = composer4.l();
                    r82 materialized2 = to0.J(composer4, innerModifier);
                    composer4.a0();
                    if (composer4.T) {
                        composer4.k(factory);
                    } else {
                        composer4.j0();
                    }
                    vf1.B(setMeasurePolicy, composer4, measurePolicy2);
                    vf1.B(setLocalMap, composer4, localMap2);
                    uk2.q(iHashCode2, composer4, setHashCode, composer4);
                    vf1.B(setModifier, composer4, materialized2);
                    body.b(bodyArgument, composer4, 6);
                    // Closes in reverse order: inner node, keyed group, then outer node. Each p
                    // call must pair with its opener.
                    composer4.p(true);
                    composer4.p(false);
                    composer4.p(true);
                } else {
                    composer4.R();
                }
                return unit;
            }
        }
    }
}

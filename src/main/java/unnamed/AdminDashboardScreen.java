/*
 * Builds the admin screen through the composer passed to b, with the layout chosen by kind. For
 * kind 0 it reads the health state on each draw and picks one of four outcomes: a progress
 * indicator, an error column with a retry button, the full dashboard of titled sections with two
 * tool buttons, or nothing. Kind 1 instead passes a padded modifier and an AdminListContent built
 * from the same three inputs to rh1.b. Click handlers are AdminViewModelAction objects kept
 * through the composer's L and g0 calls. Button labels are built once and cached in static fields
 * of ul1.
 */
package unnamed;

import ai.synelor.app.data.model.SecurityReportResponse;
import ai.synelor.app.data.model.SystemHealthResponse;
import kotlin.Unit;

/**
 * Draws the admin screen from health and security state. kind is fixed by which constructor ran: 0
 * gives the full dashboard and 1 gives a padded list whose content AdminListContent supplies. The
 * field viewModel holds the view model used by every button.
 */
public final class AdminDashboardScreen implements l81 {
    public final byte kind;
    /**
     * Holder read through getValue as a SystemHealthState on every draw. Its a, b, c and e fields
     * decide which branch of case 0 runs and supply the online-users count.
     */
    public final yb2 healthState;
    public final AdminViewModel viewModel;
    /**
     * Holder read as a SecurityReportState; only its a field is read here, and it goes to the
     * Security card together with the holder itself. Kind 1 forwards the holder to
     * AdminListContent.
     */
    public final yb2 securityState;

    /**
     * The parameter order (health, view model, security) is what selects kind 0. The other
     * constructor takes the view model first and selects kind 1, so the argument order at a call
     * site decides the layout.
     */
    public AdminDashboardScreen(yb2 healthState, AdminViewModel viewModel, yb2 securityState) {
        this.kind = 0;
        this.healthState = healthState;
        this.viewModel = viewModel;
        this.securityState = securityState;
    }

    @Override
    public final Object b(Object scopeArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        v04 empty = tc0.a;
        di3 securityState = this.securityState;
        di3 healthState = this.healthState;
        AdminViewModel viewModel = this.viewModel;
        // Always false, so the condition built from it in the default branch reduces to the same
        // test case 0 uses.
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    mb0 setModifier = ma.M;
                    mb0 setCompositeKeyHash = ma.P;
                    mb0 setLocals = ma.N;
                    mb0 setMeasurePolicy = ma.O;
                    nm2 padding = (nm2) scopeArg;
                    f91 composer = (f91) composerArg;
                    int changed = (Integer) changedArg;
                    av alignment = ma.l;
                    // Throws NullPointerException before anything is drawn if padding is null.
                    padding.getClass();
                    // When the bits in mask 6 are both clear, one of them is set from
                    // composer.f(padding): 4 if it returns true, otherwise 2. Example: changed 0
                    // with f returning false becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(padding) ? 4 : 2;
                    }
                    // The second argument is false only when the masked value equals 18, for
                    // example for changed 18 or 22. Changed 2 gives 2 & 0x13 = 2, so it passes
                    // true. When O returns false, the else branch calls R and draws nothing.
                    if (composer.O(changed & 1, (changed & 0x13) != 18)) {
                        boolean loading = ((SystemHealthState) healthState.getValue()).b;
                        e01 nodeFactory = vs1.Y;
                        // Loading only counts while no health data exists. With data in a and b
                        // true, both this test and the error test fail, so the dashboard keeps
                        // showing the existing data.
                        if (loading && ((SystemHealthState) healthState.getValue()).a == null) {
                            // Loading indicator while no health data is available yet
                            composer.X(1261276177);
                            r82 modifier = d04.B(yd3.c, padding);
                            x52 measurePolicy = rx.c(alignment, false);
                            // The key hash, locals and materialized modifier are computed before
                            // a0 and the T check, then passed to vf1.B and uk2.q with the setter
                            // references. Each node block in this method repeats this same
                            // sequence.
                            int keyHash = Long.hashCode(composer.U);
                            op2 locals = composer.l();
                            r82 materialized = to0.J(composer, modifier);
                            mc0.d.getClass();
                            composer.a0();
                            // T chooses between calling k with nodeFactory and calling j0; both
                            // paths are followed by the same setter calls.
                            if (composer.T) {
                                composer.k(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            vf1.B(setMeasurePolicy, composer, measurePolicy);
                            vf1.B(setLocals, composer, locals);
                            uk2.q(keyHash, composer, setCompositeKeyHash, composer);
                            vf1.B(setModifier, composer, materialized);
                            zu2.a(null, 0L, 0.0F, 0, 0.0F, composer, 0, 63);
                            // There is one p(true) per node block and one p(false) per X call. The
                            // error and dashboard branches keep the same counts, so adding or
                            // removing a node needs a matching call.
                            composer.p(true);
                            composer.p(false);
                        } else {
                            String error = ((SystemHealthState) healthState.getValue()).c;
                            o82 baseModifier = o82.g;
                            po arrangement = to.c;
                            // The error view appears only when an error string exists and there is
                            // still no data. An error reported while old data is present falls
                            // through to the dashboard instead.
                            if (error != null && ((SystemHealthState) healthState.getValue()).a == null) {
                                // Error message with a retry button
                                composer.X(1261634165);
                                r82 modifier = d04.B(yd3.c, padding);
                                x52 measurePolicy = rx.c(alignment, false);
                                int keyHash = Long.hashCode(composer.U);
                                op2 locals = composer.l();
                                r82 materialized = to0.J(composer, modifier);
                                mc0.d.getClass();
                                composer.a0();
                                if (composer.T) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.j0();
                                }
                                vf1.B(setMeasurePolicy, composer, measurePolicy);
                                vf1.B(setLocals, composer, locals);
                                uk2.q(keyHash, composer, setCompositeKeyHash, composer);
                                vf1.B(setModifier, composer, materialized);
                                // A second node block, the column, is opened inside the first. Its
                                // content is the error text, a 16 spacer and the retry button.
                                f90 columnPolicy = d90.a(arrangement, ma.u, composer, 48);
                                int columnKeyHash = Long.hashCode(composer.U);
                                op2 columnLocals = composer.l();
                                r82 columnModifier = to0.J(composer, baseModifier);
                                composer.a0();
                                if (composer.T) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.j0();
                                }
                                vf1.B(setMeasurePolicy, composer, columnPolicy);
                                vf1.B(setLocals, composer, columnLocals);
                                uk2.q(columnKeyHash, composer, setCompositeKeyHash, composer);
                                vf1.B(setModifier, composer, columnModifier);
                                // The error string is read again here; if it is null at this
                                // point, "Unknown error" is shown instead.
                                String errorText = ((SystemHealthState) healthState.getValue()).c;
                                xs3.b(errorText == null ? "Unknown error" : errorText, null, ((m52) composer.j(p52.a)).a.w, null, 0L, null,
                                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                                bg1.g(composer, yd3.d(baseModifier, 16.0F));
                                boolean viewModelChanged = composer.h(viewModel);
                                Object remembered = composer.L();
                                // A new AdminViewModelAction with kind 3 is built only when
                                // composer.h(viewModel) returns true or L returns the sentinel
                                // tc0.a. Otherwise the object from L is reused as the click
                                // handler.
                                if (viewModelChanged || remembered == empty) {
                                    remembered = new AdminViewModelAction(viewModel, (byte) 3);
                                    composer.g0(remembered);
                                }
                                v71 onClick = (v71) remembered;
                                kb0 retryLabel = ul1.y;
                                // The retry label is built once and written to the static field
                                // ul1.y, so later draws read the same kb0 instead of building
                                // another.
                                if (retryLabel == null) {
                                    ButtonLabelContent content = new ButtonLabelContent((byte) 5);
                                    retryLabel = ul1.y = new kb0(1956298812, false, content);
                                }
                                tl1.j(onClick, null, false, null, null, null, null, null, retryLabel, composer, 805306368, 510);
                                // Two p(true) calls match the two node blocks above, then p(false)
                                // matches the X call that opened this branch.
                                composer.p(true);
                                composer.p(true);
                                composer.p(false);
                            } else {
                                // This outer group is closed by the p(false) after both inner
                                // branches. Its inner else is reached only when no data has
                                // arrived and neither loading nor an error is set.
                                composer.X(1262723133);
                                SystemHealthResponse health = ((SystemHealthState) healthState.getValue()).a;
                                if (health != null) {
                                    // Dashboard sections and admin tools
                                    composer.X(1262792015);
                                    // The padded modifier is passed through ld.K with
                                    // ld.F(composer), then given 24 and 0 through d04.E before the
                                    // column is laid out.
                                    r82 modifier = d04.E(ld.K(d04.B(yd3.c, padding), ld.F(composer)), 24.0F, 0.0F, 2);
                                    f90 columnPolicy = d90.a(arrangement, ma.t, composer, 0);
                                    int keyHash = Long.hashCode(composer.U);
                                    op2 locals = composer.l();
                                    r82 materialized = to0.J(composer, modifier);
                                    mc0.d.getClass();
                                    composer.a0();
                                    if (composer.T) {
                                        composer.k(nodeFactory);
                                    } else {
                                        composer.j0();
                                    }
                                    vf1.B(setMeasurePolicy, composer, columnPolicy);
                                    vf1.B(setLocals, composer, locals);
                                    uk2.q(keyHash, composer, setCompositeKeyHash, composer);
                                    vf1.B(setModifier, composer, materialized);
                                    bg1.g(composer, yd3.d(baseModifier, 16.0F));
                                    // Any count above zero, for example 3, picks the fixed color
                                    // constant. A count of 0 or below uses the theme color a.A.
                                    int onlineUsers = ((SystemHealthState) healthState.getValue()).e;
                                    long color;
                                    if (onlineUsers > 0) {
                                        // Each color branch opens its own X group. The first
                                        // closes it with p(false) before the constant is assigned;
                                        // the second reads the theme through j before closing.
                                        composer.X(-267746744);
                                        composer.p(false);
                                        color = -67350030708637696L;
                                    } else {
                                        composer.X(-267745186);
                                        color = ((m52) composer.j(p52.a)).a.A;
                                        composer.p(false);
                                    }
                                    // Sections are drawn in a fixed order separated by 16 spacers:
                                    // online users, security, then three SystemHealthContent cards
                                    // of kinds 0, 1 and 2 for build, status and resources, then
                                    // recent errors built with the view model.
                                    tl1.r("Online users", tl1.W(-115597205, new OnlineUsersContent(onlineUsers, color), composer), composer, 54);
                                    bg1.g(composer, yd3.d(baseModifier, 16.0F));
                                    SecurityReportResponse securityReport = ((SecurityReportState) securityState.getValue()).a;
                                    tl1.r("Security", tl1.W(780780308, new AdminCardContent(securityReport, securityState, (byte) 1), composer), composer, 54);
                                    bg1.g(composer, yd3.d(baseModifier, 16.0F));
                                    tl1.r("Build information", tl1.W(1951988979, new SystemHealthContent(health, (byte) 0), composer), composer, 54);
                                    bg1.g(composer, yd3.d(baseModifier, 16.0F));
                                    tl1.r("System status", tl1.W(-1171769646, new SystemHealthContent(health, (byte) 1), composer), composer, 54);
                                    bg1.g(composer, yd3.d(baseModifier, 16.0F));
                                    tl1.r("Resources", tl1.W(-560975, new SystemHealthContent(health, (byte) 2), composer), composer, 54);
                                    bg1.g(composer, yd3.d(baseModifier, 16.0F));
                                    tl1.r("Recent errors (24h)", tl1.W(1170647696, new AdminCardContent(health, viewModel, (byte) 0), composer), composer, 54);
                                    // Spacing around the tools heading is 24 before it, 12 after
                                    // it, 8 between the two buttons and 32 at the end of the
                                    // column.
                                    bg1.g(composer, yd3.d(baseModifier, 24.0F));
                                    ku0 themeLocal = p52.a;
                                    ut3 labelStyle = ((m52) composer.j(themeLocal)).b.o;
                                    r51 weight = r51.n;
                                    xs3.b("ADMIN TOOLS", null, ((m52) composer.j(themeLocal)).a.s, null, 0L, null, weight, null, 0L, null,
                                            null, 0L, 0, false, 0, 0, labelStyle, composer, 1572870, 0, 131002);
                                    bg1.g(composer, yd3.d(baseModifier, 12.0F));
                                    // Each tool button keeps its own handler, AdminViewModelAction
                                    // kind 0 here and kind 1 below. Each is rebuilt under the same
                                    // rule as the retry handler.
                                    boolean viewModelChanged = composer.h(viewModel);
                                    Object remembered = composer.L();
                                    if (viewModelChanged || remembered == empty) {
                                        remembered = new AdminViewModelAction(viewModel, (byte) 0);
                                        composer.g0(remembered);
                                    }
                                    v71 onClick = (v71) remembered;
                                    r82 fillWidth = yd3.c(baseModifier, 1.0F);
                                    // The labels for the two tool buttons are cached in ul1.A and
                                    // ul1.B, with ButtonLabelContent kinds 4 and 6. Each is built
                                    // only on the first draw that finds its field null.
                                    kb0 label = ul1.A;
                                    if (label == null) {
                                        ButtonLabelContent content = new ButtonLabelContent((byte) 4);
                                        label = ul1.A = new kb0(270742629, false, content);
                                    }
                                    tl1.w(onClick, fillWidth, false, null, null, null, null, label, composer, 805306416, 508);
                                    bg1.g(composer, yd3.d(baseModifier, 8.0F));
                                    boolean viewModelChanged2 = composer.h(viewModel);
                                    Object remembered2 = composer.L();
                                    if (viewModelChanged2 || remembered2 == empty) {
                                        remembered2 = new AdminViewModelAction(viewModel, (byte) 1);
                                        composer.g0(remembered2);
                                    }
                                    v71 onClick2 = (v71) remembered2;
                                    r82 fillWidth2 = yd3.c(baseModifier, 1.0F);
                                    kb0 label2 = ul1.B;
                                    if (label2 == null) {
                                        ButtonLabelContent content = new ButtonLabelContent((byte) 6);
                                        label2 = ul1.B = new kb0(-1608793970, false, content);
                                    }
                                    tl1.w(onClick2, fillWidth2, false, null, null, null, null, label2, composer, 805306416, 508);
                                    bg1.g(composer, yd3.d(baseModifier, 32.0F));
                                    composer.p(true);
                                    composer.p(false);
                                } else {
                                    // With no data, no loading and no error, this group is opened
                                    // and closed empty, so nothing is shown.
                                    composer.X(1275284054);
                                    composer.p(false);
                                }
                                composer.p(false);
                            }
                        }
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            // Runs for kind 1; the constructors only ever set kind to 0 or 1.
            default:
                {
                    nm2 padding = (nm2) scopeArg;
                    f91 composer = (f91) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.f(padding) ? 4 : 2;
                    }
                    // Same skip test as case 0: because fallback is false, the second argument is
                    // false only for a masked value of 18.
                    if (composer.O(changed & 1, (changed & 0x13) != 18 ? true : fallback)) {
                        r82 modifier = d04.E(d04.B(yd3.c, padding), 24.0F, 0.0F, 2);
                        // The non-short-circuit OR makes both composer.h and composer.f run on
                        // every draw. The list content is rebuilt when either returns true or when
                        // L returns the sentinel.
                        boolean inputsChanged = composer.h(viewModel) | composer.f(healthState);
                        Object remembered = composer.L();
                        if (inputsChanged || remembered == empty) {
                            remembered = new AdminListContent(viewModel, securityState, healthState, (byte) 1);
                            composer.g0(remembered);
                        }
                        // The remembered AdminListContent becomes the g81 content argument of
                        // rh1.b, next to the padded modifier that has 24 and 0 applied.
                        rh1.b(modifier, null, null, null, null, null, false, null, null, (g81) remembered, composer, 0, 1022);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
        }
    }

    public AdminDashboardScreen(AdminViewModel viewModel, yb2 healthState, yb2 securityState) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.healthState = healthState;
        this.securityState = securityState;
    }
}

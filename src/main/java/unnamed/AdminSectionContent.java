/*
 * Draws one of the admin tabs' small sections, chosen by kind: the invitations header with its
 * count (0), the four sort options (1), the sort row with spacing around it (2), a progress row
 * with its status text (3), or the error text (any other kind). Every branch reads the holder's
 * current value when invoked and casts it to the type that kind expects, so a holder of another
 * type throws ClassCastException. Kind 2 builds kind 1 with the same holder, which is how
 * AdminUsersRoute's sort row reaches the options. AdminInvitationsRoute passes kind 0;
 * AdminUsersRoute passes 2, 3 and 4.
 */
package unnamed;

import kotlin.Unit;

/**
 * Three-argument composable callable whose body is chosen by kind. The holder's value type differs
 * by kind: InvitationState, UserSortKey, ChatState2 or SettingsHolder.
 */
public final class AdminSectionContent implements l81 {
    /**
     * 0 to 3 pick their own branches; every other value, such as the 4 that AdminUsersRoute
     * passes, falls to the default branch.
     */
    public final byte kind;
    /**
     * Read fresh on every call and never cached, so each recomposition shows the holder's latest
     * value.
     */
    public final yb2 stateHolder;

    public AdminSectionContent(yb2 stateHolder, byte kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object b(Object p0, Object p1, Object p2) {
        byte kind = this.kind;
        o82 composeModifier = o82.g;
        Object unit = Unit.INSTANCE;
        yb2 stateHolder = this.stateHolder;
        boolean turnsSelected = false;
        switch (kind) {
            case 0: {
                // Each branch casts p0 to the scope type it expects, p1 to the composer and p2 to
                // the Integer changed flags; a null p2 throws on unboxing.
                av1 columnScope = (av1) p0;
                f91 composer = (f91) p1;
                int changed = (Integer) p2;
                // getClass() works as a null check and throws NullPointerException on a null
                // scope. The same holds for the other branches.
                columnScope.getClass();
                // The body is skipped, and R() called, when (p2 & 17) equals 16.
                if (composer.O(changed & 1, (changed & 17) != 16)) {
                    // The title is built from the invitations' count, in the InvitationState that
                    // the holder must hold here.
                    String title = uk2.k("EXISTING INVITATIONS (", ")", ((InvitationState) stateHolder.getValue()).a.size());
                    ku0 theme = p52.a;
                    ut3 textSmallBold = ((Theme) composer.j(theme)).b.o;
                    r51 fontWeight = r51.n;
                    xs3.b(title, null, ((Theme) composer.j(theme)).a.s, null, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, textSmallBold, composer, 1572864, 0, 131002);
                    bg1.g(composer, yd3.d(composeModifier, 12.0f));
                } else {
                    composer.R();
                }
                // Every branch returns Unit, whether it drew or skipped.
                return unit;
            }
            case 1: {
                z21 scope2 = (z21) p0;
                f91 composer2 = (f91) p1;
                int changed = (Integer) p2;
                scope2.getClass();
                if (composer2.O(changed & 1, (changed & 17) != 16)) {
                    // Each of the four options is selected when the holder equals its UserSortKey
                    // value. Their click handlers are cached once per slot with no keys.
                    boolean lastLoginSelected = ((UserSortKey) stateHolder.getValue()) == UserSortKey.LAST_LOGIN;
                    // The slots are matched by position, so reordering the options or making one
                    // conditional would give it another option's cached handler.
                    Object remembered = composer2.L();
                    v04 empty = tc0.a;
                    if (remembered == empty) {
                        // Each index equals the option's UserSortKey position, so tapping Username
                        // (index 1) stores USERNAME and that option shows as selected on the next
                        // draw.
                        remembered = new m6(stateHolder, (byte) 0);
                        composer2.g0(remembered);
                    }
                    q52.i("Last login", lastLoginSelected, (v71) remembered, composer2, 390);
                    boolean usernameSelected = ((UserSortKey) stateHolder.getValue()) == UserSortKey.USERNAME;
                    Object remembered2 = composer2.L();
                    if (remembered2 == empty) {
                        remembered2 = new m6(stateHolder, (byte) 1);
                        composer2.g0(remembered2);
                    }
                    q52.i("Username", usernameSelected, (v71) remembered2, composer2, 390);
                    boolean chatsSelected = ((UserSortKey) stateHolder.getValue()) == UserSortKey.CHAT_COUNT;
                    Object remembered3 = composer2.L();
                    if (remembered3 == empty) {
                        remembered3 = new m6(stateHolder, (byte) 2);
                        composer2.g0(remembered3);
                    }
                    q52.i("Chats", chatsSelected, (v71) remembered3, composer2, 390);
                    // turnsSelected starts false and serves as the Turns flag.
                    if (((UserSortKey) stateHolder.getValue()) == UserSortKey.TURN_COUNT) {
                        turnsSelected = true;
                    }
                    Object remembered4 = composer2.L();
                    if (remembered4 == empty) {
                        remembered4 = new m6(stateHolder, (byte) 3);
                        composer2.g0(remembered4);
                    }
                    q52.i("Turns", turnsSelected, (v71) remembered4, composer2, 390);
                } else {
                    composer2.R();
                }
                return unit;
            }
            case 2: {
                av1 columnScope3 = (av1) p0;
                f91 composer3 = (f91) p1;
                int changed = (Integer) p2;
                columnScope3.getClass();
                if (composer3.O(changed & 1, (changed & 17) != 16)) {
                    bg1.g(composer3, yd3.d(composeModifier, 8.0f));
                    // Nests kind 1 with the same holder, so the holder here must hold a UserSortKey.
                    to0.i(null, new ro(8.0f, new c((byte) 7)), null, null, 0, 0, tl1.W(1626729740, new AdminSectionContent(stateHolder, (byte) 1), composer3), composer3, 1572912, 61);
                    bg1.g(composer3, yd3.d(composeModifier, 16.0f));
                } else {
                    composer3.R();
                }
                return unit;
            }
            case 3: {
                tj rowScope = (tj) p0;
                f91 composer4 = (f91) p1;
                int changed = (Integer) p2;
                rowScope.getClass();
                if (composer4.O(changed & 1, (changed & 17) != 16)) {
                    r82 rowModifier = d04.D(yd3.c(composeModifier, 1.0f), 16.0f, 6.0f);
                    zu alignment = ma.r;
                    v23 measurePolicy = u23.a(to.a, alignment, composer4, 48);
                    int iHashCode = Long.hashCode(composer4.U);
                    op2 localMap = composer4.l();
                    r82 materialized = to0.J(composer4, rowModifier);
                    mc0.d.getClass();
                    composer4.a0();
                    // Creates the row node when inserting, otherwise reuses it. The p(true) below
                    // closes it.
                    if (composer4.T) {
                        composer4.k(vs1.Y);
                    } else {
                        composer4.j0();
                    }
                    vf1.B(ma.O, composer4, measurePolicy);
                    vf1.B(ma.N, composer4, localMap);
                    Integer numValueOf = Integer.valueOf(iHashCode);
                    vf1.B(ma.P, composer4, numValueOf);
                    vf1.v(composer4);
                    vf1.B(ma.M, composer4, materialized);
                    r82 indicatorModifier = yd3.j(composeModifier, 14.0f);
                    ku0 theme = p52.a;
                    zu2.a(indicatorModifier, ((Theme) composer4.j(theme)).a.a, 2.0f, 0, 0.0f, composer4, 390, 56);
                    bg1.g(composer4, yd3.n(8.0f));
                    // Needs a UsersState holder. f is its message, so the row shows the tab's
                    // latest message beside the indicator.
                    String statusText = ((UsersState) stateHolder.getValue()).f;
                    // A null value is shown as an empty string.
                    if (statusText == null) {
                        // A state with no message still draws the indicator row, with empty text
                        // beside it.
                        statusText = "";
                    }
                    ut3 textStyle = ((Theme) composer4.j(theme)).b.l;
                    xs3.b(statusText, null, ((Theme) composer4.j(theme)).a.s, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer4, 0, 0, 131066);
                    composer4.p(true);
                } else {
                    composer4.R();
                }
                return unit;
            }
            default: {
                av1 scope = (av1) p0;
                f91 composer5 = (f91) p1;
                int changed = (Integer) p2;
                scope.getClass();
                if (composer5.O(changed & 1, (changed & 17) != 16)) {
                    // e is UsersState's error, so AdminUsersRoute uses this branch only when
                    // state.error is non-null.
                    String errorText = ((UsersState) stateHolder.getValue()).e;
                    // A null error text throws NullPointerException before anything is drawn.
                    errorText.getClass();
                    ix.h(errorText, composer5, 0);
                } else {
                    composer5.R();
                }
                return unit;
            }
        }
    }
}

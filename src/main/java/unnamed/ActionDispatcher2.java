/*
 * One Function1 whose invoke runs one of thirty small, unrelated actions, chosen by the kind byte
 * fixed at construction. Each branch first casts the argument to the type it expects, so a
 * mismatched argument throws ClassCastException. Branches that compute a value return it at once.
 * The rest break out of the switch and return Unit.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements Function1<Object, Object> {
    /**
     * Values 0 to 28 each have their own case. Any other value takes the default branch, which
     * only casts the argument to u03 and returns Unit.
     */
    public final byte kind;

    public ActionDispatcher2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                fa3 receiver = (fa3) obj;
                cp1[] properties = da3.a;
                // Calls a on the receiver with ca3.z and Unit, then falls through to return Unit.
                receiver.a(ca3.z, unit);
                break;
            case 1:
                wm2 range = (wm2) obj;
                // Hands Strings.n the pieces "[", b, ", ", c and ")" in that order, and returns
                // its result.
                return Strings.n("[", range.b, ", ", range.c, ")");
            case 2:
                return ((x73) obj).a;
            case 3:
                wi0 environment = (wi0) obj;
                // getClass() is called only to throw NullPointerException on a null argument
                // before any work starts. The other branches that call it do the same.
                environment.getClass();
                // Cases 3 and 4 both pass the wi0 to x33.a. Case 3 wraps the result in a c43 after
                // the null check. Case 4 wraps it in a gs with no check.
                return new c43(x33.a(environment));
            case 4:
                return new gs(x33.a((wi0) obj));
            case 5:
                Context context = (Context) obj;
                context.getClass();
                // Only a ContextWrapper has a base context to return. Any other Context yields
                // null.
                if (!(context instanceof ContextWrapper)) {
                    return null;
                }
                return ((ContextWrapper) context).getBaseContext();
            case 6:
                fd2 destination = (fd2) obj;
                destination.getClass();
                hd2 parent = destination.i;
                // Returns the parent only when one exists and its l.c equals this destination's
                // h.a. Otherwise it returns null. Case 7 repeats this exactly.
                return (parent == null || parent.l.c != destination.h.a) ? null : parent;
            case 7:
                fd2 destination2 = (fd2) obj;
                destination2.getClass();
                hd2 parent2 = destination2.i;
                return (parent2 == null || parent2.l.c != destination2.h.a) ? null : parent2;
            case 8:
                fd2 destination3 = (fd2) obj;
                destination3.getClass();
                // Returns the same h.a value that cases 6 and 7 compare against the parent's l.c.
                return destination3.h.a;
            case 9:
                fd2 destination4 = (fd2) obj;
                destination4.getClass();
                // Returns the parent field i as it is, with no match check, so the result may be
                // null.
                return destination4.i;
            case 10:
                fd2 destination5 = (fd2) obj;
                destination5.getClass();
                // Only an hd2 carries the l collection, so any other fd2 gives null. For an hd2
                // the result is nodes.a looked up with nodes.c.
                if (!(destination5 instanceof hd2)) {
                    return null;
                }
                kd2 nodes = ((hd2) destination5).l;
                return nodes.a(nodes.c);
            case 11:
                // The entry comes from ij.d() as a tc2, and its destination h is cast to wb0.
                fd2 entryDestination = ((tc2) ((ij) obj).d()).h;
                entryDestination.getClass();
                wb0 group = (wb0) entryDestination;
                int i = fd2.k;
                Iterator it = bg1.A(group).iterator();
                fd2 ancestor = null;
                // Keeps only the last element that bg1.A yields for the group. An empty sequence
                // leaves ancestor null, and null is returned.
                while (it.hasNext()) {
                    ancestor = (fd2) it.next();
                }
                return ancestor;
            case 12:
                return ((tc2) obj).l;
            case 13:
                fa3 receiver2 = (fa3) obj;
                // Only casts, so the branch returns Unit or throws on a wrong type.
                break;
            case 14:
                vt0 event = (vt0) obj;
                // Returns TRUE for any vt0 argument.
                return Boolean.TRUE;
            case 15:
                mx1 job = ((ag2) obj).a;
                // A null job is skipped. Otherwise p is called on it before Unit is returned.
                if (job != null) {
                    job.p();
                }
                break;
            case 16:
                ig2 coordinator = (ig2) obj;
                vs1 owner = coordinator.A;
                try {
                    // C1(true) runs only when I() is true.
                    if (coordinator.I()) {
                        coordinator.C1(true);
                    }
                    break;
                } catch (Throwable e) {
                    owner.b0(e);
                    throw null;
                }
            case 17:
                bm2 layer = ((ig2) obj).Z;
                // A null layer is skipped. Otherwise it is cast to oa1 and c is called.
                if (layer != null) {
                    ((oa1) layer).c();
                }
                break;
            case 18:
                ((Long) obj).getClass();
                break;
            case 19:
                uh2 modifierNode = (uh2) obj;
                // g.T() runs only when I() is true.
                if (modifierNode.I()) {
                    modifierNode.g.T();
                    break;
                }
                break;
            case 20:
                LayoutNode layoutNode = (LayoutNode) obj;
                int i2 = pf.a;
                // Reads three values from the layout node through BalanceIconCache.P, using the
                // keys md.b, id0.e and xl2.a.
                Context context2 = (Context) BalanceIconCache.P(layoutNode, md.b);
                PreferenceStore preferenceStore = (PreferenceStore) BalanceIconCache.P(layoutNode, id0.e);
                wl2 config = (wl2) BalanceIconCache.P(layoutNode, xl2.a);
                // Without a wl2 config the branch returns null. Otherwise it builds an le from the
                // context, the store and config.a.
                if (config == null) {
                    return null;
                }
                return new le(context2, preferenceStore, config.a);
            case 21:
                obj.getClass();
                // Returns the negation of I() as a boxed Boolean.
                return Boolean.valueOf(!((cm2) obj).I());
            case 22:
                vs1 node = (vs1) obj;
                // Cases 22 to 28 act on a vs1 node only when H() is true, and otherwise do
                // nothing. 22 calls W(node, false, 7), 23 calls Y(node, false, 7), 24 calls F(),
                // 25 and 26 call X(false), and 27 and 28 call V(false).
                if (node.H()) {
                    vs1.W(node, false, 7);
                    break;
                }
                break;
            case 23:
                vs1 node2 = (vs1) obj;
                if (node2.H()) {
                    vs1.Y(node2, false, 7);
                    break;
                }
                break;
            case 24:
                vs1 node3 = (vs1) obj;
                if (node3.H()) {
                    node3.F();
                    break;
                }
                break;
            case 25:
                vs1 node4 = (vs1) obj;
                if (node4.H()) {
                    node4.X(false);
                    break;
                }
                break;
            case 26:
                vs1 node5 = (vs1) obj;
                if (node5.H()) {
                    node5.X(false);
                    break;
                }
                break;
            case 27:
                vs1 node6 = (vs1) obj;
                if (node6.H()) {
                    node6.V(false);
                    break;
                }
                break;
            case 28:
                vs1 node7 = (vs1) obj;
                if (node7.H()) {
                    node7.V(false);
                    break;
                }
                break;
            default:
                u03 info = (u03) obj;
                break;
        }
        return unit;
    }
}

/*
 * Moves the children cursor t forward to a target index derived from the z81 in constraints. Along
 * the way it gathers a count starting from the nearest enclosing group for which y holds, and
 * stores that count in the tk1 holder from constraints. When a group reached on the way has bit 30
 * set in its second slot word, parent receives an i call and the count resets.
 */
package unnamed;

public final class LineBreaker extends sk2 {
    public static final LineBreaker DEFAULT_INSTANCE = new LineBreaker(0, 2, 1);

    public LineBreaker(int intCount, int objectCount, int flag) {
        super(intCount, objectCount, flag);
    }

    @Override 
    public final void a(d80 constraints, jo parent, ke3 children, uy2 layoutDirection, tk2 size) {
        tk1 result = (tk1) constraints.c(0);
        int target = children.c((z81) constraints.c(1));
        // The target must lie ahead of the cursor; otherwise vc0.a reports a failed check.
        if (children.t >= target) {
            vc0.a("Check failed");
        }
        oj1.q(children, parent, target);
        int current = children.t;
        int group = children.v;
        // Climbs parent links through E until y holds or the index drops below zero.
        while (group >= 0 && !children.y(group)) {
            group = children.E(children.b, group);
        }
        int count = 0;
        int index = group + 1;
        while (index < current) {
            if (children.v(current, index)) {
                if (children.y(index)) {
                    count = 0;
                }
                index++;
                continue;
            }
            // A group off the path to current adds 1 when y holds, otherwise the low 26 bits of
            // its second slot word, and is then skipped whole.
            count += children.y(index) ? 1 : children.b[(children.r(index) * 5) + 1] & 67108863;
            index += children.u(index);
        }
        while (true) {
            int position = children.t;
            if (position >= target) {
                break;
            }
            if (!children.v(target, position)) {
                count += children.L();
            } else {
                int next = children.t;
                if (next < children.u) {
                    if ((children.b[(children.r(next) * 5) + 1] & 1073741824) != 0) {
                        parent.i(children.D(children.t));
                        count = 0;
                    }
                }
                children.P();
            }
        }
        if (children.t != target) {
            vc0.a("Check failed");
        }
        result.a = count;
    }
}

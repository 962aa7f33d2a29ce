/*
 * Builds a route string from the argument and hands it to the NavigationRouter, with the form
 * chosen by kind. Kind 0 prepends register/. Kinds 1 and 5 or more prepend chat/. Kind 4 uses the
 * string as it is. Kind 3 also prepends chat/, but calls router.a with an x0 instead of
 * NavigationRouter.b. Kind 2 is the only kind that accepts null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteNavigator implements Function1<Object, Object> {
    public final byte kind;
    public final NavigationRouter router;

    public RouteNavigator(NavigationRouter navigationRouter, byte kind) {
        this.kind = kind;
        this.router = navigationRouter;
    }

    @Override
    public final Object invoke(Object argument) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NavigationRouter navigationRouter = this.router;
        String path = (String) argument;
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException on a null path before any route is built.
                path.getClass();
                NavigationRouter.b(navigationRouter, "register/".concat(path));
                return unit;
            case 1:
                path.getClass();
                NavigationRouter.b(navigationRouter, "chat/".concat(path));
                return unit;
            case 2:
                // A null path goes to walkmode/new, and any other string to walkmode/ followed by
                // that string.
                if (path != null) {
                    NavigationRouter.b(navigationRouter, "walkmode/".concat(path));
                    return unit;
                } else {
                    NavigationRouter.b(navigationRouter, "walkmode/new");
                    return unit;
                }
            case 3:
                path.getClass();
                navigationRouter.a(new x0((byte) 4), "chat/".concat(path));
                return unit;
            case 4:
                path.getClass();
                NavigationRouter.b(navigationRouter, path);
                return unit;
            default:
                path.getClass();
                NavigationRouter.b(navigationRouter, "chat/".concat(path));
                return unit;
        }
    }
}

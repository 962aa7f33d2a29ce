package unnamed;

import kotlin.Unit;

/**
 * Each kind prefixes the string to form a route. Kind 3 alone goes through router.a with an extra
 * x0 argument.
 */
public final class RouteNavigator implements Function {
    public final byte kind;
    public final NavigationRouter router;

    public RouteNavigator(NavigationRouter navigationRouter, byte b) {
        this.kind = b;
        this.router = navigationRouter;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        NavigationRouter navigationRouter = this.router;
        String str = (String) obj;
        switch (b) {
            case 0:
                // Every kind except 2 throws on a null string.
                str.getClass();
                NavigationRouter.b(navigationRouter, "register/".concat(str));
                return unit;
            case 1:
                str.getClass();
                NavigationRouter.b(navigationRouter, "chat/".concat(str));
                return unit;
            case 2:
                // A null id opens "walkmode/new". An id such as "abc" opens "walkmode/abc".
                if (str != null) {
                    NavigationRouter.b(navigationRouter, "walkmode/".concat(str));
                    return unit;
                } else {
                    NavigationRouter.b(navigationRouter, "walkmode/new");
                    return unit;
                }
            case 3:
                str.getClass();
                String concat = "chat/".concat(str);
                navigationRouter.a(new x0((byte) 4), concat);
                return unit;
            case 4:
                str.getClass();
                // Kind 4 uses the string as the whole route, with no prefix.
                NavigationRouter.b(navigationRouter, str);
                return unit;
            default:
                str.getClass();
                NavigationRouter.b(navigationRouter, "chat/".concat(str));
                return unit;
        }
    }
}

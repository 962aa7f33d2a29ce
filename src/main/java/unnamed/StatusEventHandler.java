/*
 * Forwards each event to f84.h with the inherited field e, the event type mapped through c94.a,
 * and the result of data.d().
 */
package unnamed;

public class StatusEventHandler extends StatusHandlerBase {
    public StatusEventHandler() {
    }

    @Override
    public void onEvent(int eventType, EdgeInsets data) {
        f84.h(this.e, c94.a(eventType), data.d());
    }

    public StatusEventHandler(e94 e94Var) {
        super(e94Var);
    }
}

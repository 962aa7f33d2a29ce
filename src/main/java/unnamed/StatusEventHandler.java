package unnamed;

public class StatusEventHandler extends StatusHandlerBase {
    public StatusEventHandler() {
    }

    @Override
    public void onEvent(int event_type, EdgeInsets data) {
        f84.h(this.e, c94.a(event_type), data.d());
    }

    public StatusEventHandler(e94 e94Var) {
        super(e94Var);
    }
}

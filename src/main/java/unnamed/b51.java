/*
 * Runs requests through e51.b when call is invoked, with the input shape chosen by kind. Kind 0
 * wraps a single y41 request in an unmodifiable one-element list. Any other kind passes an
 * ArrayList of requests unchanged and turns any Throwable into d51(-3).
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class b51 implements Callable {
    public final byte a;
    public final String b;
    public final Context c;
    public final Object e;
    public final int d;

    public b51(String id, Context context, Object request, int style, byte kind) {
        a = kind;
        b = id;
        c = context;
        e = request;
        d = style;
    }

    @Override
    public final Object call() {
        byte kind = this.a;
        int style = this.d;
        Object request = this.e;
        Context context = this.c;
        String id = this.b;
        switch (kind) {
            case 0:
                {
                    // Wrap the single request in an immutable list
                    Object[] requests = {(y41) request};
                    ArrayList list = new ArrayList<>(1);
                    Object single = requests[0];
                    // A null request throws NullPointerException here, and kind 0 has no catch, so
                    // the exception propagates out of call.
                    Objects.requireNonNull(single);
                    list.add(single);
                    return e51.b(id, context, Collections.unmodifiableList(list), style);
                }
            default:
                {
                    d51 result;
                    // Every Throwable, including errors, becomes a d51 with code -3, so this kind
                    // never throws from e51.b.
                    try {
                        result = e51.b(id, context, (ArrayList) request, style);
                    } catch (Throwable ignored) {
                        result = new d51(-3);
                    }
                    return result;
                }
        }
    }
}

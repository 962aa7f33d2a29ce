package unnamed;

import android.os.LocaleList;

/** Stand-in: androidx.core's LocaleListCompat under its minified name (wrap, then the platform list). */
public final class b22 {
    public final Platform a;

    private b22(Platform impl) {
        this.a = impl;
    }

    /** LocaleListCompat.wrap(LocaleList). */
    public static b22 a(LocaleList list) {
        return new b22(new Platform(list));
    }

    /** The platform wrapper, holding the android.os.LocaleList. */
    public static final class Platform {
        public final LocaleList a;

        Platform(LocaleList list) {
            this.a = list;
        }
    }
}

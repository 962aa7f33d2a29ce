package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

/**
 * An interface of one-letter operations that take or return floats, ints, longs, an Outline, a
 * PreferenceStore together with es1, la1 and q41, and an r10. D() returns an
 * android.graphics.Matrix. isValid is the only method with a body, and it returns true unless an
 * implementation overrides it.
 */
public interface GraphicsLayer {
    float a();

    void b();

    void c(float f);

    float d();

    void e(float f);

    void f(int i, int i2, int i3, int i4);

    float g();

    void h();

    void i(PreferenceStore preferenceStore, es1 es1Var, la1 la1Var, q41 q41Var);

    void j(float f);

    void k();

    long l();

    void m(long j);

    void n(Outline outline, long j);

    void o();

    void p(float f);

    void q(int i);

    float r();

    void s();

    float t();

    void u();

    void v(r10 r10Var);

    void w(boolean z);

    int x();

    float y();

    tv z();

    void A(int i);

    void B(long j);

    void C(float f);

    Matrix D();

    void E(int i, int i2, long j);

    float F();

    void G(float f);

    float H();

    float J();

    float K();

    int L();

    void M(long j);

    long N();

    default boolean isValid() {
        return true;
    }
}

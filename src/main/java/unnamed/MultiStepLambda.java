/*
 * Bundles several g81 callbacks into one type, selected by kind. The general constructor accepts
 * any kind plus five untyped values, while three typed constructors fix kind at 2, 3 and 4. f(p0)
 * switches on kind, casts the shared fields and p0 to the types that case expects, and acts on
 * them; any kind above 6 falls to the default branch, which draws a vertical line. The cases
 * differ widely: calling a cb0, copying values onto an nx1, adding entries to a jw1, summing
 * measured values, and writing a boolean under SettingsStore.KEY_REMINDERS. Every case returns
 * Unit.INSTANCE except case 0, which returns a k4.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import ai.synelor.app.data.locale.LocaleManager;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import java.util.Collections;

public final class MultiStepLambda implements g81 {
    public final byte kind;
    public final Object source;
    public final Object state;
    public final Object target;
    public final Object extra;
    public final Object options;

    /**
     * Kind is stored exactly as given, so callers must match it to the types f expects for that
     * case. Kinds 0, 1, 5, 6 and the default branch are reachable only through this constructor.
     */
    public MultiStepLambda(Object target, Object source, Object extra, Object options, Object state, byte kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.extra = extra;
        this.options = options;
        this.state = state;
    }

    public MultiStepLambda(CoroutineScope target, yb2 state, uw1 source, rk1 extra, n00 options) {
        this.kind = 3;
        this.target = target;
        this.state = state;
        this.source = source;
        this.extra = extra;
        this.options = options;
    }

    public MultiStepLambda(yb2 state, b60 target, da0 source, Context extra, yb2 options) {
        this.kind = 2;
        this.state = state;
        this.target = target;
        this.source = source;
        this.extra = extra;
        this.options = options;
    }

    // The count argument is accepted but not stored.
    public MultiStepLambda(ArrayList target, tx2 source, List extra, lp options, int count, ju1 state) {
        this.kind = 4;
        this.target = target;
        this.source = source;
        this.extra = extra;
        this.options = options;
        this.state = state;
    }

    @Override
    public final Object f(Object p0) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                e4 launcherHolder = (e4) this.target;
                cb0 registry = (cb0) this.source;
                String key = (String) this.extra;
                ix contract = (ix) this.options;
                yb2 onResult = (yb2) this.state;
                sq0 effectScope = (sq0) p0;
                // The result of c on the cb0 is stored in the holder's a field before the same
                // holder is wrapped in the returned k4.
                launcherHolder.a = registry.c(key, contract, new j4(onResult, (byte) 0));
                return new k4(launcherHolder, (byte) 0);
            }
            case 1: {
                ls3 step = (ls3) this.target;
                gf analyticsEngine = (gf) this.source;
                rg1 currentOnboardingId = (rg1) this.extra;
                nl2 screenProperties = (nl2) this.options;
                lh0 onboardingVariant = (lh0) this.state;
                nx1 trackEventProperties = (nx1) p0;
                // The holder's a is read once. When it is null, e, f and g are all set to null;
                // otherwise they come from its v, its w, and an hv2.o lookup with id0.p cast to
                // w44.
                gx1 current = analyticsEngine.a;
                trackEventProperties.h = step;
                trackEventProperties.i = currentOnboardingId;
                trackEventProperties.c = screenProperties;
                trackEventProperties.d = onboardingVariant;
                trackEventProperties.e = current != null ? current.v : null;
                trackEventProperties.f = current != null ? current.w : null;
                trackEventProperties.g = current != null ? (w44) hv2.o(current, id0.p) : null;
                return unit;
            }
            case 2: {
                yb2 uiState = (yb2) this.state;
                b60 onboardingViewModel = (b60) this.target;
                da0 presetId = (da0) this.source;
                Context context = (Context) this.extra;
                yb2 onPresetClick = (yb2) this.options;
                jw1 entries = (jw1) p0;
                entries.getClass();
                // The header is added only when b is true and the list a is empty. The list is
                // read again below for the items, whatever b is.
                if (((PresetsState) uiState.getValue()).b && ((PresetsState) uiState.getValue()).a.isEmpty()) {
                    // dw2.q and dw2.r are static fields created on first use, so every later
                    // instance shares the same header and footer kb0.
                    if (dw2.q == null) {
                        dw2.q = new kb0(-314993499, false, new ps((byte) 15));
                    }
                    kb0 header = dw2.q;
                    jw1.L(entries, null, header, 3);
                }
                List presets = ((PresetsState) uiState.getValue()).a;
                int size = presets.size();
                o5 keys = new o5(presets, (byte) 4);
                n50 itemContent = new n50(presets, onboardingViewModel, presetId, context, uiState, onPresetClick);
                // Adds one item per element of a. o5 and n50 receive the same list object that
                // supplied size.
                entries.M(size, null, keys, new kb0(802480018, true, itemContent));
                if (dw2.r == null) {
                    dw2.r = new kb0(-577843168, false, new ps((byte) 16));
                }
                kb0 footer = dw2.r;
                // The footer is added on every call, after the items.
                jw1.L(entries, null, footer, 3);
                return unit;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) this.target;
                yb2 hasError$delegate = (yb2) this.state;
                uw1 effect = (uw1) this.source;
                rk1 screenProperties2 = (rk1) this.extra;
                n00 screenProperties3 = (n00) this.options;
                int it = (Integer) p0;
                // The boolean held in state is inverted before the launch below. A state holding
                // null throws NullPointerException on unboxing.
                hasError$delegate.setValue(Boolean.valueOf(!((Boolean) hasError$delegate.getValue()).booleanValue()));
                ix.N(scope, null, null, new j90(effect, it, screenProperties2, screenProperties3, null, (byte) 1), 3);
                return unit;
            }
            case 4: {
                ArrayList sizes = (ArrayList) this.target;
                tx2 animationProgress = (tx2) this.source;
                List currentAnimations = (List) this.extra;
                lp onChangeSize = (lp) this.options;
                ju1 layoutDuration = (ju1) this.state;
                gt2 lookaheadDelegate = (gt2) p0;
                uj3 measured = lookaheadDelegate.e;
                // When nothing has been measured, count is 0, the loop is skipped and a sum of 0 is
                // recorded.
                int count = measured != null ? measured.d() : 0;
                int total = 0;
                for (int index = 0; index < count; index++) {
                    uj3 currentMeasured = lookaheadDelegate.e;
                    // Each c(index) packs two 32-bit ints into one long. Vertical takes the low half
                    // and any other orientation takes the high half. For example, (100L << 32) |
                    // 200 adds 200 when vertical and 100 otherwise.
                    total += (int) ((layoutDuration.t == cl2.Vertical ? (currentMeasured != null ? currentMeasured.c(index) : 0L) & 4294967295L : (currentMeasured != null ? currentMeasured.c(index) : 0L) >> 32));
                }
                if (sizes != null) {
                    sizes.add(Integer.valueOf(total));
                }
                // g is compared before it is changed. For example, with two entries in
                // currentAnimations and g starting at 0, the first two calls raise g to 1 and then
                // 2, and only the third call reports. g is not reset after reporting, so every
                // later call reports again.
                int counter = animationProgress.g;
                if (counter == currentAnimations.size()) {
                    // When options or target is null, nothing is reported and g stays as it is.
                    if (onChangeSize != null && sizes != null) {
                        g81 function1 = onChangeSize.h;
                        int size = sizes.size();
                        // Every recorded total is folded through xl0.x, starting from
                        // Integer.MIN_VALUE. If the result is still MIN_VALUE, as with an empty
                        // list, h is not called.
                        int largest = Integer.MIN_VALUE;
                        for (int index = 0; index < size; index++) {
                            int value = ((Number) sizes.get(index)).intValue();
                            largest = xl0.x(new int[]{largest}, value);
                        }
                        if (largest != Integer.MIN_VALUE) {
                            function1.f(Integer.valueOf(largest));
                        }
                    }
                } else {
                    animationProgress.g = counter + 1;
                }
                return unit;
            }
            case 5: {
                rx2 animationProgress = (rx2) this.target;
                ArrayList entryList = (ArrayList) this.source;
                tx2 nextIndex = (tx2) this.extra;
                zc2 spaceContent = (zc2) this.options;
                Bundle chatTabsVersion = (Bundle) this.state;
                tc2 entry = (tc2) p0;
                entry.getClass();
                // This is set to true before the lookup, so it becomes true even when the entry is
                // not found.
                animationProgress.g = true;
                // indexOf matches by equals. For example, with entryList [A, B, C] and the cursor
                // at 0, entry B yields subList(0, 2), which is [A, B], and moves the cursor to 2;
                // C then yields [C] and moves the cursor to 3. An entry found before the cursor
                // makes fromIndex greater than toIndex, and subList throws
                // IllegalArgumentException. The list handed on is a view backed by entryList.
                int indexOf = entryList.indexOf(entry);
                List list;
                if (indexOf != -1) {
                    list = entryList.subList(nextIndex.g, indexOf + 1);
                    nextIndex.g = indexOf + 1;
                } else {
                    // An unknown entry gets the fixed list Collections.emptyList() and leaves the cursor unchanged.
                    list = Collections.emptyList();
                }
                spaceContent.a(entry.h, chatTabsVersion, entry, list);
                return unit;
            }
            case 6: {
                boolean enabled = ((Boolean) p0).booleanValue();
                zy2 settings = (zy2) this.target;
                Context context = (Context) this.source;
                CoroutineScope scope = (CoroutineScope) this.extra;
                te3 snackbar = (te3) this.options;
                LocaleManager localeManager = (LocaleManager) this.state;
                // The value is written first, then passed to b.i and then to ld.H. Only when it is
                // false is a k91 with tag 17 launched on the scope.
                settings.a.edit().putBoolean(SettingsStore.KEY_REMINDERS, enabled).apply();
                settings.b.i(null, Boolean.valueOf(enabled));
                ld.H(context, enabled);
                if (!enabled) {
                    ix.N(scope, null, null, new k91(snackbar, localeManager, null, (byte) 17), 3);
                }
                return unit;
            }
            default: {
                gj0 content = (gj0) this.target;
                yh2 offsetMapping = (yh2) this.source;
                ls3 textBounds = (ls3) this.extra;
                lx1 textLayoutResult = (lx1) this.options;
                ig3 color = (ig3) this.state;
                xs1 onDrawWithContent = (xs1) p0;
                // b() is called before any line drawing. When h() returns 0, nothing else is
                // drawn.
                onDrawWithContent.b();
                float cursorAlpha = content.c_2.h();
                if (cursorAlpha != 0.0f) {
                    long selection = textBounds.b;
                    int i5 = mt3.c;
                    // The high 32 bits of textBounds.b serve as the offset that offsetMapping.h
                    // maps.
                    int h = offsetMapping.h((int) (selection >> 32));
                    bt3 e = textLayoutResult.e();
                    // When e() returns null, an all-zero rectangle is used. The line then starts
                    // at x = halfWidth before rounding and has zero height.
                    px2 cursorRect = e != null ? e.a.c(h) : new px2(0.0f, 0.0f, 0.0f, 0.0f);
                    float width = onDrawWithContent.G(2.0f);
                    float floor = (float) Math.floor(width);
                    // The result of G(2.0f) is floored and kept at least 1: 2.7 gives 2, and 0.6
                    // gives 1.
                    if (floor < 1.0f) {
                        floor = 1.0f;
                    }
                    float halfWidth = floor / 2;
                    float x = cursorRect.a + halfWidth;
                    long size = onDrawWithContent.g.f();
                    float maxX = Float.intBitsToFloat((int) (size >> 32)) - halfWidth;
                    // The upper clamp runs first. When the drawing is narrower than the line
                    // width, the lower clamp wins and x ends at halfWidth.
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (x < halfWidth) {
                        x = halfWidth;
                    }
                    // Odd widths are centred on half pixels, even widths on whole pixels.
                    if (((int) floor) % 2 == 1) {
                        // For example, a width of 3 turns an x of 11.2 into 11.5, while a width of
                        // 2 turns 11.2 into 11 through rint.
                        x = ((float) Math.floor(x)) + 0.5f;
                    } else {
                        x = (float) Math.rint(x);
                    }
                    // Both points carry x in the high 32 bits. The low 32 bits hold the
                    // rectangle's b for start and its d for end. The mask stops a negative float's
                    // bits from sign-extending into x.
                    long start = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(cursorRect.b) & 0xffffffffL;
                    long end = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(cursorRect.d) & 0xffffffffL;
                    onDrawWithContent.d(color, start, end, floor, cursorAlpha);
                }
                return unit;
            }
        }
    }
}

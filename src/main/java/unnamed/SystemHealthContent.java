/*
 * Composable content for a system health screen, with one of three sections chosen by the kind
 * byte given at construction. Kind 0 lists the version, backend build, environment and OS. Kind 1
 * draws a status row with an icon and coloured, capitalized status text, followed by vector store,
 * storage and an optional Geo DB age row. Any other kind lists resource and tech counts, plus a
 * per-layer breakdown when one exists. Every section reads its data from the held
 * SystemHealthResponse, emits rows through BalanceKt.infoRow, and calls R() instead of emitting
 * when the composer's O check returns false.
 */
package unnamed;

import ai.synelor.app.data.model.GeoIpInfo;
import ai.synelor.app.data.model.SystemHealthResponse;

import java.util.Locale;
import java.util.Map;
import kotlin.Unit;

public final class SystemHealthContent implements k81 {
    public final byte kind;
    public final SystemHealthResponse response;

    public SystemHealthContent(SystemHealthResponse systemHealthResponse, byte kind) {
        this.kind = kind;
        this.response = systemHealthResponse;
    }

    @Override
    public final Object c(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        o82 modifierCompanion = o82.g;
        final SystemHealthResponse systemHealthResponse = this.response;
        switch (kind) {
            case 0:
                f91 composer = (f91) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // O receives bit 0 of the changed flags and whether the low two bits equal 2. When
                // it returns false the rows are skipped and R() is called.
                if (composer.O(changedFlags & 1, (changedFlags & 3) != 2)) {
                    BalanceKt.infoRow("Version", systemHealthResponse.getVersion(), composer, 6);
                    String backendBuild = systemHealthResponse.getBackendBuild();
                    // A null backend build shows an em dash, so the row is always present.
                    BalanceKt.infoRow("Backend build", backendBuild == null ? "\u2014" : backendBuild, composer, 6);
                    BalanceKt.infoRow("Environment", systemHealthResponse.getEnvironment(), composer, 6);
                    BalanceKt.infoRow("OS", systemHealthResponse.getOs(), composer, 6);
                } else {
                    composer.R();
                }
                return unit;
            case 1:
                f91 obj = (f91) composerArg;
                int iIntValue = ((Number) changedArg).intValue();
                if (obj.O(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // Row holding the status icon and the status text.
                    zu alignment = ma.r;
                    // The row's measure policy combines to.a with the ma.r alignment. It is
                    // created before the node so that the vf1.B calls below can store it on the
                    // node.
                    v23 rowMeasurePolicy = u23.a(to.a, alignment, obj, 48);
                    int compositeKeyHash = Long.hashCode(obj.U);
                    op2 localMap = obj.l();
                    r82 rowModifier = to0.J(obj, modifierCompanion);
                    obj.a0();
                    // When obj.T is set, the node is created with k(vs1.Y); otherwise j0() is
                    // called. The policy, local map, key hash and modifier are then stored through
                    // vf1.B, and p(true) further down closes the row.
                    if (obj.T) {
                        obj.k(vs1.Y);
                    } else {
                        obj.j0();
                    }
                    vf1.B(ma.O, obj, rowMeasurePolicy);
                    vf1.B(ma.N, obj, localMap);
                    vf1.B(ma.P, obj, Integer.valueOf(compositeKeyHash));
                    vf1.v(obj);
                    vf1.B(ma.M, obj, rowModifier);
                    // Icons are built on first use and cached.
                    gg1 vector;
                    // A status of exactly "healthy", as compared by ul1.h, selects the
                    // check-circle vector cached in d04.k. Any other status selects the warning
                    // vector cached in zg1.c_2. Both caches are static fields, so every instance
                    // reuses the same vectors.
                    if (ul1.h(systemHealthResponse.getStatus(), "healthy")) {
                        vector = d04.k;
                        if (vector == null) {
                            fg1 builder = new fg1("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            ig3 fill = new ig3(-72057594037927936L);
                            gc1 path = Outlines.startPath(12.0f, 2.0f);
                            path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            path.k(4.48f, 10.0f, 10.0f, 10.0f);
                            path.k(10.0f, -4.48f, 10.0f, -10.0f);
                            path.j(17.52f, 2.0f, 12.0f, 2.0f);
                            path.b();
                            path.i(10.0f, 17.0f);
                            path.h(-5.0f, -5.0f);
                            path.h(1.41f, -1.41f);
                            path.g(10.0f, 14.17f);
                            path.h(7.59f, -7.59f);
                            path.g(19.0f, 8.0f);
                            path.h(-9.0f, 9.0f);
                            path.b();
                            fg1.a(builder, path.a, fill);
                            vector = builder.b();
                            d04.k = vector;
                        }
                    } else {
                        vector = zg1.c_2;
                        if (vector == null) {
                            fg1 builder = new fg1("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            ig3 fill = new ig3(-72057594037927936L);
                            gc1 path = new gc1((byte) 1);
                            path.i(1.0f, 21.0f);
                            path.f(22.0f);
                            path.g(12.0f, 2.0f);
                            path.g(1.0f, 21.0f);
                            path.b();
                            path.i(13.0f, 18.0f);
                            path.f(-2.0f);
                            path.n(-2.0f);
                            path.f(2.0f);
                            path.n(2.0f);
                            path.b();
                            path.i(13.0f, 14.0f);
                            path.f(-2.0f);
                            path.n(-4.0f);
                            path.f(2.0f);
                            path.n(4.0f);
                            path.b();
                            fg1.a(builder, path.a, fill);
                            vector = builder.b();
                            zg1.c_2 = vector;
                        }
                    }
                    ku0 themeLocal;
                    long iconColor;
                    // Each colour branch is bracketed by X with its own integer key and p(false).
                    // Healthy reads theme colour a.a and any other status reads a.w; the text
                    // colour below repeats this choice.
                    if (ul1.h(systemHealthResponse.getStatus(), "healthy")) {
                        obj.X(-810325565);
                        themeLocal = p52.a;
                        iconColor = ((m52) obj.j(themeLocal)).a.a;
                        obj.p(false);
                    } else {
                        obj.X(-810207579);
                        themeLocal = p52.a;
                        iconColor = ((m52) obj.j(themeLocal)).a.w;
                        obj.p(false);
                    }
                    // The icon is drawn at size 20 and followed by an 8-wide spacer before the
                    // text.
                    uf1.a(vector, null, yd3.j(modifierCompanion, 20.0f), iconColor, obj, 432, 0);
                    bg1.g(obj, yd3.n(8.0f));
                    String status = systemHealthResponse.getStatus();
                    // Capitalize the first letter of the status.
                    if (status.length() > 0) {
                        String first = String.valueOf(status.charAt(0));
                        // Locale.ROOT keeps the uppercasing independent of the device locale. For
                        // example, "degraded" becomes "Degraded", and an empty status is left
                        // unchanged.
                        String upper = first.toUpperCase(Locale.ROOT);
                        status = upper + status.substring(1);
                    }
                    // themeLocal was set in both colour branches above, so it is always assigned
                    // here.
                    ut3 textStyle = ((m52) obj.j(themeLocal)).b.j;
                    r51 fontWeight = r51.n;
                    long textColor;
                    if (ul1.h(systemHealthResponse.getStatus(), "healthy")) {
                        obj.X(-809569661);
                        textColor = ((m52) obj.j(themeLocal)).a.a;
                        obj.p(false);
                    } else {
                        obj.X(-809451675);
                        textColor = ((m52) obj.j(themeLocal)).a.w;
                        obj.p(false);
                    }
                    xs3.b(status, null, textColor, null, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, obj, 1572864, 0, 131002);
                    obj.p(true);
                    // After the row closes, an 8-high spacer separates it from the info rows.
                    bg1.g(obj, yd3.d(modifierCompanion, 8.0f));
                    BalanceKt.infoRow("Vector store", systemHealthResponse.getTechStats().getVector(), obj, 6);
                    BalanceKt.infoRow("Storage", systemHealthResponse.getTechStats().getStorageLocation(), obj, 6);
                    GeoIpInfo geoip = systemHealthResponse.getGeoip();
                    // A null geoip emits only an empty X/p(false) group with no Geo DB row.
                    if (geoip == null) {
                        obj.X(1306581112);
                        obj.p(false);
                    } else {
                        obj.X(1306581113);
                        String geoDbAge;
                        // "missing" is checked first, so it shows "Not loaded" even when a build
                        // date exists. Any other status without a build date shows "Error".
                        if (ul1.h(geoip.getStatus(), "missing")) {
                            geoDbAge = "Not loaded";
                        } else if (geoip.getBuildDate() != null) {
                            String geoStatus = geoip.getStatus();
                            String suffix = ul1.h(geoStatus, "stale") ? ", stale" : ul1.h(geoStatus, "aging") ? ", aging" : "";
                            // With build date B, 40 age days and status "stale", the text is "B
                            // (40d, stale)". A status other than "stale" or "aging" adds no
                            // suffix.
                            geoDbAge = geoip.getBuildDate() + " (" + geoip.getAgeDays() + "d" + suffix + ")";
                        } else {
                            geoDbAge = "Error";
                        }
                        BalanceKt.infoRow("Geo DB Age", geoDbAge, obj, 6);
                        obj.p(false);
                    }
                } else {
                    obj.R();
                }
                return unit;
            default:
                f91 obj2 = (f91) composerArg;
                int iIntValue2 = ((Number) changedArg).intValue();
                if (obj2.O(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // Counts are turned into text with String.valueOf, and the RAM value gets "
                    // GB" appended.
                    BalanceKt.infoRow("CPU cores", String.valueOf(systemHealthResponse.getResources().getCpuCores()), obj2, 6);
                    BalanceKt.infoRow("RAM", systemHealthResponse.getResources().getTotalRamGb() + " GB", obj2, 6);
                    BalanceKt.infoRow("Vectors", String.valueOf(systemHealthResponse.getTechStats().getVectorCount()), obj2, 6);
                    BalanceKt.infoRow("Total files", String.valueOf(systemHealthResponse.getTechStats().getTotalFiles()), obj2, 6);
                    BalanceKt.infoRow("Registered users", String.valueOf(systemHealthResponse.getTechStats().getUserRegistrations()), obj2, 6);
                    // An empty layer map emits only an empty group. Otherwise an 8-high spacer and
                    // a "Layer distribution" header in colour a.s come before the per-layer rows.
                    if (!systemHealthResponse.getTechStats().getLayerDistribution().isEmpty()) {
                        obj2.X(468385466);
                        bg1.g(obj2, yd3.d(modifierCompanion, 8.0f));
                        ut3 labelStyle = ((m52) obj2.j(p52.a)).b.n;
                        xs3.b("Layer distribution", null, ((m52) obj2.j(p52.a)).a.s, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, obj2, 6, 0, 131066);
                        for (Map.Entry entry : systemHealthResponse.getTechStats().getLayerDistribution().entrySet()) {
                            String layer = (String) entry.getKey();
                            // Each value must be a Number, because the cast fails for any other
                            // type. Rows follow the map's iteration order.
                            int count = ((Number) entry.getValue()).intValue();
                            // The layer name is indented by two spaces, so an entry "core" to 12
                            // renders as "  core" with value "12".
                            BalanceKt.infoRow(Outlines.concat("  ", layer), String.valueOf(count), obj2, 0);
                        }
                        obj2.p(false);
                    } else {
                        obj2.X(468930353);
                        obj2.p(false);
                    }
                } else {
                    obj2.R();
                }
                return unit;
        }
    }
}

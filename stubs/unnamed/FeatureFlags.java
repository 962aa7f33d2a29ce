package unnamed;

import com.google.gson.internal.sql.SqlTypesSupport;

/** Stand-in: Gson's SqlTypesSupport.SUPPORTS_SQL_TYPES (whether java.sql date adapters are added). */
public final class FeatureFlags {
    public static final boolean enabled = SqlTypesSupport.SUPPORTS_SQL_TYPES;

    private FeatureFlags() {
    }
}

/*
 * Type adapter with two modes chosen by its constructor. With kind 0 it reads a JSON object, or an
 * array of key/value arrays, into a map built by the ih2 constructor, decoding through the
 * delegates of the key and value wrappers; it writes a map as an object with stringified keys.
 * With kind 1 it reads through the wrapped adapter, and on write may use an adapter for the
 * value's runtime class, looked up from the fb1 context. The fields are shared by both modes, so
 * what they hold depends on which constructor ran.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;
import java.util.Set;

public final class AdapterWrapper extends xy3 {
    /**
     * 0 selects map handling in b and c; any other value, such as the 1 set by the second
     * constructor, takes the delegating default branch.
     */
    public final byte kind;
    public final xy3 delegate;
    /**
     * Holds the ih2 map constructor in kind 0 and the declared Type in kind 1, and b and c cast it
     * to match.
     */
    public final Object valueType;
    /**
     * Holds the key wrapper in kind 0 and the fb1 used for runtime-type lookups in kind 1.
     */
    public final Object context;

    /**
     * The first argument is not stored. Both wrappers must be AdapterWrapper instances, because b
     * casts them and reads through their delegate fields.
     */
    public AdapterWrapper(k80 collectionMapAdapterFactory, AdapterWrapper keyAdapter, AdapterWrapper valueAdapter, ih2 objectConstructor) {
        super();
        this.kind = (byte) 0;
        this.context = keyAdapter;
        this.delegate = valueAdapter;
        this.valueType = objectConstructor;
    }

    @Override
    public final Object b(to1 jsonReader) {
        switch (this.kind) {
            case 0:
                int token = jsonReader.Q();
                // A peeked token of 9 is consumed with L() and yields null rather than an empty
                // map.
                if (token == 9) {
                    jsonReader.L();
                    return null;
                }
                Map map = (Map) ((ih2) this.valueType).e();
                AdapterWrapper valueAdapter = (AdapterWrapper) this.delegate;
                AdapterWrapper keyAdapter = (AdapterWrapper) this.context;
                // For token 1, each entry is its own nested b()/o() pair holding the key and then
                // the value. Otherwise entries are name/value pairs inside c()/p().
                if (token == 1) {
                    jsonReader.b();
                    while (jsonReader.t()) {
                        jsonReader.b();
                        Object key = keyAdapter.delegate.b(jsonReader);
                        // A non-null result from put means the key already held a value, and the
                        // read stops with po1.
                        if (map.put(key, valueAdapter.delegate.b(jsonReader)) != null) {
                            throw new po1("duplicate key: " + key);
                        }
                        jsonReader.o();
                    }
                    jsonReader.o();
                } else {
                    jsonReader.c();
                    while (jsonReader.t()) {
                        od0.h.getClass();
                        // The pending state m is computed by i() when it is 0. Then 13, 12 or 14
                        // is rewritten to 9, 8 or 10 so that the key adapter reads the name as a
                        // plain value, and any other state throws from Z.
                        int i = jsonReader.m;
                        if (i == 0) {
                            i = jsonReader.i();
                        }
                        if (i == 13) {
                            jsonReader.m = 9;
                        } else if (i == 12) {
                            jsonReader.m = 8;
                        } else {
                            if (i != 14) {
                                throw jsonReader.Z("a name");
                            }
                            jsonReader.m = 10;
                        }
                        Object key = keyAdapter.delegate.b(jsonReader);
                        if (map.put(key, valueAdapter.delegate.b(jsonReader)) != null) {
                            throw new po1("duplicate key: " + key);
                        }
                    }
                    jsonReader.p();
                }
                return map;
            default:
                return this.delegate.b(jsonReader);
        }
    }

    @Override
    public final void c(uo1 jsonWriter, Object obj) {
        xy3 adapter;
        byte b = this.kind;
        xy3 typeAdapter = this.delegate;
        switch (b) {
            case 0:
                Map map = (Map) obj;
                AdapterWrapper valueAdapter = (AdapterWrapper) typeAdapter;
                if (map == null) {
                    jsonWriter.t();
                    return;
                }
                jsonWriter.f();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Keys are written with String.valueOf, so a null key becomes the text "null".
                    jsonWriter.r(String.valueOf(entry.getKey()));
                    // The value goes through the value wrapper's own c, which dispatches on that
                    // wrapper's kind.
                    valueAdapter.c(jsonWriter, entry.getValue());
                }
                jsonWriter.p();
                return;
            default:
                Type declaredType = (Type) this.valueType;
                Type type = declaredType;
                // The runtime class is used only for non-null values whose declared type is a
                // Class or TypeVariable. For example, a declared Object holding a String looks up
                // the adapter for String.
                if (obj != null && (declaredType instanceof Class || declaredType instanceof TypeVariable)) {
                    type = obj.getClass();
                }
                if (type != declaredType) {
                    adapter = ((fb1) this.context).c(TypeToken.get(type));
                    // If the runtime adapter is a dy2, the declared delegate is unwrapped through
                    // wa3.d() until it stops changing. The declared delegate is kept unless that
                    // innermost adapter is also a dy2.
                    if (adapter instanceof dy2) {
                        xy3 unwrapped = typeAdapter;
                        while (unwrapped instanceof wa3) {
                            xy3 inner = ((wa3) unwrapped).d();
                            if (inner == unwrapped) {
                                break;
                            } else {
                                unwrapped = inner;
                            }
                        }
                        if (!(unwrapped instanceof dy2)) {
                            adapter = typeAdapter;
                        }
                    }
                } else {
                    adapter = typeAdapter;
                }
                adapter.c(jsonWriter, obj);
                return;
        }
    }

    public AdapterWrapper(fb1 gson, xy3 typeAdapter, Type type) {
        super();
        this.kind = (byte) 1;
        this.context = gson;
        this.delegate = typeAdapter;
        this.valueType = type;
    }
}

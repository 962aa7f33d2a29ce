/*
 * Builds JSON value adapters for collection and map types, with the kind byte choosing which. For
 * collections, kind 0 resolves the element type against Collection and wraps the element adapter.
 * For maps, any other kind resolves key and value types against Map. Both paths get an
 * ObjectFactory from the constructorConstructor to create instances. They return null for raw
 * types that are not assignable to the target interface, which tells the caller this factory does
 * not handle the type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class CollectionMapAdapterFactory implements AdapterFactory {
   public final byte kind;

   public final FrameListenerList constructorConstructor;

   public CollectionMapAdapterFactory(FrameListenerList constructorConstructor, byte kind) {
      this.kind = kind;
      this.constructorConstructor = constructorConstructor;
   }

   @Override
   public final ValueAdapter create(JsonEngine gson, TypeToken token) {
      byte kind = this.kind;
      FrameListenerList constructorConstructor = this.constructorConstructor;
      // The default element type when the declared type carries no type arguments, so a raw
      // Collection is read as a collection of Object.
      Type type = Object.class;
      switch (kind) {
         case 0:
         {
            Type declaredType = token.getType();
            Class<Collection> collectionClass = Collection.class;
            Class rawType = token.getRawType();
            if (collectionClass.isAssignableFrom(rawType)) {
               if (declaredType instanceof WildcardType) {
                  // A wildcard such as ? extends List<String> is narrowed to its first upper
                  // bound, List<String>, before resolving.
                  declaredType = ((WildcardType)declaredType).getUpperBounds()[0];
               }
               Preconditions.checkArgument(Collection.class.isAssignableFrom(rawType));
               // Resolves the Collection supertype against the declared type. For
               // ArrayList<String>, the supertype Collection<E> becomes Collection<String>, so the
               // next step picks String.
               Type resolvedSupertype = TypeResolver.resolve(declaredType, rawType, TypeResolver.getGenericSupertype(declaredType, rawType, Collection.class), new HashMap());
               if (resolvedSupertype instanceof ParameterizedType) {
                  type = ((ParameterizedType) resolvedSupertype).getActualTypeArguments()[0];
               }
               ValueAdapter elementAdapter = gson.getAdapter(TypeToken.get(type));
               AdapterWrapper adapter = new AdapterWrapper(gson, elementAdapter, type);
               // The constructor comes from the full token, so the concrete raw type (for example
               // ArrayList) decides which instance is created.
               ObjectFactory constructor = constructorConstructor.getConstructor(token, false);
               return new CollectionAdapter(adapter, constructor);
            }
            return null;
         }
         default:
         {
            Type declaredType = token.getType();
            Class<Map> mapClass = Map.class;
            Class rawType = token.getRawType();
            if (mapClass.isAssignableFrom(rawType)) {
               Type[] typeArguments;
               if (Properties.class.isAssignableFrom(rawType)) {
                  // Properties is fixed to String keys and values instead of going through
                  // supertype resolution.
                  typeArguments = new Type[]{String.class, String.class};
               } else {
                  if (declaredType instanceof WildcardType) {
                     declaredType = ((WildcardType)declaredType).getUpperBounds()[0];
                  }
                  Preconditions.checkArgument(Map.class.isAssignableFrom(rawType));
                  Type resolvedSupertype = TypeResolver.resolve(declaredType, rawType, TypeResolver.getGenericSupertype(declaredType, rawType, Map.class), new HashMap());
                  if (resolvedSupertype instanceof ParameterizedType) {
                     typeArguments = ((ParameterizedType)resolvedSupertype).getActualTypeArguments();
                  } else {
                     // A raw Map with no type arguments falls back to Object keys and Object
                     // values.
                     typeArguments = new Type[]{Object.class, Object.class};
                  }
               }
               Type keyType = typeArguments[0];
               Type valueType = typeArguments[1];
               ValueAdapter keyAdapter;
               // Boolean keys, primitive or boxed, use StandardAdapters.booleanAsString rather
               // than the adapter looked up from gson.
               if (keyType == boolean.class || keyType == Boolean.class) {
                  keyAdapter = StandardAdapters.booleanAsString;
               } else {
                  keyAdapter = gson.getAdapter(TypeToken.get(keyType));
               }
               AdapterWrapper keyWrapper = new AdapterWrapper(gson, keyAdapter, keyType);
               ValueAdapter valueAdapter = gson.getAdapter(TypeToken.get(valueType));
               AdapterWrapper valueWrapper = new AdapterWrapper(gson, valueAdapter, valueType);
               ObjectFactory constructor = constructorConstructor.getConstructor(token, false);
               // Unlike the collection path, this path passes the factory itself as the first
               // argument, ahead of the key and value wrappers and the constructor.
               return new AdapterWrapper(this, keyWrapper, valueWrapper, constructor);
            }
            return null;
         }
      }
   }
}

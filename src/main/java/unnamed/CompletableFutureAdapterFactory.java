/*
 * Chooses a response adapter for declared return types whose raw type is CompletableFuture. Any
 * other raw type gives null. CompletableFuture<Foo> gives a mode-0 FutureResponseAdapter over Foo,
 * and CompletableFuture<HttpResponse<Foo>> gives a mode-1 adapter over Foo. An unparameterized
 * CompletableFuture or HttpResponse raises an error.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public abstract class CompletableFutureAdapterFactory {

  public ResponseAdapter getCallAdapter(Type returnType, Annotation[] annotations) {
    if (GroupsIconCache.getRawType(returnType) != CompletableFuture.class) {
      return null;
    } else if (returnType instanceof ParameterizedType) {
      // Takes the first type argument through getParameterUpperBound, which is also how the "?
      // extends Foo" forms in the messages are handled.
      Type resultType =
          GroupsIconCache.getParameterUpperBound(
              0,
              (ParameterizedType)
                  returnType);
      if (GroupsIconCache.getRawType(resultType) != HttpResponse.class) {
        return new FutureResponseAdapter(resultType, (byte) 0);
      } else if (resultType instanceof ParameterizedType) {
        Type bodyType =
            GroupsIconCache.getParameterUpperBound(
                0,
                (ParameterizedType)
                    resultType);
        return new FutureResponseAdapter(bodyType, (byte) 1);
      } else {
        // A raw HttpResponse gives no body type, so an error is raised through
        // CoroutineErrors.illegalState.
        CoroutineErrors.illegalState(
            "Response must be parameterized as Response<Foo> or Response<"
                + "? extends Foo>");
        return null;
      }
    } else {
      CoroutineErrors.illegalState(
          "CompletableFuture return type must be parameterized as CompletableFuture<Foo> or"
              + " CompletableFuture<? extends Foo>");
      return null;
    }
  }
}

package unnamed;

/**
 * What AuthInterceptor runs when the server answers 402 (the account needs a subscription): the
 * app shows its account wall. Kotlin callers can pass a lambda.
 */
public interface SubscriptionCallback extends kotlin.jvm.functions.Function0<kotlin.Unit> {
}

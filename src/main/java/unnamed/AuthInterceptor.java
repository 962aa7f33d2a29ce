/*
 * Attaches client headers and bearer tokens to outgoing HTTP requests and recovers from 401
 * replies by getting a new token. intercept sends the request with the stored token; on 401 it
 * calls refreshShared, which lets one thread run reauthenticate while concurrent callers wait on
 * its latch and reuse the result. reauthenticate first tries the stored refresh token and, if the
 * server rejects it, logs in again with the saved username and password, writing new tokens back
 * to the repository. Each outcome (success with a token, expired session, or network error) maps
 * to a retry, a session clear, or a local 503.
 */
package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import android.os.Build;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.io.CloseableKt;

public final class AuthInterceptor implements Interceptor {
    /**
     * Upper bound, in seconds, that a follower thread waits in refreshShared for the leader's
     * re-authentication to finish.
     */
    private static final long FOLLOWER_WAIT_SECONDS = 30L;
    private static final String TAG = "Acme.Auth";
    public static final AuthCompanion Companion;
    private static final Regex REFRESH_REGEX;
    private static final Regex REQUIRES_2FA_REGEX;
    private static final Regex TOKEN_REGEX;
    private static final Regex USERNAME_REGEX;
    private static final String CLIENT_VERSION;
    private static final String USER_AGENT;
    public static final int $stable = 8;
	private final NotificationProvider authRepository;
	private final String baseUrl;
	private final SubscriptionCallback onSubscriptionRequired;
	/**
	 * Non-null only while a re-authentication is running; read and written only under gate, and
	 * cleared before the leader releases its latch.
	 */
	private InFlight inFlight;
	private final Object gate;
	/**
	 * HTTP client built on first use by executeStandalone.
	 */
	private final Lazy standaloneClient;

	static {
        Companion = new AuthCompanion();
        // These patterns pull single string fields out of JSON token replies without a JSON
        // parser; group 1 holds the field value, while the 2FA pattern only tests for a literal
        // true.
        TOKEN_REGEX = new Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"");
        USERNAME_REGEX = new Regex("\"username\"\\s*:\\s*\"([^\"]+)\"");
        REFRESH_REGEX = new Regex("\"refresh_token\"\\s*:\\s*\"([^\"]+)\"");
        REQUIRES_2FA_REGEX = new Regex("\"requires_2fa\"\\s*:\\s*true");

        String version = Texts.concat(
            "",
            Build.MODEL,
            "; Android ",
            Build.VERSION.RELEASE,
            ")"
        );

        Pattern compile = Pattern.compile("");
        compile.getClass();
        String replaceAll = compile.matcher(version).replaceAll("?");
        replaceAll.getClass();

        CLIENT_VERSION = replaceAll;
        USER_AGENT = "Acme-Android/1.8.11.0";
    }

	/**
	 * @param authRepository   {@link NotificationProvider}
	 * @param onSubscriptionRequired {@link SubscriptionCallback}
	 */
	public AuthInterceptor(
		NotificationProvider authRepository,
		SubscriptionCallback onSubscriptionRequired
	) {
		super();
		this.authRepository = authRepository;
		this.baseUrl = Endpoints.baseUrl("https://acme.example/api");
		this.onSubscriptionRequired = onSubscriptionRequired;
		this.gate = new Object();
		FactoryLambda factory = new FactoryLambda((byte) 10);
		this.standaloneClient = LazyKt.lazy(factory);
	}

	/**
	 * Runs one request synchronously on the lazily built client rather than through the
	 * interceptor's chain. The compareAndSet guard lets the call run once; otherwise the Already
	 * Executed error is raised. The call is registered in the dispatcher's running set and
	 * reported finished whether runChain returns or throws.
	 */
	public static final Response executeStandalone(AuthInterceptor interceptor, Request request) {
		HttpClient client = (HttpClient) interceptor.standaloneClient.getValue();
		SyncCall call = new SyncCall(client, request, false);
		if (call.executed.compareAndSet(false, true)) {
			call.timeout.enter();
			call.callStackTrace = PlatformInfo.current.stackTraceMarker();
			Response response;
			try {
				CallDispatcher dispatcher = client.dispatcher;
				// The dispatcher's running list is shared between threads, so the addition locks
				// on the dispatcher.
				synchronized (dispatcher) {
					dispatcher.runningSyncCalls.add(call);
				}
				response = call.runChain();
			} catch (Throwable e) {
				CallDispatcher dispatcher = call.client.dispatcher;
				CallDispatcher.finished(dispatcher, null, call, null, 5);
				throw e;
			}
			CallDispatcher dispatcher = client.dispatcher;
			CallDispatcher.finished(dispatcher, null, call, null, 5);
			return response;
		}
		Errors.illegalState("Already Executed");
		return null;
	}

	/**
	 * Every request gets the client headers. Requests whose path ends in auth/token go out without
	 * an added Authorization header, so the login call is not itself re-authenticated; other
	 * requests carry the stored bearer token when one exists. A final response with code 402, on
	 * any path, triggers the subscription callback.
	 */
	@Override
	public final Response intercept(Chain chain) {
		RequestBuilder requestBuilder = chain.request.newBuilder();
		addClientHeaders(requestBuilder);
		Request request = new Request(requestBuilder);
		String sourceToken = authRepository.getToken();

		Response response;

		if (!request.url.path().endsWith("auth/token")) {
			if (sourceToken == null) {
				response = chain.proceed(request);
			} else {
				RequestBuilder sourceRequestBuilder = request.newBuilder();
				sourceRequestBuilder.header("Authorization", "Bearer " + sourceToken);
				Request sourceRequest = new Request(sourceRequestBuilder);

				response = chain.proceed(sourceRequest);
				// The 401 response is closed before refreshing because it is replaced.
				// chain.proceed is passed as the request runner, so the refresh and login calls go
				// through the rest of this chain.
				if (response.code == 401) {
					response.close();
					AuthResult authResult = refreshShared(new MethodReference(1, chain, Chain.class, "proceed", "proceed(Lokhttp3/Request;)Lokhttp3/Response;", 0, (byte) 1), sourceToken);
					if (authResult instanceof AuthSuccess) {
						RequestBuilder retryRequestBuilder = request.newBuilder();
						// Retries the request built before the rejected token was attached, now
						// with the fresh token.
						retryRequestBuilder.header("Authorization", "Bearer " + ((AuthSuccess) authResult).token());
						response = chain.proceed(new Request(retryRequestBuilder));
					} else if (Intrinsics.areEqual(authResult, AuthExpired.INSTANCE)) {
						authRepository.clearSession();
						RequestBuilder sessionExpiredRequestBuilder = request.newBuilder();
						sessionExpiredRequestBuilder.header("Authorization", "Bearer expired");
						response = chain.proceed(new Request(sessionExpiredRequestBuilder));
					} else {
						// Any result other than the three known outcomes ends in noMatch.
						if (!Intrinsics.areEqual(authResult, AuthNetworkError.INSTANCE)) {
							WhenBranches.noMatch(authResult);
							throw null;
						}

						// Network error: nothing is resent; a local 503 response with an empty
						// text/plain body and no headers stands in for the server reply, tied to
						// the request that carried the rejected token.
						ArrayList list = new ArrayList<>(20);
						CharsetAndType charsetAndType = BodyCharsets.resolve(ContentTypes.parse("text/plain"));
						Charset charset = (Charset) charsetAndType.charset;
						ContentType contentType = (ContentType) charsetAndType.contentType;
						DataBuffer buffer = new DataBuffer();
						if ("".length() < 0) {
							String message = Texts.builderOf("endIndex > string.length: ", " > ", 0).append("".length()).toString();
							throw new IllegalArgumentException(message.toString());
						}
						if (charset.equals(Charsets.UTF_8)) {
							buffer.writeUtf8(0, 0, "");
						} else {
							byte[] bytes = "".substring(0, 0).getBytes(charset);
							buffer.write(bytes, 0, bytes.length);
						}
						BufferBody body = new BufferBody(contentType, buffer.size, buffer);

						response = new Response(
							sourceRequest,
							okhttp3.Protocol.HTTP_1_1,
							"Silent re-auth temporarily unavailable",
							503,
							null,
							new Headers((String[]) list.toArray(new String[0])),
							body,
							null,
							null,
							null,
							null,
							0L,
							0L,
							null,
							okhttp3.Headers.of()
						);
					}
				}
			}
		} else {
			response = chain.proceed(request);
		}

		if (response.code == 402) {
			onSubscriptionRequired.invoke();
		}

		return response;
	}

	/**
	 * Splits path on forward or back slashes and appends each piece as a segment of the base URL,
	 * dropping any fragment. For "auth/refresh" (length 12) the first separator is at 4, so "auth"
	 * is pushed with hasMore true and start moves to 5; the next piece runs to the end as
	 * "refresh", start becomes 13, and the loop ends.
	 */
	public final HttpUrl resolveUrl(String path) {
		String url = this.baseUrl;
		url.getClass();

		UrlBuilder urlBuilder = new UrlBuilder();
		urlBuilder.parse(null, url);

		HttpUrl baseHttpUrl = urlBuilder.build();
		UrlBuilder builder = baseHttpUrl.newBuilder();

		int startPosition = 0;
		do {
			int idx = Strings.delimiterOffset(startPosition, path.length(), path, "/\\");
			boolean hasMore = idx < path.length();
			builder.push(path, startPosition, idx, hasMore, false);
			startPosition = idx + 1;
		} while (startPosition <= path.length());

		builder.fragment = null;
		return builder.build();
	}

	/**
	 * Blocking entry point for callers outside the interceptor chain: refreshes through a lambda
	 * bound to this interceptor and returns the new access token, or null when the session expired
	 * (after clearing it) or the network failed.
	 */
	public final String refreshBlocking(String rejectedToken) {
		AuthResult result = refreshShared(new CallLambda(this, (byte) 11), rejectedToken);

		if (result instanceof AuthSuccess) {
			return ((AuthSuccess) result).token();
		} else if (Intrinsics.areEqual(result, AuthExpired.INSTANCE)) {
			authRepository.clearSession();
			return null;
		} else if (Intrinsics.areEqual(result, AuthNetworkError.INSTANCE)) {
			return null;
		} else {
			WhenBranches.noMatch(result);
			throw null;
		}
	}

	/**
	 * Identifies the client on every request built here, including the refresh and login calls.
	 */
	public static void addClientHeaders(RequestBuilder builder) {
		builder.header("X-Alchemy-Client", "android-mobile");
		builder.header("X-Alchemy-Version", CLIENT_VERSION);
		builder.header("User-Agent", USER_AGENT);
	}

	/**
	 * Gets a new access token, sending each request through enqueueCall and expecting a Response
	 * back. With no stored refresh token it goes straight to password login.
	 */
	public final AuthResult reauthenticate(Function1 enqueueCall) {
		String refreshToken = this.authRepository.prefs.getString("refresh_token", null);
		AuthResult result;

		// Refresh grant: a POST with an empty form body and the refresh token in a header.
		if (refreshToken != null) {
			try {
				HttpUrl url = resolveUrl("auth/refresh");
				RequestBuilder requestBuilder = new RequestBuilder((byte) 7);
				requestBuilder.url = url;
				addClientHeaders(requestBuilder);
				requestBuilder.header("X-Refresh-Token", refreshToken);
				requestBuilder.method("POST", new FormBody(new ArrayList(), new ArrayList()));

				Response response = (Response) enqueueCall.invoke(new Request(requestBuilder));
				try {
					if (response.isSuccessful) {
						String body = response.body.string();
						MatchResult tokenMatch = TOKEN_REGEX.find(body, 0);
						String accessToken = null;
						if (tokenMatch != null) {
							accessToken = tokenMatch.getGroupValues().get(1);
						}

						// A successful reply must contain access_token; a rotated refresh_token,
						// if present, replaces the stored one before the new access token is saved
						// and the logged-in flag is set.
						if (accessToken != null) {
							MatchResult refreshTokenMatch = REFRESH_REGEX.find(body, 0);
							if (refreshTokenMatch != null) {
								String newRefreshToken = refreshTokenMatch.getGroupValues().get(1);
								if (newRefreshToken != null) {
									this.authRepository.setRefreshToken(newRefreshToken);
								}
							}

							AuthRepository repository = this.authRepository;
							PrefsEditor editor = repository.prefs.edit();
							editor.put("jwt_token", 's', accessToken);
							editor.apply();
							repository.loggedIn.setValue(Boolean.TRUE);
							result = new AuthSuccess(accessToken);
						} else {
							// A 2xx reply without a token counts as a transient failure, not an
							// expired session.
							result = AuthNetworkError.INSTANCE;
						}
					} else {
						// Status mapping shared by both stages: 429 or any code of 500 and above
						// is a network error worth retrying later; any other failure, such as 401
						// or 403, means the credential is no longer valid.
						int responseCode = response.code;
						if (responseCode == 429 || responseCode >= 500) {
							result = AuthNetworkError.INSTANCE;
						} else {
							result = AuthExpired.INSTANCE;
						}
					}
				} catch (Throwable thrown) {
					CloseableKt.closeFinally(response, thrown);
					throw thrown;
				}
				CloseableKt.closeFinally(response, null);
			} catch (Exception exception) {
				// Any exception while building, sending or reading the refresh call is logged and
				// reported as a network error, so password login is not attempted.
				Log.w(AuthInterceptor.TAG, "Refresh grant network error: " + exception.getMessage());
				result = AuthNetworkError.INSTANCE;
			}

			// Only an expired refresh token falls through to password login, and that token is
			// removed from storage first.
			if (result instanceof AuthSuccess) {
				return result;
			} else if (Intrinsics.areEqual(result, AuthNetworkError.INSTANCE)) {
				return result;
			} else if (Intrinsics.areEqual(result, AuthExpired.INSTANCE)) {
				this.authRepository.setRefreshToken(null);
			} else {
				WhenBranches.noMatch(result);
				throw null;
			}
		}

		// Password login needs both a saved username and password; if either is missing the
		// session is expired.
		String storedUsername = this.authRepository.prefs.getString("saved_username", null);
		if (storedUsername == null) {
			result = AuthExpired.INSTANCE;
		} else {
			String storedPassword = this.authRepository.prefs.getString("saved_password", null);
			if (storedPassword == null) {
				result = AuthExpired.INSTANCE;
			} else {
				try {
					HttpUrl tokenUrl = resolveUrl("auth/token");
					InFlightFields fields = new InFlightFields((byte) 23);
					fields.add("username", storedUsername);
					fields.add("password", storedPassword);
					FormBody formBody = new FormBody(fields.names, fields.values);
					RequestBuilder requestBuilder = new RequestBuilder((byte) 7);
					requestBuilder.url = tokenUrl;
					addClientHeaders(requestBuilder);
					requestBuilder.method("POST", formBody);

					// The response is closed by closeFinally on both the normal and the failing
					// path.
					Response response = (Response) enqueueCall.invoke(new Request(requestBuilder));
					try {
						if (response.isSuccessful) {
							String body = response.body.string();
							MatchResult tokenMatch = TOKEN_REGEX.find(body, 0);
							String accessToken = null;
							if (tokenMatch != null) {
								accessToken = tokenMatch.getGroupValues().get(1);
							}

							if (accessToken != null) {
								MatchResult refreshTokenMatch = REFRESH_REGEX.find(body, 0);
								if (refreshTokenMatch != null) {
									String newRefreshToken = refreshTokenMatch.getGroupValues().get(1);
									if (newRefreshToken != null) {
										this.authRepository.setRefreshToken(newRefreshToken);
									}
								}

								// A username returned by the server replaces the saved one that is
								// passed to saveSession.
								MatchResult usernameMatch = USERNAME_REGEX.find(body, 0);
								if (usernameMatch != null) {
									String username = usernameMatch.getGroupValues().get(1);
									if (username != null) {
										storedUsername = username;
									}
								}

								this.authRepository.saveSession(accessToken, storedUsername);
								result = new AuthSuccess(accessToken);
							} else {
								// A login that asks for a second factor cannot be completed silently.
								result = REQUIRES_2FA_REGEX.toPattern().matcher(body).find()
									? AuthExpired.INSTANCE
									: AuthNetworkError.INSTANCE;
							}
						} else {
							int responseCode = response.code;
							result = responseCode != 429 && responseCode < 500
								? AuthExpired.INSTANCE
								: AuthNetworkError.INSTANCE;
						}
					} catch (Throwable thrown) {
						CloseableKt.closeFinally(response, thrown);
						throw thrown;
					}
					CloseableKt.closeFinally(response, null);
				} catch (Exception exception) {
					// As in the refresh stage, exceptions become a network error instead of
					// propagating.
					Log.w(AuthInterceptor.TAG, "Silent re-auth network error: " + exception.getMessage());
					result = AuthNetworkError.INSTANCE;
				}
			}
		}

		return result;
	}

	/**
	 * Keeps concurrent re-authentications from running twice. If the stored token already differs
	 * from the one the server rejected, another thread has refreshed and that token is returned at
	 * once. Otherwise the first caller to find inFlight empty becomes leader and runs
	 * reauthenticate; later callers take the same InFlight and wait on its latch.
	 */
	public final AuthResult refreshShared(Function1 runRequest, String rejectedToken) {
		try {
			String token = authRepository.getToken();

			// Another call has already replaced the rejected token.
			if (token != null && !token.equals(rejectedToken))
				return new AuthSuccess(token);

			// Only one caller re-authenticates; the others wait for its result.
			boolean roleLeader;
			InFlight leader;

	        synchronized (gate) {
	            leader = inFlight;
	            if (leader != null) {
	                roleLeader = false;
	            } else {
	                leader = new InFlight();
	                inFlight = leader;
	                roleLeader = true;
	            }
	        }

	        if (roleLeader) {
	            try {
	                // The finally block runs even if reauthenticate throws: inFlight is cleared
	                // under gate before the latch opens, so a failing leader still releases its
	                // followers and the next caller starts a fresh attempt.
	                AuthResult leaderResult = reauthenticate(runRequest);
	                leader.setResult(leaderResult);
	            } finally {
	                synchronized (gate) {
	                    inFlight = null;
	                }

	                leader.latch().countDown();
	            }

	            return leader.result();
	        }

	        // The wait is bounded at 30 seconds; the result read afterwards is whatever the leader
	        // has set by then.
	        leader.latch().await(FOLLOWER_WAIT_SECONDS, TimeUnit.SECONDS);
	        return leader.result();
		} catch (Throwable thrown) {
			// Checked exceptions, such as InterruptedException from await, are rethrown unchanged
			// without being declared.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The cast to T is unchecked under type erasure, so any Throwable leaves as-is; the
	 * RuntimeException return type lets callers write throw to end a branch.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

package ai.synelor.app.ui.viewmodel;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclass captures Map<String, ?> so Gson can read the generic type at runtime.
 */
public final class AssessmentsViewModel$syncPsychometrics$1$data$type$1 extends TypeToken<Map<String, ? extends Object>> {
}

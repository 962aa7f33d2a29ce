/*
 * TypeToken subclass that captures the generic Map<String, ? extends Object> type, so Gson can
 * deserialize into it despite erasure.
 */
package ai.synelor.app.ui.viewmodel;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class PsychometricsDataType extends TypeToken<Map<String, ? extends Object>> {
}

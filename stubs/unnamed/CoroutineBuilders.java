package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in: a merged holder of outlined helpers. lifecycleOwnerOf is androidx's
 * ViewTreeLifecycleOwner.get (see ViewTreeLookup).
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static LifecycleOwner lifecycleOwnerOf(View view) {
        return ViewTreeLookup.lifecycleOwnerOf(view);
    }

    /** The chat message bubble (message, onRate, onCopy, onRegenerate, onSpeak, onPreview, modifier); the app's ChatMessageBubble draws it. */
    public static void messageItem(ai.synelor.app.data.model.ChatMessage message, Combiner onRate, Coroutine onCopy,
            Coroutine onRegenerate, Coroutine onSpeak, Coroutine onPreview, Object modifier, Object composer, int changed) {
        ChatReplyActionsKt.ChatMessageBubble(message, onRate, onCopy, onRegenerate, onSpeak, onPreview,
                (androidx.compose.ui.Modifier) modifier);
    }
}

/*
 * A click action that toggles a message's rating through the onRate Combiner and then updates the
 * feedbackOpen flag. The constructor that takes the Combiner first builds kind 0, which sends 0
 * when the rating is already 1 and 1 otherwise, and always sets the flag to false. The constructor
 * that takes the message first builds kind 1, which sends 0 when the rating is already -1 and -1
 * otherwise, and sets the flag true only when it sends -1. Each call passes null as the Combiner's
 * second argument.
 */
package unnamed;

import kotlin.Unit;
import ai.synelor.app.data.model.ChatMessage;

public final class RatingToggle implements Coroutine {
    public final byte kind;
    public final Combiner onRate;
    public final ChatMessage message;
    public final MutableBooleanState feedbackOpen;

    public RatingToggle(Combiner combiner, ChatMessage chatMessage, MutableBooleanState mutableBooleanState) {
        this.kind = 0;
        this.onRate = combiner;
        this.message = chatMessage;
        this.feedbackOpen = mutableBooleanState;
    }

    @Override
    public final Object p() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableBooleanState mutableBooleanState = this.feedbackOpen;
        Combiner combiner = this.onRate;
        ChatMessage chatMessage = this.message;
        switch (b) {
            case 0:
                Integer rating = chatMessage.getRating();
                // A null rating counts as unrated. So null sends 1, and a current 1 sends 0.
                combiner.combine(Integer.valueOf((rating != null && rating.intValue() == 1) ? 0 : 1), null);
                mutableBooleanState.setValue(Boolean.FALSE);
                return unit;
            default:
                Integer rating2 = chatMessage.getRating();
                int i = (rating2 != null && rating2.intValue() == -1) ? 0 : -1;
                combiner.combine(Integer.valueOf(i), null);
                // For example, a current rating of -1 sends 0 and sets the flag false, while a
                // current 1 sends -1 and sets it true.
                mutableBooleanState.setValue(Boolean.valueOf(i == -1));
                return unit;
        }
    }

    public RatingToggle(ChatMessage chatMessage, Combiner combiner, MutableBooleanState mutableBooleanState) {
        this.kind = 1;
        this.message = chatMessage;
        this.onRate = combiner;
        this.feedbackOpen = mutableBooleanState;
    }
}

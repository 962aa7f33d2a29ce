/*
 * Renders one row of a chat list. Given the item scope, an index, the composer and change bits, it
 * looks up the message at that index and builds up to five optional actions before passing them to
 * the message item builder. Each action is remembered in the composer and rebuilt only when its
 * captured inputs change. An action that does not apply still gets an empty group so the group
 * structure matches across recompositions. Eligibility depends on the message's role, its content
 * and the loading flag in the shared UI state.
 */
package unnamed;

import kotlin.Unit;
import ai.synelor.app.data.model.ChatMessage;

import android.content.Context;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageItem implements SuspendFunction4 {
    public final List messages;
    public final ChatViewModel viewModel;
    public final ChatActions actions;
    public final Context context;
    public final MutableBooleanState uiStateHolder;
    public final MutableBooleanState keepSectionDismissed;

    public ChatMessageItem(List messages, ChatViewModel viewModel, ChatActions chatActions, Context context, MutableBooleanState uiStateHolder, MutableBooleanState dismissHolder) {
        this.messages = messages;
        this.viewModel = viewModel;
        this.actions = chatActions;
        this.context = context;
        this.uiStateHolder = uiStateHolder;
        this.keepSectionDismissed = dismissHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ItemScope itemScope = (ItemScope) p1;
        int iIntValue = ((Number) p2).intValue();
        UiComposer composer = (UiComposer) p3;
        int iIntValue2 = ((Number) p4).intValue();
        // If the caller left a parameter's bits unset, the composer is asked whether it changed:
        // the scope records 4 or 2 and the index 32 or 16.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= composer.changedInt(iIntValue) ? 32 : 16;
        }
        // A masked value of 146 means neither parameter was flagged changed; shouldExecute then
        // decides whether the body can be skipped.
        if (!composer.shouldExecute(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // An index beyond the current list throws from get.
        ChatMessage message = (ChatMessage) this.messages.get(iIntValue);
        composer.startGroup(-947211588);
        boolean isAssistant = Intrinsics.areEqual(message.getRole(), "assistant");
        SlotMarker empty = EmptyState.EMPTY;
        Coroutine speakAction = null;
        Combiner feedbackAction;
        // Feedback needs an assistant message with a server id; other messages get a null action.
        if (isAssistant && message.getId() != null) {
            composer.startGroup(-947027480);
            boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(message);
            Object cached = composer.rememberedValue();
            // The remembered action is replaced when either captured instance changed or nothing
            // was stored yet.
            if (changed || cached == empty) {
                cached = new RateReplyAction(viewModel, message, (byte) 2);
                composer.updateRememberedValue(cached);
            }
            feedbackAction = (Combiner) cached;
            composer.endGroup(false);
        } else {
            composer.startGroup(-946862033);
            composer.endGroup(false);
            feedbackAction = null;
        }
        Coroutine keepAction;
        // Keep is offered only for assistant messages with non-empty content and only while not
        // loading.
        if (isAssistant && message.getContent().length() > 0 && !((ChatUiState) uiStateHolder.getValue()).isLoading) {
            composer.startGroup(-946606066);
            ChatActions chatActions = this.actions;
            boolean changed2 = composer.changedInstance(chatActions) | composer.changedInstance(message);
            Object cached2 = composer.rememberedValue();
            if (changed2 || cached2 == empty) {
                cached2 = new KeepAction(chatActions, message, this.keepSectionDismissed);
                composer.updateRememberedValue(cached2);
            }
            keepAction = (Coroutine) cached2;
            composer.endGroup(false);
        } else {
            composer.startGroup(-946323377);
            composer.endGroup(false);
            keepAction = null;
        }
        Coroutine copyAction;
        // Copying only needs non-empty assistant content, so, unlike keep, it stays available
        // while loading.
        if (isAssistant && message.getContent().length() > 0) {
            composer.startGroup(-946079562);
            Context context = this.context;
            boolean changed3 = composer.changedInstance(context) | composer.changedInstance(message);
            Object cached3 = composer.rememberedValue();
            if (changed3 || cached3 == empty) {
                cached3 = new ChatReplyAction(context, message, (byte) 2);
                composer.updateRememberedValue(cached3);
            }
            copyAction = (Coroutine) cached3;
            composer.endGroup(false);
        } else {
            composer.startGroup(-945435537);
            composer.endGroup(false);
            copyAction = null;
        }
        // Only the latest assistant message can be regenerated.
        boolean isLastAssistant = false;
        // Walks backwards for the last assistant message and compares by equals. For example, with
        // [user, assistant A, user, assistant B] only B qualifies, and a list with no assistant
        // gives null, so nothing does.
        if (isAssistant && !((ChatUiState) uiStateHolder.getValue()).isLoading) {
            List list = ((ChatUiState) uiStateHolder.getValue()).messages;
            ListIterator iterator = list.listIterator(list.size());
            Object previous;
            while (true) {
                if (!iterator.hasPrevious()) {
                    previous = null;
                    break;
                }
                previous = iterator.previous();
                if (Intrinsics.areEqual(((ChatMessage) previous).getRole(), "assistant")) {
                    break;
                }
            }
            isLastAssistant = message.equals(previous);
        }
        Coroutine regenerateAction;
        if (isLastAssistant) {
            composer.startGroup(-945013906);
            boolean changed4 = composer.changedInstance(viewModel);
            Object cached4 = composer.rememberedValue();
            if (changed4 || cached4 == empty) {
                // Regeneration captures only the view model, so only that instance is checked for
                // changes.
                cached4 = new RegenerateLambda(viewModel, (byte) 1);
                composer.updateRememberedValue(cached4);
            }
            regenerateAction = (Coroutine) cached4;
            composer.endGroup(false);
        } else {
            composer.startGroup(-944884977);
            composer.endGroup(false);
            regenerateAction = null;
        }
        // When this condition fails, speakAction keeps the null it was declared with.
        if (isAssistant && message.getContent().length() > 0) {
            composer.startGroup(-944655608);
            boolean changed5 = composer.changedInstance(viewModel) | composer.changedInstance(message);
            Object cached5 = composer.rememberedValue();
            if (changed5 || cached5 == empty) {
                cached5 = new ChatReplyAction(viewModel, message, (byte) 3);
                composer.updateRememberedValue(cached5);
            }
            speakAction = (Coroutine) cached5;
            composer.endGroup(false);
        } else {
            composer.startGroup(-944520913);
            composer.endGroup(false);
        }
        // Actions go in the builder's order: feedback, copy, regenerate, speak, keep, with null
        // for any that did not apply.
        CoroutineBuilders.messageItem(message, feedbackAction, copyAction, regenerateAction, speakAction, keepAction, null, composer, 0);
        composer.endGroup(false);
        return Unit.INSTANCE;
    }
}

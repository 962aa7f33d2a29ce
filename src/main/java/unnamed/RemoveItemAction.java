package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

/**
 * Removes the item at index from the chat items by publishing a new list.
 */
public final class RemoveItemAction implements Coroutine {
    public final ChatViewModel store;
    public final int index;

    public RemoveItemAction(ChatViewModel chatViewModel, int i) {
        this.store = chatViewModel;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        StateInternal stateCore = this.store.uiState;
        List items = ((ChatUiState) stateCore.getValue()).items;
        ArrayList arrayList = new ArrayList<>(items);
        int idx = this.index;
        // An out-of-range index leaves the state untouched. The copy keeps the current state's
        // list unchanged.
        if (idx >= 0 && idx < arrayList.size()) {
            arrayList.remove(idx);
            stateCore.updateState(null,
                    ChatUiState.copy((ChatUiState) stateCore.getValue(), null, false, false, false, 0, null, null, null, null, null, null, arrayList,
                    null, false, null, false, 63487));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Removes the entry at the given index from the chat view model's item list by publishing a new
 * state that holds a shortened copy.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

public final class RemoveItemAction implements Coroutine {
    public final ChatViewModel viewModel;
    public final int index;

    public RemoveItemAction(ChatViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        StateInternal stateCore = this.viewModel.uiState;
        List items = ((ChatUiState) stateCore.getValue()).items;
        // Working on a copy leaves the list held by the current state untouched.
        ArrayList newItems = new ArrayList<>(items);
        int idx = this.index;
        // An index outside 0..size-1 changes nothing: with 3 items, index 3 or -1 is ignored.
        if (idx >= 0 && idx < newItems.size()) {
            newItems.remove(idx);
            stateCore.updateState(null,
                    ChatUiState.copy((ChatUiState) stateCore.getValue(), null, false, false, false, 0, null, null, null, null, null, null, newItems,
                    null, false, null, false, 63487));
        }
        return Unit.INSTANCE;
    }
}

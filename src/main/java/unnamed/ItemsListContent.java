/*
 * A g81 callback that fills a lazy list. f takes the session list from the current
 * SessionListState in historyState and passes its size to M. M also receives an ItemFactory over
 * that list and a kb0-wrapped ItemsListBody. The constructor's other thirteen collaborators are
 * handed on to ItemsListBody, which receives the same list.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import ai.synelor.app.data.locale.LocaleManager;

import android.content.Context;

import java.util.List;
import kotlin.Unit;

public final class ItemsListContent implements g81 {
    public final yb2 historyState;
    public final g81 itemRenderer;
    public final CoroutineScope scope;
    public final Source navigator;
    public final yb2 loadingState;
    public final TranscriptViewModel viewModel;
    public final LocaleManager localeManager;
    public final Context context;
    public final yb2 errorState;
    public final yb2 selectionState;
    public final yb2 filterState;
    public final yb2 sortState;
    public final yb2 pageState;
    public final yb2 refreshState;

    public ItemsListContent(yb2 historyState, g81 itemRenderer, CoroutineScope scope, Source navigator, yb2 loadingState,
            TranscriptViewModel viewModel, LocaleManager localeManager, Context context, yb2 errorState,
            yb2 selectionState, yb2 filterState, yb2 sortState, yb2 pageState, yb2 refreshState) {
        this.historyState = historyState;
        this.itemRenderer = itemRenderer;
        this.scope = scope;
        this.navigator = navigator;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
        this.localeManager = localeManager;
        this.context = context;
        this.errorState = errorState;
        this.selectionState = selectionState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.pageState = pageState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object f(Object lazyListScopeArg) {
        jw1 lazyListScope = (jw1) lazyListScopeArg;
        // getClass() on a null argument throws, so f fails at once when no jw1 scope is passed.
        lazyListScope.getClass();
        // The list is read once per call, so the item count, ItemFactory and ItemsListBody all see
        // the same list reference.
        List sessions = ((SessionListState) this.historyState.getValue()).sessions;
        // The body is wrapped in kb0 with a fixed integer key and true. ItemFactory gets the list
        // together with the byte 3.
        lazyListScope.M(sessions.size(), null, new ItemFactory(sessions, (byte) 3), new kb0(802480018, true, new ItemsListBody(sessions, this.itemRenderer, this.scope, this.navigator, this.loadingState, this.viewModel, this.localeManager, this.context, this.errorState, this.selectionState, this.filterState, this.sortState, this.pageState, this.refreshState)));
        return Unit.INSTANCE;
    }
}

/*
 * Lazy, read-only iterator with two modes chosen by the constructor. Mode 0 wraps an excluding
 * sequence and yields the elements its predicate rejects, drawn through a TakingIterator over the
 * inner taking sequence. Mode 1 wraps a taking sequence and yields source elements only while its
 * predicate holds. Each mode looks one element ahead: hasNext fills nextItem and state, and next
 * hands out the cached item and resets state. remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class FilterIterator implements Iterator, ReadOnlyMarker {
    /**
     * 0 selects the excluding behaviour and 1 the taking behaviour; it is fixed at construction.
     */
    public final byte mode;
    public final ItemSequence source;
    public Object nextItem;
    // -1: not computed yet, 0: exhausted, 1: nextItem holds the next element
    public int state;
    public final Iterator sourceIterator;

    public FilterIterator(ExcludingSequence excludingSequence) {
        this.mode = (byte) 0;
        this.source = excludingSequence;
        TakingSequence takingSequence = (TakingSequence) excludingSequence.source;
        this.sourceIterator = new TakingIterator(takingSequence);
        // Starting at -1 defers all source reads until the first hasNext or next call.
        this.state = -1;
    }

    /**
     * Skips every element the predicate accepts. For example, with "is even" over 1,2,3,4 it
     * yields 1 and then 3.
     */
    public final void prepareNextRejecting() {
        ExcludingSequence excludingSequence = (ExcludingSequence) this.source;
        while (true) {
            Iterator it = this.sourceIterator;
            if (it.hasNext()) {
                Object next = it.next();
                if (!((Boolean) ((ItemPredicate) excludingSequence.predicate).invoke(next)).booleanValue()) {
                    this.nextItem = next;
                    this.state = 1;
                    return;
                }
            } else {
                this.state = 0;
                return;
            }
        }
    }

    /**
     * Pulls a single element. The first one that fails the predicate ends iteration for good,
     * because state 0 is never reset. For example, with "< 3" over 1,2,5,1 it yields 1 and 2, and
     * neither 5 nor the 1 after it is returned.
     */
    public final void prepareNextAccepting() {
        Iterator it = this.sourceIterator;
        if (it.hasNext()) {
            Object next = it.next();
            if (((Boolean) ((TakingSequence) this.source).predicate.invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Computes only when state is -1, so repeated hasNext calls never skip elements.
                if (this.state == -1) {
                    prepareNextRejecting();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    prepareNextAccepting();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    prepareNextRejecting();
                }
                // When the source is exhausted, IterationErrors.noSuchElement is called instead of
                // returning an item.
                if (this.state == 0) {
                    IterationErrors.noSuchElement();
                    return null;
                }
                Object obj = this.nextItem;
                // Drops the held reference and marks the lookahead stale, so the next call fetches
                // a fresh element.
                this.nextItem = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    prepareNextAccepting();
                }
                if (this.state == 0) {
                    IterationErrors.noSuchElement();
                    return null;
                }
                Object obj2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Taking mode reads the wrapped sequence's source directly.
     */
    public FilterIterator(TakingSequence takingSequence) {
        this.mode = (byte) 1;
        this.source = takingSequence;
        this.sourceIterator = takingSequence.source.iterator();
        this.state = -1;
    }
}

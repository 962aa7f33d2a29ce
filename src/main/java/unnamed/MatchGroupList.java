/*
 * Read-only list with two views, picked by the constructor. Mode 0 exposes a regex match's groups
 * as strings, and its lookups accept only strings. Mode 1 reads a wrapped list through
 * reversedIndex and ReversedIterator without copying it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MatchGroupList extends ReadOnlyList {
    public final byte mode;
    public final Object source;

    public MatchGroupList(MatchResultHolder matchResultHolder) {
        super(0);
        this.mode = 0;
        this.source = matchResultHolder;
    }

    public MatchGroupList(List list) {
        super(0);
        this.mode = 1;
        this.source = list;
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                // Group 0 is the whole match, so a pattern with groupCount 2 gives size 3.
                return ((MatchResultHolder) this.source).matcher.groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                // A non-string can never equal a group, so the answer is false without any search.
                return obj instanceof String ? super.contains((String) obj) : false;
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.mode) {
            case 0:
                {
                    String group = ((MatchResultHolder) this.source).matcher.group(i);
                    // A group that took no part in the match, such as group 2 of (a)(b)? matched
                    // against "a", comes back as an empty string instead of null.
                    return group != null ? group : "";
                }
            default:
                // The index is mapped through reversedIndex before the wrapped list is read.
                return ((List) this.source).get(ListIndexes.reversedIndex(i, this));
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.mode) {
            case 0:
                // A non-string gives -1 at once; lastIndexOf follows the same rule.
                return obj instanceof String ? super.indexOf((String) obj) : -1;
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            // Mode 1 iterators start at position 0 of this view; mode 0 uses the inherited
            // iteration.
            case 1:
                return new ReversedIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.mode) {
            case 0:
                return obj instanceof String ? super.lastIndexOf((String) obj) : -1;
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.mode) {
            case 1:
                return new ReversedIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.mode) {
            case 1:
                // Starts the reversed iterator at view position i.
                return new ReversedIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }
}

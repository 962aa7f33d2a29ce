/*
 * Read-only List view over a RawStringArrayList. get, size and iteration are forwarded to the
 * delegate, addRaw throws, and AbstractList's default add, set and remove throw
 * UnsupportedOperationException. unmodifiableView returns this same view. Iterators wrap the
 * delegate's iterators, and underlyingElements wraps the delegate's elements unmodifiably, so
 * changes made through the delegate show through.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RawStringList, RandomAccess {

  public final RawStringArrayList delegate;

  public UnmodifiableStringList(RawStringArrayList list) {
    super();
    delegate = list;
  }

  @Override
  public final void addRaw(ByteSequence element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final RawStringList unmodifiableView() {
    return this;
  }

  @Override
  public final Object getRaw(int i) {
    // Returns the stored element without the String cast that get applies.
    return delegate.elements.get(i);
  }

  @Override
  public final Object get(int i) {
    return (String) delegate.get(i);
  }

  @Override
  public final List underlyingElements() {
    return Collections.unmodifiableList(delegate.elements);
  }

  @Override
  public final Iterator iterator() {
    StringIteratorWrapper wrapper = new StringIteratorWrapper();
    wrapper.delegate = delegate.iterator();
    return wrapper;
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  @Override
  public final ListIterator listIterator(int index) {
    StringListIteratorWrapper iterator = new StringListIteratorWrapper();
    iterator.delegate = delegate.listIterator(index);
    return iterator;
  }
}

/*
 * View model that owns an ObjectBuffer. When cleared, it nulls every slot of the buffer if the
 * buffer reports no items, and otherwise calls Failures.notEmpty instead.
 */
package unnamed;

public class ClearableBufferViewModel extends BaseViewModel {

  public static final DefaultFactoryLambda DEFAULT_OPTIONS = new DefaultFactoryLambda((byte) 3);

  public final ObjectBuffer buffer;

  public ClearableBufferViewModel() {
    super();
    buffer = new ObjectBuffer(0);
  }

  @Override
  public final void onCleared() {
    ObjectBuffer items = buffer;
    // Nulls each slot up to length so the buffer drops its references, then resets length and the
    // modified flag.
    if (items.count() <= 0) {
      int length = items.length;
      Object[] elements = items.elements;
      for (int index = 0; index < length; index++) {
        elements[index] = null;
      }
      items.length = 0;
      items.modified = false;
    } else {
      items.elementAt(0).getClass();
      Failures.notEmpty();
    }
  }
}

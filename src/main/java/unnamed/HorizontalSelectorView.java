package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class HorizontalSelectorView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    /**
     * Subclasses cannot supply a Context. The super constructor always receives null.
     */
    protected HorizontalSelectorView() {
        super(null);
    }
}

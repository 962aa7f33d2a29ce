package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class HorizontalSelectorView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    /** Subclasses supply the Context that the scroll view is made in. */
    protected HorizontalSelectorView(Context context) {
        super(context);
    }
}

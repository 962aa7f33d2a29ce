/*
 * Runs one navigation action chosen by the kind byte: pop back, or navigate to one of a few fixed
 * routes. For any kind above 8, it instead updates the tracker's enabled state from the
 * controller's back stack. Each call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;

public final class NavigationRunnable implements Coroutine {
   public final byte kind;

   public final Navigator navigator;

   public NavigationRunnable(Navigator navigator, byte kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object p() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Navigator navigator = this.navigator;
      switch (kind) {
         case 0:
            navigator.popBack();
            break;
         case 1:
            Navigator.navigate(navigator, "voicepicker");
            break;
         case 2:
            Navigator.navigate(navigator, "chat/new");
            break;
         case 3:
            navigator.popBack();
            break;
         case 4:
            Navigator.navigate(navigator, "chat/new");
            break;
         case 5:
            navigator.popBack();
            break;
         case 6:
            Navigator.navigate(navigator, "sessions");
            break;
         case 7:
            Navigator.navigate(navigator, "chat/new");
            break;
         case 8:
            navigator.popBack();
            break;
         default:
            // Enables the tracker only when session switching is on and the back stack holds more
            // than one entry whose destination is not a navigation graph.
            ResourceTracker tracker = navigator.tracker;
            boolean enabled = navigator.sessionSwitchEnabled;
            boolean hasMultipleSessions = false;
            if (enabled) {
               BackStack items = navigator.controller.backStack;
               int count = 0;
               if (items == null || items.isEmpty()) {
                  count = 0;
               } else {
                  // Counts the entries that are not navigation graphs.
                  Iterator iterator = items.iterator();
                  // Example: a back stack of one graph and two screens counts 2, so the tracker is
                  // enabled; a graph and one screen counts 1, so it is disabled.
                  while (iterator.hasNext()) {
                     if (!(((BackStackEntry) iterator.next()).destination instanceof NavigationGraph)) {
                        count++;
                        // The count is an int, so wrapping past Integer.MAX_VALUE turns it
                        // negative and raises this error.
                        if (count < 0) {
                           throw new ArithmeticException("Count overflow has happened.");
                        }
                     }
                  }
               }
               if (count > 1) {
                  hasMultipleSessions = true;
               }
            }
            tracker.setEnabled(hasMultipleSessions);
      }
      return unit;
   }
}

/*
 * Callback told when a list item changes, along with the selected index.
 */
package unnamed;

public interface ItemCallback {
    void onItemUpdated(ListItem item, int selectedIndex);
}

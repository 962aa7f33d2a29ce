/*
 * Shows a MenuBuilder's items as a list through a MenuAdapter. Clicks go to the menu's
 * performItemAction, and close events go to an optional callback. Selecting a submenu with visible
 * items opens an alert dialog backed by a second ListMenuPresenter, whose callback is a
 * MenuDialogHelper that also owns the dialog. d, f and flagActionItems all return false, and g
 * refreshes the adapter when one exists.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ListMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    public MenuBuilder menu;
    public ExpandedMenuView listView;
    public MenuPresenterCallback callback;
    public MenuAdapter adapter;
    public Context context;
    public LayoutInflater inflater;

    /**
     * The inflater is built here from the constructor's context.
     */
    public ListMenuPresenter(ContextWrapper context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // With no callback set, closing is silently ignored.
        MenuPresenterCallback menuPresenterCallback = this.callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public final boolean d(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean f(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final void g() {
        // Does nothing until an adapter has been created.
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        // The context is replaced only while one is already held, and an inflater is created only
        // when none exists.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        // The menu is stored before the refresh, so the adapter reads the new menu.
        this.menu = menuBuilder;
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        // A submenu with no visible items returns false: no dialog opens and the callback is not
        // told.
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        // Show the submenu as a list inside an alert dialog
        MenuDialogHelper menuDialogHelper = new MenuDialogHelper();
        menuDialogHelper.mMenu = subMenuBuilder;
        Context context = subMenuBuilder.mContext;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        AlertParams alertParams = (AlertParams) alertDialogBuilder.P;
        // The nested presenter uses the dialog builder's context. Its callback is the helper, so
        // its close events go to the helper rather than to this presenter.
        ListMenuPresenter listMenuPresenter = new ListMenuPresenter(alertParams.mContext);
        menuDialogHelper.mPresenter = listMenuPresenter;
        listMenuPresenter.callback = menuDialogHelper;
        subMenuBuilder.addMenuPresenter(listMenuPresenter, context);
        ListMenuPresenter listMenuPresenter2 = menuDialogHelper.mPresenter;
        MenuAdapter menuAdapter = listMenuPresenter2.adapter;
        // Creates the nested presenter's adapter on demand; the same instance then backs the
        // dialog list.
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(listMenuPresenter2);
            listMenuPresenter2.adapter = menuAdapter;
        }
        alertParams.mAdapter = menuAdapter;
        alertParams.mOnClickListener = menuDialogHelper;
        // A custom header view takes priority; otherwise the submenu's icon and title are used.
        View view = subMenuBuilder.mHeaderView;
        if (view != null) {
            alertParams.mCustomTitleView = view;
        } else {
            alertParams.mIcon = subMenuBuilder.mHeaderIcon;
            alertParams.mTitle = subMenuBuilder.mHeaderTitle;
        }
        alertParams.mOnKeyListener = menuDialogHelper;
        menuDialogHelper.mDialog = alertDialogBuilder.create();
        menuDialogHelper.mDialog.setOnDismissListener(menuDialogHelper);
        WindowManager.LayoutParams attributes = menuDialogHelper.mDialog.getWindow().getAttributes();
        // Gives the dialog window the attached-application-dialog type and sets
        // FLAG_ALT_FOCUSABLE_IM before showing it.
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        attributes.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        menuDialogHelper.mDialog.show();
        // The callback hears about the submenu only after the dialog is shown; returning true
        // marks the selection as handled.
        MenuPresenterCallback menuPresenterCallback = this.callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onOpenSubMenu(subMenuBuilder);
        }
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void setCallback(MenuPresenterCallback menuPresenterCallback) {
        throw null;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Needs initForMenu to have set menu and an adapter to exist. Otherwise a
        // NullPointerException is thrown here.
        this.menu.performItemAction(this.adapter.getItem(position), this, 0);
    }
}

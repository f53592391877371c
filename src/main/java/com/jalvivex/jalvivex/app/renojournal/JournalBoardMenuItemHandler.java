/*
 * Wraps a JournalBoardActivity so that each menu item passed to onMenuItemSelected is handed to
 * its handleMenuItem, and that method's boolean is returned unchanged.
 */
package com.jalvivex.jalvivex.app.renojournal;

import android.view.MenuItem;

/**
 * Forwards menu item clicks to a {@link JournalBoardActivity}.
 */
public final class JournalBoardMenuItemHandler {
    public final JournalBoardActivity host;

    public JournalBoardMenuItemHandler(final JournalBoardActivity host) {
        this.host = host;
    }

    public final boolean onMenuItemSelected(MenuItem item) {
        return host.handleMenuItem(item);
    }
}

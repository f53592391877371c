package com.jalvivex.jalvivex.app.renojournal;

import android.view.MenuItem;

/**
 * Forwards menu item clicks to a {@link JournalBoardMenuListener}.
 */
public final class JournalBoardMenuItemHandler {
    /**
     * Menu item clicks are forwarded to this listener.
     */
    public final JournalBoardMenuListener host;

    public JournalBoardMenuItemHandler(final JournalBoardMenuListener host) {
        this.host = host;
    }

    public final boolean onMenuItemSelected(MenuItem item) {
        return JournalBoardMenuListener.invokeMenuItemClick(host, item);
    }
}

package com.jalvivex.jalvivex.app.renojournal;

/**
 * Implemented by an {@link android.app.Activity} that provides a {@link java.util.Observable} for the
 * current journal.
 */
public interface ProvidesJournalObservable {
    RejoMainActivity.JournalObservable getJournalObservable();
}

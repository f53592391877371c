// Stand-in for com.facebook.CallbackManager (facebook-core). Activity results are handed to it and
// kept; with no Facebook login activity here, none of them carries a login result, so it never
// reports one as handled.
package com.facebook;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Recording();
        }
    }

    /** The CallbackManager Factory.create() hands out: it keeps the request codes it is given. */
    final class Recording implements CallbackManager {
        private final List<Integer> requestCodes = new ArrayList<>();

        @Override
        public synchronized boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            requestCodes.add(requestCode);
            return false;
        }

        public synchronized List<Integer> getRequestCodes() {
            return Collections.unmodifiableList(new ArrayList<>(requestCodes));
        }
    }
}

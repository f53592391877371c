/*
 * Immutable pair of a destination id and an argument Bundle, both fixed at construction; the
 * constructor stores the Bundle reference as passed.
 */
package navigation;

import android.os.Bundle;

public final class PendingNavigation {
    public final int destinationId;
    public final Bundle arguments;

    public PendingNavigation(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}

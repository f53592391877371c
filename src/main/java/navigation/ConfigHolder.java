/*
 * Holds one BoundedQueue, built with the arguments 12 and false, in the public final cache field.
 */
package navigation;

import collection.BoundedQueue;

public final class ConfigHolder {
    public final BoundedQueue cache = new BoundedQueue(12, false);
}

/*
 * Typed list of Designer items, adding nothing to the base.
 */
package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.Designer;

public class DesignerList extends List<Designer> {
    //Intentionally empty
}

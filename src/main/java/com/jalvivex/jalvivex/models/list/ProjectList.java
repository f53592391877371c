/*
 * Typed list of Project items, adding nothing to the base.
 */
package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.Project;

public class ProjectList extends List<Project> {
    //Intentionally empty
}

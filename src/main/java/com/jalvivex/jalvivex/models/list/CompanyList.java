package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.Company;

/**
 * A convenience class containing a list of {@link com.jalvivex.jalvivex.models.Company}s.
 */
public class CompanyList extends List<Company> {
    //Intentionally empty
}

/*
 * Holds one immutable country entry: an id, an English country name looked up from a region code,
 * the region code itself, and a dialing-code string, created only through createFromCountryLocale.
 */
package com.jalvivex.jalvivex.app.i18n.phone;

import java.util.Locale;

public class CountryCodeModel {
    private final long id;
    private final String country;
    private final String code;
    private final String isoCode;


    private CountryCodeModel(
            long id,
            String country,
            String isoCode,
            String code
    ) {
        this.id = id;
        this.country = country;
        this.isoCode = isoCode;
        this.code = code;
    }

    public static CountryCodeModel createFromCountryLocale(
            long id,
            String isoCode,
            String code
    ) {
        // The name is requested in Locale.ENGLISH, so it does not follow the device language.
        String country = new Locale("en", isoCode).getDisplayCountry(Locale.ENGLISH);

        return new CountryCodeModel(id, country, isoCode, code);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof CountryCodeModel)) {
            return false;
        }

        CountryCodeModel object = (CountryCodeModel) obj;

        // Compares only country name and code, so entries with different ids or region codes are
        // equal when those two match.
        return object.getCountry().equals(getCountry()) && object.getCode().equals(getCode());
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryIsoCode() {
        return isoCode;
    }

    public long getId() {
        return id;
    }

    /**
     * A negative id marks a repeat, and ids from allCountryCodes start at 1.
     */
    public boolean isRepeat() {
        return (this.id < 0);
    }
}

/*
 * Provides static helpers for international dialing codes and phone-number checks. allCountryCodes
 * builds a fixed table from region codes to dialing-prefix strings and turns each entry into a
 * CountryCodeModel that has an English country name and a sequential id. getCountryCodeNumber and
 * validateContactNumberUsingCountryCode use libphonenumber's shared PhoneNumberUtil instance
 * instead of that table, so their prefixes can differ from the table's hyphenated values.
 * getListOfSupportedCountriesFromCodes maps region codes to country names in the default locale.
 * No method keeps state between calls, and allCountryCodes rebuilds its table on every call.
 */
package com.jalvivex.jalvivex.app.i18n.phone;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every method is static, so callers use them without creating an instance.
 */
public class ContactNumberUtil {
    private final static String TAG = ContactNumberUtil.class.getSimpleName();

    /**
     * Returns a new mutable list on each call, with one CountryCodeModel for each distinct map
     * key. The list follows HashMap iteration order, not the order of the put calls below, so a
     * caller that needs alphabetical order has to sort the list itself.
     */
    public static List<CountryCodeModel> allCountryCodes() {
        List<CountryCodeModel> countryCodeList = new ArrayList<>();
        // Keys are region codes and must be distinct, because a repeated put would overwrite the
        // earlier value and drop a region. Values can repeat: "US", "CA" and "UM" all map to "+1",
        // and "RU" and "KZ" both map to "+7". Some values add an area prefix after a hyphen, such
        // as "+1-246" for "BB" or "+44-1534" for "JE", so the values are display strings and
        // cannot be parsed as plain integers.
        Map<String, String> countryCodeMap = new HashMap<String, String>();
        countryCodeMap.put("BD", "+880");
        countryCodeMap.put("BE", "+32");
        countryCodeMap.put("BF", "+226");
        countryCodeMap.put("BG", "+359");
        countryCodeMap.put("BA", "+387");
        countryCodeMap.put("BB", "+1-246");
        countryCodeMap.put("WF", "+681");
        countryCodeMap.put("BL", "+590");
        countryCodeMap.put("BM", "+1-441");
        countryCodeMap.put("BN", "+673");
        countryCodeMap.put("BO", "+591");
        countryCodeMap.put("BH", "+973");
        countryCodeMap.put("BI", "+257");
        countryCodeMap.put("BJ", "+229");
        countryCodeMap.put("BT", "+975");
        countryCodeMap.put("JM", "+1-876");
        countryCodeMap.put("BW", "+267");
        countryCodeMap.put("WS", "+685");
        countryCodeMap.put("BQ", "+599");
        countryCodeMap.put("BR", "+55");
        countryCodeMap.put("BS", "+1-242");
        countryCodeMap.put("JE", "+44-1534");
        countryCodeMap.put("BY", "+375");
        countryCodeMap.put("BZ", "+501");
        countryCodeMap.put("RU", "+7");
        countryCodeMap.put("RW", "+250");
        countryCodeMap.put("RS", "+381");
        countryCodeMap.put("TL", "+670");
        countryCodeMap.put("RE", "+262");
        countryCodeMap.put("TM", "+993");
        countryCodeMap.put("TJ", "+992");
        countryCodeMap.put("RO", "+40");
        countryCodeMap.put("TK", "+690");
        countryCodeMap.put("GW", "+245");
        countryCodeMap.put("GU", "+1-671");
        countryCodeMap.put("GT", "+502");
        countryCodeMap.put("GR", "+30");
        countryCodeMap.put("GQ", "+240");
        countryCodeMap.put("GP", "+590");
        countryCodeMap.put("JP", "+81");
        countryCodeMap.put("GY", "+592");
        countryCodeMap.put("GG", "+44-1481");
        countryCodeMap.put("GF", "+594");
        countryCodeMap.put("GE", "+995");
        countryCodeMap.put("GD", "+1-473");
        countryCodeMap.put("GB", "+44");
        countryCodeMap.put("GA", "+241");
        countryCodeMap.put("SV", "+503");
        countryCodeMap.put("GN", "+224");
        countryCodeMap.put("GM", "+220");
        countryCodeMap.put("GL", "+299");
        countryCodeMap.put("GI", "+350");
        countryCodeMap.put("GH", "+233");
        countryCodeMap.put("OM", "+968");
        countryCodeMap.put("TN", "+216");
        countryCodeMap.put("JO", "+962");
        countryCodeMap.put("HR", "+385");
        countryCodeMap.put("HT", "+509");
        countryCodeMap.put("HU", "+36");
        countryCodeMap.put("HK", "+852");
        countryCodeMap.put("HN", "+504");
        countryCodeMap.put("VE", "+58");
        countryCodeMap.put("PR", "+1-787");
        countryCodeMap.put("PS", "+970");
        countryCodeMap.put("PW", "+680");
        countryCodeMap.put("PT", "+351");
        countryCodeMap.put("SJ", "+47");
        countryCodeMap.put("PY", "+595");
        countryCodeMap.put("IQ", "+964");
        countryCodeMap.put("PA", "+507");
        countryCodeMap.put("PF", "+689");
        countryCodeMap.put("PG", "+675");
        countryCodeMap.put("PE", "+51");
        countryCodeMap.put("PK", "+92");
        countryCodeMap.put("PH", "+63");
        countryCodeMap.put("PN", "+870");
        countryCodeMap.put("PL", "+48");
        countryCodeMap.put("PM", "+508");
        countryCodeMap.put("ZM", "+260");
        countryCodeMap.put("EH", "+212");
        countryCodeMap.put("EE", "+372");
        countryCodeMap.put("EG", "+20");
        countryCodeMap.put("ZA", "+27");
        countryCodeMap.put("EC", "+593");
        countryCodeMap.put("IT", "+39");
        countryCodeMap.put("VN", "+84");
        countryCodeMap.put("SB", "+677");
        countryCodeMap.put("ET", "+251");
        countryCodeMap.put("SO", "+252");
        countryCodeMap.put("ZW", "+263");
        countryCodeMap.put("SA", "+966");
        countryCodeMap.put("ES", "+34");
        countryCodeMap.put("ER", "+291");
        countryCodeMap.put("ME", "+382");
        countryCodeMap.put("MD", "+373");
        countryCodeMap.put("MG", "+261");
        countryCodeMap.put("MF", "+590");
        countryCodeMap.put("MA", "+212");
        countryCodeMap.put("MC", "+377");
        countryCodeMap.put("UZ", "+998");
        countryCodeMap.put("MM", "+95");
        countryCodeMap.put("ML", "+223");
        countryCodeMap.put("MO", "+853");
        countryCodeMap.put("MN", "+976");
        countryCodeMap.put("MH", "+692");
        countryCodeMap.put("MK", "+389");
        countryCodeMap.put("MU", "+230");
        countryCodeMap.put("MT", "+356");
        countryCodeMap.put("MW", "+265");
        countryCodeMap.put("MV", "+960");
        countryCodeMap.put("MQ", "+596");
        countryCodeMap.put("MP", "+1-670");
        countryCodeMap.put("MS", "+1-664");
        countryCodeMap.put("MR", "+222");
        countryCodeMap.put("IM", "+44-1624");
        countryCodeMap.put("UG", "+256");
        countryCodeMap.put("TZ", "+255");
        countryCodeMap.put("MY", "+60");
        countryCodeMap.put("MX", "+52");
        countryCodeMap.put("IL", "+972");
        countryCodeMap.put("FR", "+33");
        countryCodeMap.put("IO", "+246");
        countryCodeMap.put("SH", "+290");
        countryCodeMap.put("FI", "+358");
        countryCodeMap.put("FJ", "+679");
        countryCodeMap.put("FK", "+500");
        countryCodeMap.put("FM", "+691");
        countryCodeMap.put("FO", "+298");
        countryCodeMap.put("NI", "+505");
        countryCodeMap.put("NL", "+31");
        countryCodeMap.put("NO", "+47");
        countryCodeMap.put("NA", "+264");
        countryCodeMap.put("VU", "+678");
        countryCodeMap.put("NC", "+687");
        countryCodeMap.put("NE", "+227");
        countryCodeMap.put("NF", "+672");
        countryCodeMap.put("NG", "+234");
        countryCodeMap.put("NZ", "+64");
        countryCodeMap.put("NP", "+977");
        countryCodeMap.put("NR", "+674");
        countryCodeMap.put("NU", "+683");
        countryCodeMap.put("CK", "+682");
        countryCodeMap.put("CI", "+225");
        countryCodeMap.put("CH", "+41");
        countryCodeMap.put("CO", "+57");
        countryCodeMap.put("CN", "+86");
        countryCodeMap.put("CM", "+237");
        countryCodeMap.put("CL", "+56");
        countryCodeMap.put("CC", "+61");
        countryCodeMap.put("CA", "+1");
        countryCodeMap.put("CG", "+242");
        countryCodeMap.put("CF", "+236");
        countryCodeMap.put("CD", "+243");
        countryCodeMap.put("CZ", "+420");
        countryCodeMap.put("CY", "+357");
        countryCodeMap.put("CX", "+61");
        countryCodeMap.put("CR", "+506");
        countryCodeMap.put("CW", "+599");
        countryCodeMap.put("CV", "+238");
        countryCodeMap.put("CU", "+53");
        countryCodeMap.put("SZ", "+268");
        countryCodeMap.put("SY", "+963");
        countryCodeMap.put("SX", "+599");
        countryCodeMap.put("KG", "+996");
        countryCodeMap.put("KE", "+254");
        countryCodeMap.put("SS", "+211");
        countryCodeMap.put("SR", "+597");
        countryCodeMap.put("KI", "+686");
        countryCodeMap.put("KH", "+855");
        countryCodeMap.put("KN", "+1-869");
        countryCodeMap.put("KM", "+269");
        countryCodeMap.put("ST", "+239");
        countryCodeMap.put("SK", "+421");
        countryCodeMap.put("KR", "+82");
        countryCodeMap.put("SI", "+386");
        countryCodeMap.put("KP", "+850");
        countryCodeMap.put("KW", "+965");
        countryCodeMap.put("SN", "+221");
        countryCodeMap.put("SM", "+378");
        countryCodeMap.put("SL", "+232");
        countryCodeMap.put("SC", "+248");
        countryCodeMap.put("KZ", "+7");
        countryCodeMap.put("KY", "+1-345");
        countryCodeMap.put("SG", "+65");
        countryCodeMap.put("SE", "+46");
        countryCodeMap.put("SD", "+249");
        countryCodeMap.put("DO", "+1-809");
        countryCodeMap.put("DM", "+1-767");
        countryCodeMap.put("DJ", "+253");
        countryCodeMap.put("DK", "+45");
        countryCodeMap.put("VG", "+1-284");
        countryCodeMap.put("DE", "+49");
        countryCodeMap.put("YE", "+967");
        countryCodeMap.put("DZ", "+213");
        countryCodeMap.put("US", "+1");
        countryCodeMap.put("UY", "+598");
        countryCodeMap.put("YT", "+262");
        countryCodeMap.put("UM", "+1");
        countryCodeMap.put("LB", "+961");
        countryCodeMap.put("LC", "+1-758");
        countryCodeMap.put("LA", "+856");
        countryCodeMap.put("TV", "+688");
        countryCodeMap.put("TW", "+886");
        countryCodeMap.put("TT", "+1-868");
        countryCodeMap.put("TR", "+90");
        countryCodeMap.put("LK", "+94");
        countryCodeMap.put("LI", "+423");
        countryCodeMap.put("LV", "+371");
        countryCodeMap.put("TO", "+676");
        countryCodeMap.put("LT", "+370");
        countryCodeMap.put("LU", "+352");
        countryCodeMap.put("LR", "+231");
        countryCodeMap.put("LS", "+266");
        countryCodeMap.put("TH", "+66");
        countryCodeMap.put("TG", "+228");
        countryCodeMap.put("TD", "+235");
        countryCodeMap.put("TC", "+1-649");
        countryCodeMap.put("LY", "+218");
        countryCodeMap.put("VA", "+379");
        countryCodeMap.put("VC", "+1-784");
        countryCodeMap.put("AE", "+971");
        countryCodeMap.put("AD", "+376");
        countryCodeMap.put("AG", "+1-268");
        countryCodeMap.put("AF", "+93");
        countryCodeMap.put("AI", "+1-264");
        countryCodeMap.put("VI", "+1-340");
        countryCodeMap.put("IS", "+354");
        countryCodeMap.put("IR", "+98");
        countryCodeMap.put("AM", "+374");
        countryCodeMap.put("AL", "+355");
        countryCodeMap.put("AO", "+244");
        countryCodeMap.put("AS", "+1-684");
        countryCodeMap.put("AR", "+54");
        countryCodeMap.put("AU", "+61");
        countryCodeMap.put("AT", "+43");
        countryCodeMap.put("AW", "+297");
        countryCodeMap.put("IN", "+91");
        countryCodeMap.put("AX", "+358-18");
        countryCodeMap.put("AZ", "+994");
        countryCodeMap.put("IE", "+353");
        countryCodeMap.put("ID", "+62");
        countryCodeMap.put("UA", "+380");
        countryCodeMap.put("QA", "+974");
        countryCodeMap.put("MZ", "+258");

        // Ids start at 1 and rise by one for each entry, giving 1 to N with no gaps. None is
        // negative, so isRepeat is false for every model built here. Ids are handed out in hash
        // iteration order, so adding or removing a region can change the id a given region
        // receives.
        int counter = 1;
        for (Map.Entry<String, String> country : countryCodeMap.entrySet()) {
            // The factory looks up the English country name from the key and stores the value
            // exactly as given, hyphen included.
            countryCodeList.add(CountryCodeModel.createFromCountryLocale(
                    counter++,
                    country.getKey(),
                    country.getValue()
            ));
        }

        return countryCodeList;
    }

    /**
     * Asks libphonenumber for the region's calling code instead of reading the table above. For
     * example, "BB" gives "+1" here, while allCountryCodes shows "+1-246" for the same region.
     */
    public static String getCountryCodeNumber(String countryCode) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

        phoneNumberUtil.getCountryCodeForRegion(countryCode);


        // getCountryCodeForRegion returns an int, such as 49 for "DE", which becomes "+49". For a
        // region the library does not know, including null, it returns 0 and does not throw, so
        // the result is "+0".
        return "+" + phoneNumberUtil.getCountryCodeForRegion(countryCode);
    }

    /**
     * Produces one display name for each input code, in the same order. An empty array gives an
     * empty array, and a null array throws NullPointerException when the loop starts.
     */
    public static String[] getListOfSupportedCountriesFromCodes(String[] countryCodes) {
        List<String> countriesObject = new ArrayList<>();

        for (String countryCode : countryCodes) {
            // An empty language with the given country makes a country-only locale.
            // getDisplayCountry with no argument names that country in the JVM's default locale,
            // so the result changes with the user's language, unlike the fixed English names in
            // CountryCodeModel.
            Locale locale = new Locale("", countryCode);
            countriesObject.add(locale.getDisplayCountry());
        }

        // Because the target array is sized to the list, toArray fills that array and returns it.
        return countriesObject.toArray(new String[countriesObject.size()]);
    }

    // Returns true when the number is invalid or cannot be parsed.
    public static boolean validateContactNumberUsingCountryCode(String contactNumber, String countryCode) {
        // Both failure paths return the same true, and a parse exception is logged here instead of
        // being passed to the caller.
        try {
            // countryCode serves as the default region. It is used to read a number written in
            // national format, while a number that starts with "+" carries its own calling code
            // and is parsed from that.
            Phonenumber.PhoneNumber phoneNumberObj = PhoneNumberUtil.getInstance().parse(contactNumber, countryCode);

            // isValidNumber checks the parsed digits against the library's metadata for the
            // number's region. A string can parse successfully and still fail this check when its
            // digits match no pattern known for that region.
            return !PhoneNumberUtil.getInstance().isValidNumber(phoneNumberObj);
        } catch (NumberParseException e) {
            // Parsing throws for input it cannot read as a number, such as null, text without
            // digits, or a number without "+" whose default region is unknown. The stack trace
            // goes to standard error, and CrashlyticsUtil also reports the exception.
            e.printStackTrace();
            CrashlyticsUtil.logException(e);

            // Returning true here means unparseable input is treated the same as a parsed number
            // that fails validation.
            return true;
        }
    }
}

package com.jalvivex.jalvivex.app.shared;

import android.content.Context;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import java.util.List;

public class SharedCountryCode
{
	/**
	 * Appends the countries to the given lists in order and moves the user's default country to
	 * the front slot.
	 */
	public static int reorderCountryList(String[] countryNameList, String[] countryCodeList,
				List<String> countryNameArrayList, List<String> countryCodeArrayList)
	{
		return reorderCountryList(countryNameList, countryCodeList, countryNameArrayList, countryCodeArrayList, JalvivexPreferences.getUserDefaultCountryCode());
	}



	public static int reorderCountryList(String[] countryNameList, String[] countryCodeList,
				List<String> countryNameArrayList, List<String> countryCodeArrayList, String defaultCountryCode)
	{
		// When nothing is found this becomes 1 at the end, so the caller never receives -1.
		int arrayPositionCounter = -1; // -1 while no position has been found
		int numberOfEntries = countryCodeArrayList.size();
		boolean defaultCountryCodeIsValid = !defaultCountryCode.isEmpty();

		// Lists that already hold one or two entries, such as placeholder rows, keep them at the
		// front, and the default country is inserted right after them. For example, with 1
		// existing entry and "HK" as the default, "HK" lands at index 1. With three or more
		// existing entries, the default goes to index 0.
		switch(numberOfEntries)
		{
			case 0:
			{
				break;
			}

			case 1:
			{
				// With no default country, the returned position points at the last existing
				// entry: 0 for one entry and 1 for two.
				if(!defaultCountryCodeIsValid)
				{
					arrayPositionCounter = 0;
				}

				break;
			}

			case 2:
			{
				if(!defaultCountryCodeIsValid)
				{
					arrayPositionCounter = 1;
				}

				break;
			}

			default:
			{
				numberOfEntries = 0;

				break;
			}
		}

		int size = countryNameList.length;

		for(int i = 0; i < size; i++)
		{
			// Each match is inserted at the same index. If a code appears twice, the later match
			// ends up first and the returned index still points there.
			if(defaultCountryCodeIsValid && countryCodeList[i].equals(defaultCountryCode))
			{
				countryNameArrayList.add(numberOfEntries, countryNameList[i]);
				countryCodeArrayList.add(numberOfEntries, countryCodeList[i]);

				arrayPositionCounter = numberOfEntries;
			}
			else
			{
				countryNameArrayList.add(countryNameList[i]);
				countryCodeArrayList.add(countryCodeList[i]);
			}
		}

		if(arrayPositionCounter == -1) { arrayPositionCounter = 1; }

		return arrayPositionCounter;
	}



	/**
	 * Translate the country code into the languages supported by that country.
	 *
	 * @param context
	 *		Context for resources
	 * @param countryCode
	 *		The country code
	 * @return The list of languages for the specified country, or the languages for Singapore if the country isn't found.
	 */
	public static String[] languagesSupportedForCountry(Context context, String countryCode)
	{
		switch(countryCode)
		{
			case "SG":
			{
				return context.getResources().getStringArray(R.array.language_sg_options);
			}

			case "HK":
			{
				return context.getResources().getStringArray(R.array.language_hk_options);
			}

			case "MY":
			{
				return context.getResources().getStringArray(R.array.language_my_options);
			}

			default:
			{
				return context.getResources().getStringArray(R.array.language_sg_options);
			}
		}
	}



	/**
	 * Translate the country code into the API call names of languages supported by that country.
	 *
	 * @param context
	 *		Context for resources
	 * @param countryCode
	 *		The country code
	 * @return The list of API call names for languages for the specified country, or those for Singapore if the country isn't found.
	 */
	public static String[] languagesAPISupportedForCountry(Context context, String countryCode)
	{
		switch(countryCode)
		{
			case "SG":
			{
				return context.getResources().getStringArray(R.array.language_sg_options_api_values);
			}

			case "HK":
			{
				return context.getResources().getStringArray(R.array.language_hk_options_api_values);
			}

			case "MY":
			{
				return context.getResources().getStringArray(R.array.language_my_options_api_values);
			}

			default:
			{
				return context.getResources().getStringArray(R.array.language_sg_options_api_values);
			}
		}
	}
}

/*
 * Holds a language, country and variant, split out of a hyphenated tag or taken from a Locale's
 * three-letter codes, and rebuilds tags from them. The string constructor lowercases the language
 * and uppercases the country. The getters turn null into an empty string, and toTag and toFullTag
 * rely on that when deciding whether to append the country.
 */
package com.drabedex.utils.system.android.locale;

import android.text.TextUtils;

import java.util.Locale;
import java.util.MissingResourceException;

public final class LanguageTag
{
	//region Fields

	private String language;
	private String country;
	private String variant;
	//endregion

	//region Constructor

	/**
	 * Parses tags such as:
	 * pl
	 * pl-PL
	 * en-US-x-lvariant-POSIX
	 */
	public LanguageTag(String tag)
	{
		language = "eng";
		country  = "USA";
		variant  = "";
		// With a null or empty tag the defaults stay. A tag with no hyphen keeps country "USA", so
		// "pl" gives language "pl" and country "USA".
		if(!TextUtils.isEmpty(tag))
		{
			int firstHyphen = tag.indexOf("-");
			if(firstHyphen>=0)
			{
				language = tag.substring(0, firstHyphen).toLowerCase();
				int secondHyphen = tag.indexOf("-", firstHyphen+1);
				if(secondHyphen>=0)
				{
					country = tag.substring(firstHyphen+1, secondHyphen).toUpperCase();
					// Everything after the second hyphen is kept verbatim as the variant:
					// "en-US-x-lvariant-POSIX" gives "en", "US" and "x-lvariant-POSIX".
					variant = tag.substring(secondHyphen+1);
				}
				else country = tag.substring(firstHyphen+1).toUpperCase();
			}
			else language = tag.toLowerCase();
		}
	}

	public LanguageTag(Locale locale)
	{
		try { language = locale.getISO3Language().toLowerCase(); } catch (MissingResourceException e) { language = "eng"; }
		// Country is assigned only when the three-letter code is non-empty, so a language-only
		// Locale leaves it null and getCountry returns an empty string; variant is not set by this
		// constructor.
		try { if(!TextUtils.isEmpty(locale.getISO3Country())) country = locale.getISO3Country().toUpperCase(); } catch (MissingResourceException e) { country = "USA"; }
	}
	//endregion

	//region Methods

	public final String toFullTag()
	{
		// The variant is appended only when a country is present too; with an empty country only
		// the language is returned.
		return TextUtils.isEmpty(country)
		       ? getLanguage()
		       : TextUtils.isEmpty(variant) ? (getLanguage() + "-" + getCountry())
		                                    : (getLanguage() + "-" + getCountry() + "-" + (variant == null ? "" : variant));
	}
	//endregion

	//region Getters

	public final String getLanguage()
	{
		return language == null ? "" : language;
	}

	public final String getCountry()
	{
		return country == null ? "" : country;
	}
	//endregion

	//region Other methods
	public final String toTag()
	{
		return TextUtils.isEmpty(country) ? getLanguage() : getLanguage() + "-" + getCountry();
	}
	//endregion
}

/*
 * Converts a LanguageTag holding three-letter ISO codes into a Locale with two-letter codes. The
 * constructor builds two maps from the platform's ISO lists, keyed by three-letter code. toLocale
 * then looks up the tag's language and country in them and falls back to the tag's own values when
 * no entry matches.
 */
package com.drabedex.utils.system.android.locale;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LocaleResolver
{
	//region Fields

	private Map<String, Locale> countriesByIso3;
	private Map<String, Locale> languagesByIso3;
	//endregion

	//region Constructor

	public LocaleResolver()
	{
		loadLocales();
	}
	//endregion

	//region Private methods

	private void loadLocales()
	{
		String[] countries = Locale.getISOCountries();
		int      size = countries.length;
		countriesByIso3 = new HashMap<String, Locale>(size);
		for (int i = 0; i < size; i++)
		{
			String iso = countries[i];
			Locale locale = new Locale("", iso);
			// Keys are three-letter country codes such as "POL", and each value keeps the
			// two-letter code "PL" that toLocale reads back.
			countriesByIso3.put(locale.getISO3Country(), locale);
		}

		String[] languages = Locale.getISOLanguages();
		size = languages.length;
		languagesByIso3 = new HashMap<String, Locale>(size);
		for (int i = 0; i < size; i++)
		{
			String iso = languages[i];
			Locale locale = new Locale(iso, "");
			languagesByIso3.put(locale.getISO3Language(), locale);
		}
	}
	//endregion

	//region Methods

	public final Locale toLocale(LanguageTag tag)
	{
		String newLang = tag.getLanguage();
		// The language is checked in this order: "eng" is mapped directly, then an exact key, then
		// the uppercased key. An unmatched value goes into the Locale unchanged, so a two-letter
		// "pl" passes through as "pl".
		if("eng".equals(newLang.toLowerCase()))
		{
			newLang = "en";
		}
		else if(languagesByIso3.containsKey(newLang))
		{
			newLang = languagesByIso3.get(newLang).getLanguage();
		}
		else if(languagesByIso3.containsKey(newLang.toUpperCase()))
		{
			newLang = languagesByIso3.get(newLang.toUpperCase()).getLanguage();
		}

		String newCty = tag.getCountry();
		// The country follows the same order, and "usa" in any letter case becomes "US".
		if("usa".equals(newCty.toLowerCase()))
		{
			newCty = "US";
		}
		else if(countriesByIso3.containsKey(newCty))
		{
			newCty = countriesByIso3.get(newCty).getCountry();
		}
		else if(countriesByIso3.containsKey(newCty.toUpperCase()))
		{
			newCty = countriesByIso3.get(newCty.toUpperCase()).getCountry();
		}

		return new Locale(newLang, newCty);
	}
	//endregion
}

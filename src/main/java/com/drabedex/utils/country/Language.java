/*
 * Lists the translated languages with the codes they are matched by.
 */
package com.drabedex.utils.country;

/**
 * Languages the app is translated into, each with its ISO 639 code as Locale.getLanguage()
 * gives it (Hebrew under both the old and the new code).
 */
public enum Language
{
	BULGARIAN("bg"), CHINESE("zh"), CROATIAN("hr"), CZECH("cs"), DANISH("da"), DUTCH("nl"),
	/**
	 * Hebrew has two entries because Locale.getLanguage() may report the legacy code iw, so a
	 * match must accept either code.
	 */
	FRENCH("fr"), GERMAN("de"), GREEK("el"), HEBREW_1("iw"), HEBREW_2("he"), HUNGARIAN("hu"),
	ITALIAN("it"), KOREAN("ko"), LITHUANIAN("lt"), POLISH("pl"), PORTUGUESE("pt"), RUSSIAN("ru"),
	SERBIAN("sr"), SLOVAK("sk"), SPANISH("es"), TURKISH("tr"), UKRAINIAN("uk");

	public final String isoCode;

	Language(String isoCode)
	{
		this.isoCode = isoCode;
	}
}

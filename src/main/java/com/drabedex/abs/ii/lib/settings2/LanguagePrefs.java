/*
 * Decides the app's interface language once and exposes it both as a code and as a Locale. On the
 * first getAppLanguage call, the device language is kept if it appears in the translated-languages
 * resource array. Otherwise the result starts as "en" and may change to a candidate language whose
 * country list contains the device country. The choice is committed under the "bd" preference, so
 * later calls only read it back and never re-detect, even after the device settings change.
 * getAppLocale builds its Locale from that stored code.
 */
package com.drabedex.abs.ii.lib.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.country.Country;
import com.drabedex.utils.country.CountryList;
import com.drabedex.utils.country.Language;

import java.util.Locale;

public final class LanguagePrefs
{
    /**
     * Turns the stored language code into a Locale. A code with a dash is treated as language plus
     * region, while a plain code borrows its region from the device's default locale.
     */
    public static Locale getAppLocale(Context context)
    {
        String lang = getAppLanguage(context);

        // The device country and variant are used only for a code without a dash; for example,
        // "de" on a device set to en_US gives de_US.
        Locale defaultLocale = Locale.getDefault();
        String country = defaultLocale.getCountry();
        String variant = defaultLocale.getVariant();

        // Dashed codes are read by fixed positions: characters 0-1 are the language and 4-5 the
        // region, so "pt-rBR" gives language "pt" and region "BR". A dashed code shorter than six
        // characters makes substring throw StringIndexOutOfBoundsException.
        if (lang.contains("-")) {
            String language = lang.substring(0, 2); // Language code is first 2 characters
            return new Locale(language, lang.substring(4, 6)); // Region code follows the "-r" separator
        } else
            return new Locale(lang, country, variant);
    }

    /**
     * Returns the language code stored under "bd", working it out and committing it first if the
     * key is missing. The fallback "en" in the final read applies only while the key is absent.
     */
    public static String getAppLanguage(Context context)
    {
        String result;
        String systemLanguage;

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // Once "bd" exists, whether written here or elsewhere, the stored value is returned
        // unchanged and no detection runs.
        if (!sharedPreferences.contains("bd"))
        {
            // Only the language part of the default locale is used here; its country is read
            // separately for the fallback below.
            systemLanguage = Locale.getDefault().getLanguage();

            // Check whether the system language is one of the translated languages
            boolean isSupported = false;
            // English is never looked up in the array and always goes to the country-based
            // fallback.
            if (!"en".equalsIgnoreCase(systemLanguage)) {
                // Matching is exact and case-sensitive against each entry, so an entry only counts
                // if it is spelled exactly as Locale.getLanguage returns it.
                String[] supportedLanguages = LocalizedStrings.getStringArray2(ResourceIds.ArrayIds.rvfidtfbeTiukwahkitnkVebutj, context);
                for (int i = 0; i < supportedLanguages.length; i++) {
                    if (supportedLanguages[i].equals(systemLanguage)) {
                        isSupported = true;
                        // The search stops at the first match, so duplicate entries in the array
                        // make no difference.
                        break;
                    }
                }
            }

            // Both an English device and a device set to an untranslated language take this path.
            // Example: a device set to Japanese in Germany, with Japanese missing from the array,
            // ends up with German's isoCode. The same device in a country that no candidate lists
            // stays "en".
            if ("en".equalsIgnoreCase(systemLanguage)
                    || !isSupported)
            {
                // English remains the result unless the country search below finds a match.
                result = "en";

                // country is reused as a scratch variable while each branch copies its codes into
                // countryIsoCodes.
                Country country;
                CountryList countryList = new CountryList();
                // The device country comes from the same default locale as the language.
                String userCountryCode = Locale.getDefault().getCountry();

                // Only these twelve languages are candidates for the country fallback, and they
                // are tried in this order. The first one whose codes contain the device country
                // wins, so if two lists shared a code, the earlier language would get it. To add a
                // candidate, put it in this array and give it a branch below that fills its codes.
                Language[] languages = new Language[12];
                languages[0] = Language.CZECH;
                languages[1] = Language.GERMAN;
                languages[2] = Language.SPANISH;
                languages[3] = Language.FRENCH;
                languages[4] = Language.HUNGARIAN;
                languages[5] = Language.ITALIAN;
                languages[6] = Language.KOREAN;
                languages[7] = Language.POLISH;
                languages[8] = Language.PORTUGUESE;
                languages[9] = Language.RUSSIAN;
                languages[10] = Language.TURKISH;
                languages[11] = Language.CHINESE;

                // TextUtils.isEmpty treats null as empty too, so a missing device country skips
                // the search and leaves "en".
                if (!TextUtils.isEmpty(userCountryCode))
                    // The first language whose countries contain the user's country wins
                    search:
                    for (int i = 0; i < languages.length; i++) {
                        // Each pass builds the country codes for one candidate through a chain of
                        // checks; Language values are compared by identity.
                        Language lang = languages[i];
                        // Exactly one branch of the chain assigns this, so it is always set before
                        // the inner loop reads it.
                        String[] countryIsoCodes;
                        // Poland is given as the literal code "PL" instead of a Country constant.
                        // The comparison below ignores case, so a device country of "pl" also
                        // matches.
                        if (lang == Language.POLISH) {
                            countryIsoCodes = new String[1];

                            countryIsoCodes[0] = "PL";
                        } else {
                            if (lang == Language.BULGARIAN) {
                                countryIsoCodes = new String[1];

                                country = Country.BULGARIA;
                                countryIsoCodes[0] = country.countryCode;
                            } else {
                                // Chinese covers China, Taiwan and Hong Kong. Because it is last
                                // in the candidate array, it is tried only after the other eleven
                                // have failed to match.
                                if (lang == Language.CHINESE) {
                                    countryIsoCodes = new String[3];

                                    country = Country.CHINA;
                                    countryIsoCodes[0] = country.countryCode;

                                    country = Country.TAIWAN;
                                    countryIsoCodes[1] = country.countryCode;

                                    country = Country.HONG_KONG;
                                    countryIsoCodes[2] = country.countryCode;
                                } else {
                                    if (lang == Language.CROATIAN) {
                                        countryIsoCodes = new String[1];

                                        country = Country.CROATIA;
                                        countryIsoCodes[0] = country.countryCode;
                                    } else {
                                        // Czech lists only the Czech Republic. As the first
                                        // candidate, it is checked before every other language.
                                        if (lang == Language.CZECH) {
                                            countryIsoCodes = new String[1];

                                            country = Country.CZECH_REPUBLIC;
                                            countryIsoCodes[0] = country.countryCode;
                                        } else {
                                            if (lang == Language.DANISH) {
                                                countryIsoCodes = new String[1];

                                                country = Country.DENMARK;
                                                countryIsoCodes[0] = country.countryCode;
                                            } else {
                                                if (lang == Language.DUTCH) {
                                                    countryIsoCodes = new String[2];

                                                    country = Country.NETHERLANS;
                                                    countryIsoCodes[0] = country.countryCode;

                                                    country = Country.BELGIUM;
                                                    countryIsoCodes[1] = country.countryCode;
                                                } else {
                                                    // French lists only France, so a device in another
                                                    // French-speaking country keeps "en" unless some
                                                    // other candidate lists that country.
                                                    if (lang == Language.FRENCH) {
                                                        countryIsoCodes = new String[1];

                                                        country = Country.FRANCE;
                                                        countryIsoCodes[0] = country.countryCode;
                                                    } else {
                                                        // German covers four countries in slots 0 to 3. The
                                                        // array length matches the number of assignments; a
                                                        // longer array would leave null slots, which
                                                        // equalsIgnoreCase just treats as non-matching.
                                                        if (lang == Language.GERMAN) {
                                                            countryIsoCodes = new String[4];

                                                            country = Country.GERMANY;
                                                            countryIsoCodes[0] = country.countryCode;

                                                            country = Country.AUSTRIA;
                                                            countryIsoCodes[1] = country.countryCode;

                                                            country = Country.SWITZERLAND;
                                                            countryIsoCodes[2] = country.countryCode;

                                                            country = Country.LIECHTENSTEIN;
                                                            countryIsoCodes[3] = country.countryCode;
                                                        } else {
                                                            if (lang == Language.GREEK) {
                                                                countryIsoCodes = new String[2];

                                                                country = Country.GREECE;
                                                                countryIsoCodes[0] = country.countryCode;

                                                                country = Country.CYPRUS;
                                                                countryIsoCodes[1] = country.countryCode;
                                                            } else {
                                                                if (lang == Language.HEBREW_1 || lang == Language.HEBREW_2) {
                                                                    countryIsoCodes = new String[1];

                                                                    country = Country.ISRAEL;
                                                                    countryIsoCodes[0] = country.countryCode;
                                                                } else {
                                                                    // Hungarian matches only a device country equal to
                                                                    // Hungary's code.
                                                                    if (lang == Language.HUNGARIAN) {
                                                                        countryIsoCodes = new String[1];

                                                                        country = Country.HUNGARY;
                                                                        countryIsoCodes[0] = country.countryCode;
                                                                    } else {
                                                                        // Italian covers Italy, San Marino and Vatican City;
                                                                        // for example, a device in San Marino with an
                                                                        // English system language gets Italian's isoCode.
                                                                        if (lang == Language.ITALIAN) {
                                                                            countryIsoCodes = new String[3];

                                                                            country = Country.ITALY;
                                                                            countryIsoCodes[0] = country.countryCode;

                                                                            country = Country.SAN_MARINO;
                                                                            countryIsoCodes[1] = country.countryCode;

                                                                            country = Country.VATICAN_CITY;
                                                                            countryIsoCodes[2] = country.countryCode;
                                                                        } else {
                                                                            // Korean covers both South and North Korea, so a
                                                                            // device country of either gives Korean's isoCode.
                                                                            if (lang == Language.KOREAN) {
                                                                                countryIsoCodes = new String[2];

                                                                                country = Country.KOREA_SOUTH;
                                                                                countryIsoCodes[0] = country.countryCode;

                                                                                country = Country.KOREA_NORTH;
                                                                                countryIsoCodes[1] = country.countryCode;
                                                                            } else {
                                                                                if (lang == Language.LITHUANIAN) {
                                                                                    countryIsoCodes = new String[1];

                                                                                    country =
                                                                                            Country.LITHUANIA;
                                                                                    countryIsoCodes[0] = country.countryCode;
                                                                                } else {
                                                                                    // Portuguese has the longest list after Spanish,
                                                                                    // eight countries, each filled into its own slot
                                                                                    // 0-7. For example, a device in Brazil or Mozambique
                                                                                    // whose system language is English gets Portuguese's
                                                                                    // isoCode.
                                                                                    if (lang == Language.PORTUGUESE) {
                                                                                        countryIsoCodes = new String[8];

                                                                                        country = Country.PORTUGAL;
                                                                                        countryIsoCodes[0] = country.countryCode;

                                                                                        country = Country.BRAZIL;
                                                                                        countryIsoCodes[1] = country.countryCode;

                                                                                        country = Country.ANGOLA;
                                                                                        countryIsoCodes[2] = country.countryCode;

                                                                                        country = Country.CAPE_VERDE;
                                                                                        countryIsoCodes[3] = country.countryCode;

                                                                                        country = Country.EAST_TIMOR;
                                                                                        countryIsoCodes[4] = country.countryCode;

                                                                                        country = Country.GUINEA_BISSAU;
                                                                                        countryIsoCodes[5] = country.countryCode;

                                                                                        country = Country.MOZAMBIQUE;
                                                                                        countryIsoCodes[6] = country.countryCode;

                                                                                        country = Country.SAO_TOME_AND_PRINCIPE;
                                                                                        countryIsoCodes[7] = country.countryCode;
                                                                                    } else {
                                                                                        // Russian matches only Russia's code.
                                                                                        if (lang ==
                                                                                                Language.RUSSIAN) {
                                                                                            countryIsoCodes = new String[1];

                                                                                            country = Country.RUSSIA;
                                                                                            countryIsoCodes[0] = country.countryCode;
                                                                                        } else {
                                                                                            if (lang ==
                                                                                                    Language.SERBIAN) {
                                                                                                countryIsoCodes = new String[1];

                                                                                                country = Country.SERBIA;
                                                                                                countryIsoCodes[0] = country.countryCode;
                                                                                            } else {
                                                                                                if (lang ==
                                                                                                        Language.SLOVAK) {
                                                                                                    countryIsoCodes = new String[1];

                                                                                                    country = Country.SLOVAKIA;
                                                                                                    countryIsoCodes[0] = country.countryCode;
                                                                                                } else {
                                                                                                    // Spanish covers twenty countries, Spain and the
                                                                                                    // Spanish-speaking countries of the Americas plus
                                                                                                    // Equatorial Guinea, in slots 0 to 19. For example,
                                                                                                    // an English-language device in Mexico gets
                                                                                                    // Spanish's isoCode.
                                                                                                    if (lang ==
                                                                                                            Language.SPANISH) {
                                                                                                        countryIsoCodes = new String[20];

                                                                                                        country = Country.SPAIN;
                                                                                                        countryIsoCodes[0] = country.countryCode;

                                                                                                        country = Country.ARGENTINA;
                                                                                                        countryIsoCodes[1] = country.countryCode;

                                                                                                        country = Country.BOLIVIA;
                                                                                                        countryIsoCodes[2] = country.countryCode;

                                                                                                        country = Country.COLOMBIA;
                                                                                                        countryIsoCodes[3] = country.countryCode;

                                                                                                        country = Country.COSTA_RICA;
                                                                                                        countryIsoCodes[4] = country.countryCode;

                                                                                                        country = Country.CUBA;
                                                                                                        countryIsoCodes[5] = country.countryCode;

                                                                                                        country = Country.CHILE;
                                                                                                        countryIsoCodes[6] = country.countryCode;

                                                                                                        country = Country.DOMINICA_REPUBLIC;
                                                                                                        countryIsoCodes[7] = country.countryCode;

                                                                                                        country = Country.ECUADOR;
                                                                                                        countryIsoCodes[8] = country.countryCode;

                                                                                                        country = Country.EL_SALVADOR;
                                                                                                        countryIsoCodes[9] = country.countryCode;

                                                                                                        country = Country.EQUATORIAL_GUINEA;
                                                                                                        countryIsoCodes[10] = country.countryCode;

                                                                                                        country = Country.GUATEMALA;
                                                                                                        countryIsoCodes[11] = country.countryCode;

                                                                                                        country = Country.HONDURAS;
                                                                                                        countryIsoCodes[12] = country.countryCode;

                                                                                                        country = Country.MEXICO;
                                                                                                        countryIsoCodes[13] = country.countryCode;

                                                                                                        country = Country.NICARAGUA;
                                                                                                        countryIsoCodes[14] = country.countryCode;

                                                                                                        country = Country.PANAMA;
                                                                                                        countryIsoCodes[15] = country.countryCode;

                                                                                                        country = Country.PARAGUAY;
                                                                                                        countryIsoCodes[16] = country.countryCode;

                                                                                                        country = Country.PERU;
                                                                                                        countryIsoCodes[17] = country.countryCode;

                                                                                                        country = Country.URUGUAY;
                                                                                                        countryIsoCodes[18] = country.countryCode;

                                                                                                        country = Country.VENEZUELA;
                                                                                                        countryIsoCodes[19] = country.countryCode;
                                                                                                    } else {
                                                                                                        // Turkish matches only Turkey's code.
                                                                                                        if (lang ==
                                                                                                                Language.TURKISH) {
                                                                                                            countryIsoCodes = new String[1];

                                                                                                            country =
                                                                                                                    Country.TURKEY;
                                                                                                            countryIsoCodes[0] = country.countryCode;
                                                                                                        } else {
                                                                                                            if (lang ==
                                                                                                                    Language.UKRAINIAN) {
                                                                                                                countryIsoCodes = new String[1];

                                                                                                                country = Country.UKRAINE;
                                                                                                                countryIsoCodes[0] = country.countryCode;
                                                                                                            } else {
                                                                                                                // A language without a branch gets an empty list, so
                                                                                                                // the inner loop checks nothing and the search moves
                                                                                                                // on to the next candidate.
                                                                                                                countryIsoCodes = new String[0];
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Compares the device country with each collected code, ignoring case. The
                        // labelled break leaves both loops at the first hit, so the remaining
                        // candidates are never built.
                        for (int i1 = 0; i1 < countryIsoCodes.length; i1++)
                            if (userCountryCode.equalsIgnoreCase(countryIsoCodes[i1])) {
                                // The stored result is the candidate's isoCode, not the system
                                // language, so it can name a language the device itself is not set
                                // to.
                                result = lang.isoCode;
                                break search;
                            }
                    }
            } else {
                // A supported non-English system language is stored as it is; for example, "de"
                // from a German-language device, whatever its country.
                result = systemLanguage;
            }

            // commit writes synchronously, so the value is stored before the read below and before
            // any later call checks contains.
            sharedPreferences.edit().putString("bd", result).commit();
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString("bd", "en");
    }
}

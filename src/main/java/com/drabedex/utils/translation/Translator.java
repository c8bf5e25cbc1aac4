/*
 * Immutable pair of a language and an optional translator name, read by TranslatorSource as one
 * credits row.
 */
package com.drabedex.utils.translation;

/**
 * A language of the app and who translated it; name is null when nobody is named.
 */
public final class Translator
{
    public final String language;
    public final String name;

    public Translator(String language)
    {
        // The translator name stays null.
        this(language, null);
    }

    public Translator(String language, String name)
    {
        this.language = language;
        this.name = name;
    }
}

/*
 * Supplies the translation credits, one Translator per language in a fixed order. Some entries are
 * built with only a language name, through the one-argument constructor.
 */
package com.drabedex.abs.ii.lib.text;

import com.drabedex.utils.translation.Translator;
import com.drabedex.utils.translation.source.TranslatorSource;

import java.util.ArrayList;
import java.util.List;

public class TranslatorCredits implements TranslatorSource
{
    @Override
    public List<Translator> getTranslators()
    {
        // A new list is built on each call, so changing it does not affect later calls.
        List<Translator> list = new ArrayList<Translator>();
        list.add(new Translator("English", "Example Apps"));
        list.add(new Translator("Czech", "Jordan Example"));
        list.add(new Translator("German", "T. Sample"));
        list.add(new Translator("Spanish", "Casey Example"));
        list.add(new Translator("French"));
        list.add(new Translator("Hungarian"));
        list.add(new Translator("Italian", "Morgan Sample"));
        list.add(new Translator("Polish", "Example Apps"));
        list.add(new Translator("Romanian"));
        return list;
    }
}

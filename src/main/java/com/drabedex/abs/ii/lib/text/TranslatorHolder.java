/*
 * Holds one shared AesCipher, which getTranslator creates through CipherFactory on first use and
 * reuses until LocalizedStrings.clearCache sets it to null.
 */
package com.drabedex.abs.ii.lib.text;

import com.drabedex.crypto.AesCipher;
import com.drabedex.crypto.CipherFactory;

public class TranslatorHolder
{
    static AesCipher translator;

    static AesCipher getTranslator()
    {
        if (translator == null)
            translator = (AesCipher) CipherFactory.create("xexekasamuphefre");
        return translator;
    }
}

/*
 * Binds a list of languages to selectable rows, each showing the name as check-marked text, a flag
 * image and an optional new or updated badge. languageNames and languageCodes are parallel arrays
 * read by the same position; getCount uses the names' length, so the codes array must be at least
 * as long. Tapping a row stores its position in selectedPosition and calls notifyDataSetChanged,
 * which rebinds the visible rows and moves the check mark. newLanguages and updatedLanguages are
 * public arrays of codes that the caller may fill; either may be null.
 */
package com.drabedex.preference.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.preference.PreferenceResources;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

import java.util.Locale;

public final class LanguageAdapter extends BaseAdapter {
    /**
     * Position of the checked row; only the row whose position equals it is drawn checked, so the
     * first row is checked until a tap or the caller changes it.
     */
    public  int      selectedPosition;
    /**
     * Zero means keep the layout's own text color; any other value is applied to every row.
     */
    private int      textColor        = 0;
    private Context  context;
    /**
     * Zero keeps the layout's own check mark; any other value is used as a drawable resource id.
     */
    private int      checkMarkDrawable= 0;
    private int      newColor;
    private int      updatedColor;
    public String[] languageNames;
    public String[] languageCodes;
    public String[] newLanguages;
    public String[] updatedLanguages;

    public LanguageAdapter(String[] languageNames, String[] languageCodes, Context context) {
        this.languageNames = languageNames;
        this.languageCodes = languageCodes;
        // Badge colors are parsed once here instead of on every bind.
        newColor = Color.parseColor("#D50000");
        updatedColor = Color.parseColor("#4CAF50");
        this.context = context;
    }

    @Override
    public final int getCount() {
        return languageNames.length;
    }

    @Override
    public final Object getItem(int position) {
        return languageNames[position];
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup viewGroup) {
        LanguageViewHolder viewHolder;
        // A recycled row already carries its holder as its tag, so its child views are not looked
        // up again.
        if (view != null) {
            viewHolder = (LanguageViewHolder) view.getTag();
        } else {
            LayoutInflater layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater
                    .inflate(PreferenceResources.Layouts.preference_row_language_selector,
                            viewGroup, false);

            viewHolder = new LanguageViewHolder(view);

            view.setTag(viewHolder);
        }

        // Check state, text color and typeface are set on every bind because a recycled row may
        // still show another position's values.
        viewHolder.checkBox.setText(languageNames[position]);
        viewHolder.checkBox.setChecked(position == selectedPosition);

        if(textColor != 0)
            viewHolder.checkBox.setTextColor(textColor);

        TypefaceUtils.setTypefaceSafe(viewHolder.checkBox,
                RobotoRegular.getTypeface(context));

        if(checkMarkDrawable != 0)
            viewHolder.checkBox.setCheckMarkDrawable(checkMarkDrawable);

        // Map the language code to the name of its flag drawable
        String flagName = languageCodes[position];
        // Each branch tests the original code, so values never map twice: "hi" becomes "in", while
        // the code "in" itself becomes "id". A code with no branch and a length other than 5 or 6,
        // such as "fr", is used unchanged as the drawable name.
        if ("en".equals(flagName)) {
            // For a language spoken in several countries, the device's country chooses the flag
            // when it is in the list; with a default locale of en_GB this gives "gb", and with
            // fr_FR it falls back to "us".
            flagName = pickCountry(new String[]{"us", "gb"}, "us");
        } else if ("ko".equals(flagName)) {
            flagName = "kr";
        } else if ("sq".equals(flagName)) {
            flagName = "al";
        } else if ("fa".equals(flagName)) {
            flagName = "ir";
        } else if ("uk".equals(flagName)) {
            flagName = "ua";
        } else if ("cs".equals(flagName)) {
            flagName = "cz";
        } else if ("da".equals(flagName)) {
            flagName = "dk";
        } else if ("el".equals(flagName)) {
            flagName = "gr";
        } else if ("he".equals(flagName) || "iw".equals(flagName)) {
            flagName = "il";
        } else if ("ja".equals(flagName)) {
            flagName = "jp";
        } else if ("ca".equals(flagName)) {
            flagName = "es_ct";
        } else if ("sv".equals(flagName)) {
            flagName = "se";
        } else if ("hi".equals(flagName)) {
            flagName = "in";
        } else if ("in".equals(flagName)) {
            flagName = "id";
        } else if ("sl".equals(flagName)) {
            flagName = "si";
        } else if ("et".equals(flagName)) {
            flagName = "ee";
        } else if ("vi".equals(flagName)) {
            flagName = "vn";
        } else if ("bn".equals(flagName)) {
            flagName = pickCountry(new String[]{"bd", "in"}, "bd");
        } else if ("de".equals(flagName)) {
            flagName = pickCountry(new String[]{"de", "at", "ch", "lu", "li"}, "de");
        } else if ("ar".equals(flagName)) {
            flagName = pickCountry(new String[]{"ae", "eg", "jo", "kw", "om", "qa", "sa", "sd", "sy", "tn", "ye"}, "ae");
        } else if ("sr".equals(flagName)) {
            flagName = pickCountry(new String[]{"rs", "ba", "xk"}, "rs");
        } else if (flagName.length() == 6) {
            flagName = flagName.substring(4, 6).toLowerCase();
        } else if (flagName.length() == 5) {
            flagName = flagName.substring(3, 5).toLowerCase();
        }
        // getIdentifier returns 0 when the package has no drawable with that name.
        int flagResId = context.getResources().getIdentifier(flagName, "drawable", context.getPackageName());
        viewHolder.flagImage.setImageResource(flagResId);

        String language = languageCodes[position];

        // The badge is updated only for a non-empty code, and a code found in both lists shows the
        // new badge because that list is checked first; the holder read from the tag is the same
        // object as viewHolder.
        if (!TextUtils.isEmpty(language)) {
            LanguageViewHolder holder = (LanguageViewHolder) view.getTag();

            if (containsLanguage(language, newLanguages)) {
                holder.stateText.setText(PreferenceResources.Strings.languageState_NEW);
                holder.stateText.setTextColor(newColor);
                holder.stateText.setVisibility(View.VISIBLE);
            } else if (containsLanguage(language, updatedLanguages)) {
                holder.stateText.setText(PreferenceResources.Strings.languageState_UPDATED);
                holder.stateText.setTextColor(updatedColor);
                holder.stateText.setVisibility(View.VISIBLE);
            } else {
                holder.stateText.setVisibility(View.GONE);
            }
        }

        // A fresh listener is installed on every bind, so a recycled row reports its current
        // position and not the one it was created for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Lower-cases the default locale's country and returns it only when it appears in countries;
     * an empty country matches no entry and yields defaultCountry, and entries must be lower case
     * to match.
     */
    private static String pickCountry(String[] countries, String defaultCountry) {
        String country = Locale.getDefault().getCountry();
        if (!TextUtils.isEmpty(country)) {
            country = country.toLowerCase();
        }
        for (int j = 0; j < countries.length; j++) {
            if (country.equals(countries[j])) {
                return country;
            }
        }
        return defaultCountry;
    }

    /**
     * Exact, case-sensitive linear scan that gives false for an empty language or a null list.
     */
    private static boolean containsLanguage(String language, String[] languages) {
        if (!TextUtils.isEmpty(language) && languages != null) {
            for (int i = 0; i < languages.length; i++) {
                if (languages[i].equals(language)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Caches the three child views of one row, stored as the row's tag, so that getView can reach
     * them without repeated lookups.
     */
    public final class LanguageViewHolder {
        public CheckedTextView checkBox;
        public TextView stateText;
        ImageView flagImage;

        public LanguageViewHolder(View view) {
            checkBox   = (CheckedTextView) view.findViewById(PreferenceResources.Ids.rowLanguageSelector_chkLanguage);
            stateText  = (TextView)        view.findViewById(PreferenceResources.Ids.rowLanguageSelector_txtLanguageState);
            flagImage  = (ImageView)       view.findViewById(PreferenceResources.Ids.rowLanguageSelector_imgFlag);
        }
    }
}

/*
 * Builds a static information screen: it inflates one layout, loads the Roboto Regular typeface
 * once, and fills ten TextViews with localized strings, each set in that typeface. Two of the
 * views get a composite text made of their own string, a space and a second string that both of
 * them share. The view is returned without being attached to the container, which leaves attaching
 * it to the fragment framework.
 */
package com.drabedex.abs.ii.lib.levels2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.ResourceIds.LayoutIds;
import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.ResourceIds.ViewIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

public final class InfoFragment extends Fragment
{
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself; attaching it here as well would give the view a parent twice.
		ViewGroup group = (ViewGroup) inflater.inflate(LayoutIds.rbx_xkewmten_eqvlt_lwoibs, container, false);

		// Fetched once here and reused for every TextView below, rather than loaded once per view.
		Typeface typeface = RobotoRegular.getTypeface(getActivity());

		// One variable is reused for every view, and each block does the same three steps: look
		// the view up by id, set its text, apply the typeface. An id missing from the layout would
		// leave it null, and setText would then fail.
		TextView t;
		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiHvaiej);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiDvshraixyoc);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj_aihjiiutahr, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiBvgnnfxvi);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj_Bivpenjrk, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		// Composite text: this view's own string, then a space, then a shared string that the
		// block further down also appends.
		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiDvshraixyocBydmcuvrx);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj_aihjiiutahr_btxckrtyj, getActivity()) +
		    				 " " + LocalizedStrings.getString(StringIds.rbtulLileaj_pgwluuqe_uiwiceyo_puu_nnlxvceszuqi, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiIetjrexhyaiv);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj_Irilimjdatxu, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiDvshraixyocIhqigtvdnalx);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj_aihjiiutahr_ickyoqtkzaye, getActivity()) +
						     " " + LocalizedStrings.getString(StringIds.rbtulLileaj_pgwluuqe_uiwiceyo_puu_nnlxvceszuqi, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiAuvfnuxh);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj_Ahkhecjd, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiDvshraixyocAxsecjvd);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj_aihjiiutahr_asmukgtk, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiPiolrwlw);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj_Pvdniexs, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		t = (TextView) group.findViewById(ViewIds.rbtulLileaj_qbiDvshraixyocPllkgljs);
		t.setText(LocalizedStrings.getString(StringIds.rbtulLileaj_aihjiiutahr_pgfaoihz, getActivity()));
		TypefaceUtils.setTypefaceSafe(t, typeface);

		return group;
	}
}

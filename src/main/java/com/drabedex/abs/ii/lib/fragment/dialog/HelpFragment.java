/*
 * Confirmation dialog whose texts all come from LocalizedStrings using the host activity. A
 * positive click sends a support string, built by joining eleven localized pieces, to
 * ServerRegistrar together with a RegistrationInfo and a StatusReporter. A negative click opens a
 * URL, built from a UrlBuilder and the app's package name, in an external viewer. The header,
 * button, footer, option and about getters each map one string id for the ConfirmDialogFragment
 * base to show.
 */
package com.drabedex.abs.ii.lib.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.status.StatusReporter;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.dialog.ConfirmDialogFragment;
import com.drabedex.dialog.ServerRegistrar;
import com.drabedex.utils.registration.remote.model.RegistrationInfo;
import com.drabedex.utils.trial.url.UrlBuilder;

public final class HelpFragment extends ConfirmDialogFragment {
    /**
     * Takes no parameters and sets no arguments Bundle, since every text is looked up by id at
     * display time.
     */
    public static HelpFragment newInstance(){
        HelpFragment closeDialog = new HelpFragment();
        return closeDialog;
    }

    @Override
    protected final String messageFor(int button) {
        // The button value is used directly as a string resource id.
        return LocalizedStrings.getString(button, getActivity());
    }

    @Override
    protected final void onResult(boolean positiveClick) {
        if(positiveClick){
            Activity activity = this.getActivity();
            // Passes the application context rather than the activity; the RegistrationInfo gets a
            // localized label, the string "10" and the number 10.
            new ServerRegistrar().register(buildSupportInfo(getActivity()), new RegistrationInfo(LocalizedStrings.getString(ResourceIds.StringIds.LihefliDigPuql, getActivity()), "10", 10L), new StatusReporter(), activity.getApplicationContext());
        }
        else{
            UrlBuilder urlBuilder = new UrlBuilder("http://www.appvendor.example");
            // The package name is appended to the end of whatever appendQuery returns.
            String url = urlBuilder.appendQuery("omme://iwnkgt.nnarqwp.vhb/depwelu?gq=") + getActivity().getPackageName();
            // Needs an installed app that handles ACTION_VIEW for the parsed URI; otherwise
            // startActivity throws ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Static so the text can be built from any Context; the pieces are joined in order, one to
     * eleven, with no separator added here.
     */
    public static String buildSupportInfo(Context context){
        return LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen1, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen2, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen3, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen4, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen5, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen6, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen7, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen8, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen9, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen10, context) +
                LocalizedStrings.getString(ResourceIds.StringIds.LihefliKen11, context);
    }

    @Override
    public final String getHeaderTitle() {
        return LocalizedStrings.getString(ResourceIds.StringIds.lnqiuxries_xfeavx_yilei_aegEovdy, getActivity());
    }

    @Override
    public final String getHeaderSubtitle() {
        return LocalizedStrings.getString(ResourceIds.StringIds.lnqiuxries_xfeavx_yilei, getActivity());
    }

    @Override
    public final String getHeaderDetail() {
        return LocalizedStrings.getString(ResourceIds.StringIds.lnqiuxries_xfeavx_yilei_vticcmrhkitnFtmbes, getActivity());
    }

    @Override
    public final String getButtonText() {
        return LocalizedStrings.getString(ResourceIds.StringIds.ieyrq_fktifh, getActivity());
    }

    @Override
    public final String getFooterText() {
        return LocalizedStrings.getString(ResourceIds.StringIds.sud_tnxjoc, getActivity());
    }

    @Override
    public final String getOptionText() {
        return LocalizedStrings.getString(ResourceIds.StringIds.cayej_fktifh, getActivity());
    }

    @Override
    public final String getAboutText() {
        return LocalizedStrings.getString(ResourceIds.StringIds.stsCdhwu, getActivity());
    }
}

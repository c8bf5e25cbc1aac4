/*
 * Inflates a card showing one promoted app's icon, name, description, rating, download count and
 * five rating stars, and opens that app's store page when tapped. setAppInfo fills the texts and
 * replaces the click listener. Both setAppInfo and setDarkTheme redraw the stars, and the redraw
 * is skipped until info is set, so either call order ends with the right stars. For a nonzero
 * rating the first four stars are always on and only the fifth depends on the value.
 */
package com.drabedex.promo.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.promo.appwall.AppWall;
import com.drabedex.promo.apps.AppResources;
import com.drabedex.utils.system.android.referrer.ReferrerParams;

public final class PromoAppRow extends LinearLayout
{
    private TextView downloadsText;
    private PromoAppInfo appInfo;
    private ImageView icon;
    private TextView  appName;
    private TextView  appDescription;
    private TextView  ratingText;
    private ImageView ratingImage;

    private ViewGroup container;
    private boolean darkTheme;

    public PromoAppRow(Context context)
    {
        super(context, null);

        // Inflated with this view as parent and attached, so the layout's views become children of
        // this row and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(AppResources.layout.row_promo_apps, this);

        container = (ViewGroup)findViewById(AppResources.id.rowPromo_layMain);

        icon = (ImageView)findViewById(AppResources.id.rowPromo_imgIcon);
        appName = (TextView)findViewById(AppResources.id.rowPromo_txtAppName);
        appDescription = (TextView)findViewById(AppResources.id.rowPromo_txtAppDescription);
        ratingText = (TextView)findViewById(AppResources.id.rowPromo_txtRating);
        // The fifth star is the only one whose image depends on how high a nonzero rating is.
        ratingImage = (ImageView)findViewById(AppResources.id.rowPromo_imgRating5);
        downloadsText = (TextView)findViewById(AppResources.id.rowPromo_txtDownloads);

        ((ImageView)findViewById(AppResources.id.rowPromo_imgRating1)).setImageResource(AppResources.drawable.rate_star_small_on_holo_light);
        ((ImageView)findViewById(AppResources.id.rowPromo_imgRating2)).setImageResource(AppResources.drawable.rate_star_small_on_holo_light);
        ((ImageView)findViewById(AppResources.id.rowPromo_imgRating3)).setImageResource(AppResources.drawable.rate_star_small_on_holo_light);
        ((ImageView)findViewById(AppResources.id.rowPromo_imgRating4)).setImageResource(AppResources.drawable.rate_star_small_on_holo_light);
        ((ImageView)findViewById(AppResources.id.rowPromo_imgRating5)).setImageResource(AppResources.drawable.rate_star_small_on_holo_light);
    }

    /**
     * info is stored and its fields read directly, so it must not be null.
     */
    public final void setAppInfo(final PromoAppInfo info)
    {
        appInfo = info;
        icon.setImageResource(info.iconRes);

        appName.setText(info.name);
        appDescription.setText(info.description);

        // Double.toString drops trailing zeros, so 4.90 shows as "4.9".
        ratingText.setText(Double.toString(info.rating));
        // Shown as the stored text, a space and the localized downloads string, e.g. "100 000+"
        // followed by that word.
        downloadsText.setText(info.downloads + " " + getContext().getString(AppResources.string.downloads));

        // Each call replaces the listener, and it captures this info, so a reused row opens the
        // package of the latest info.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Card taps use medium "appwall"; banner taps in PromoAppViewHolder use
                // "imageappwall".
                ReferrerParams referrerParams = AppWall.getAppWallInfo(getContext());
                referrerParams.medium = "appwall";
                String referrerQuery = referrerParams.buildReferrer();
                try
                {
                    // Same store-app-then-web-page fallback as PromoAppViewHolder.onClick, using
                    // the package name from info.
                    getContext().startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + info.packageName + referrerQuery)));
                }
                catch (ActivityNotFoundException ex)
                {
                    getContext().startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + info.packageName + referrerQuery)));
                }
            }
        });

        // Redraws the stars for the new rating in the current theme.
        updateRatingStars();
    }

    public final PromoAppInfo getPromoAppInfo()
    {
        // Null until setAppInfo is first called.
        return appInfo;
    }

    public final void setDarkTheme(boolean darkTheme)
    {
        this.darkTheme = darkTheme;
        // Redraws in the new theme; has no effect before setAppInfo.
        updateRatingStars();
    }

    private void updateRatingStars()
    {
        // Returns early before setAppInfo, and when the layout has no fifth-star view.
        if (appInfo == null || ratingImage == null)
            return;

        // A rating of exactly 0 shows all five stars empty.
        if (appInfo.rating == 0)
        {
            int starOff;
            if (darkTheme)
                starOff = AppResources.drawable.rate_star_small_off_holo_dark;
            else
                starOff = AppResources.drawable.rate_star_small_off_holo_light;

            ((ImageView)findViewById(AppResources.id.rowPromo_imgRating1)).setImageResource(starOff);
            ((ImageView)findViewById(AppResources.id.rowPromo_imgRating2)).setImageResource(starOff);
            ((ImageView)findViewById(AppResources.id.rowPromo_imgRating3)).setImageResource(starOff);
            ((ImageView)findViewById(AppResources.id.rowPromo_imgRating4)).setImageResource(starOff);
            ((ImageView)findViewById(AppResources.id.rowPromo_imgRating5)).setImageResource(starOff);
        }
        else
        {
            int starOn;
            int starOff;
            int starHalf;
            if (darkTheme)
            {
                starOn = AppResources.drawable.rate_star_small_on_holo_dark;
                starOff = AppResources.drawable.rate_star_small_off_holo_dark;
                starHalf = AppResources.drawable.rate_star_small_half_holo_dark;
            }
            else
            {
                starOn = AppResources.drawable.rate_star_small_on_holo_light;
                starOff = AppResources.drawable.rate_star_small_off_holo_light;
                starHalf = AppResources.drawable.rate_star_small_half_holo_light;
            }

            // Fifth star: above 4.75 full, from 4.25 to 4.75 half, else empty. E.g. 4.90 gives
            // five full stars, 4.32 four and a half, and 4.05 or 3.80 four, since stars one to
            // four are always on.
            if (appInfo.rating > 4.75)
                ratingImage.setImageResource(starOn);
            else if (appInfo.rating <= 4.75 && appInfo.rating >= 4.25)
                ratingImage.setImageResource(starHalf);
            else
                ratingImage.setImageResource(starOff);

            ((ImageView)findViewById(AppResources.id.rowPromo_imgRating1)).setImageResource(starOn);
            ((ImageView)findViewById(AppResources.id.rowPromo_imgRating2)).setImageResource(starOn);
            ((ImageView)findViewById(AppResources.id.rowPromo_imgRating3)).setImageResource(starOn);
            ((ImageView)findViewById(AppResources.id.rowPromo_imgRating4)).setImageResource(starOn);
        }
    }
}

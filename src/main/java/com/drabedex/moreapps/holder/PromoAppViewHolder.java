/*
 * Shows one promoted app in the app wall list, either as a downloaded banner image or, when no
 * image is available, as a PromoAppRow card filled from a fixed table keyed by the app's id.
 * bindPromoApp puts the holder in card mode. The FileCallback methods may be called off the UI
 * thread, so they post to the UI thread, then switch to image mode when the file exists or rebind
 * the card otherwise. Tapping the banner image opens the app's store page, while card taps are
 * handled inside PromoAppRow. The callbacks and onClick read the public promoApp field, which
 * bindPromoApp does not assign, so the caller sets it before a download completes or a click
 * arrives.
 */
package com.drabedex.moreapps.holder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.drabedex.download.FileCallback;
import com.drabedex.promo.appwall.AppWall;
import com.drabedex.catalog.model.AppItem;
import com.drabedex.moreapps.ui.AppsLoader;
import com.drabedex.promo.apps.AppResources;
import com.drabedex.promo.widget.PromoAppInfo;
import com.drabedex.promo.widget.PromoAppRow;
import com.drabedex.utils.system.android.referrer.ReferrerParams;

import java.io.File;

public final class PromoAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, FileCallback
{
    private final ImageView     icon;
    public  final ProgressBar   progressBar;
    private final FrameLayout   controlLayout;
    private       boolean       darkTheme;
    public  final FragmentActivity activity;
    private final FrameLayout imageLayout;

    public AppsLoader promoSource;
    public AppItem    promoApp;

    public PromoAppViewHolder(View itemView, AppsLoader promoSource)
    {
        super(itemView);
        // getActivity() can return null when the fragment is not attached; onSuccess and onFailure
        // check for null before touching views.
        this.activity = promoSource.fragment.getActivity();

        this.promoSource = promoSource;

        icon = (ImageView)itemView.findViewById(AppResources.id.image);
        // Only the banner image gets this holder's click listener; the card row built in
        // bindPromoApp sets its own listener on its layout.
        icon.setOnClickListener(this);
        progressBar    = (ProgressBar)itemView.findViewById(AppResources.id.progress);
        controlLayout  = (FrameLayout)itemView.findViewById(AppResources.id.promo_control_layout);
        imageLayout  = (FrameLayout)itemView.findViewById(AppResources.id.promo_image_layout);
    }

    // Bind the new app
    public final void bindPromoApp(AppItem promoApp, Context context)
    {
        // Reset to card mode first, since a recycled holder may still show the banner and spinner
        // from an earlier item.
        imageLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        controlLayout.setVisibility(View.VISIBLE);
        // Stays null when the id matches none of the branches below; then nothing further runs,
        // and a row left in controlLayout by an earlier bind keeps its previous content.
        PromoAppInfo promoAppInfo = null;

        // Ids compare ignoring case, so an appId differing only in letter case still matches;
        // rating and downloads are fixed display values, not read from promoApp.
        if (promoApp.appId.equalsIgnoreCase("com.drabedex.sportstracker"))
        {
            promoAppInfo = new PromoAppInfo();
            promoAppInfo.iconRes = AppResources.drawable.icon_st;
            promoAppInfo.name = context.getString(AppResources.string.promo_st_app_name);
            promoAppInfo.description = context.getString(AppResources.string.promo_st_app_name_description);
            promoAppInfo.rating = 4.90;
            promoAppInfo.downloads = "100 000+";
            promoAppInfo.packageName = "com.drabedex.sportstracker";
        }
        else
        if (promoApp.appId.equalsIgnoreCase("com.drabedex.a6w"))
        {
            promoAppInfo = new PromoAppInfo();
            promoAppInfo.iconRes = AppResources.drawable.icon_a6w;
            promoAppInfo.name = context.getString(AppResources.string.promo_a6w_app_name);
            promoAppInfo.description = context.getString(AppResources.string.promo_a6w_app_name_description);
            promoAppInfo.rating = 4.12;
            promoAppInfo.downloads = "30 000 000+";
            promoAppInfo.packageName = "com.drabedex.a6w";
        }
        else if (promoApp.appId.equalsIgnoreCase("com.drabedex.abs.ii"))
        {
            promoAppInfo = new PromoAppInfo();
            promoAppInfo.iconRes = AppResources.drawable.icon_abs;
            promoAppInfo.name = context.getString(AppResources.string.promo_abs_app_name);
            promoAppInfo.description = context.getString(AppResources.string.promo_abs_app_name_description);
            promoAppInfo.rating = 4.05;
            promoAppInfo.downloads = "2 000 000+";
            promoAppInfo.packageName = "com.drabedex.abs.ii";
        }
        else
        if (promoApp.appId.equalsIgnoreCase("com.drabedex.hiit"))
        {
            promoAppInfo = new PromoAppInfo();
            promoAppInfo.iconRes = AppResources.drawable.icon_hiit;
            promoAppInfo.name = context.getString(AppResources.string.promo_hiit_app_name);
            promoAppInfo.description = context.getString(AppResources.string.promo_hiit_app_name_description);
            promoAppInfo.rating = 3.80;
            promoAppInfo.downloads = "2 500 000+";
            promoAppInfo.packageName = "com.drabedex.hiit";
        }
        else
        if (promoApp.appId.equalsIgnoreCase("com.drabedex.bmicalculator"))
        {
            promoAppInfo = new PromoAppInfo();
            promoAppInfo.iconRes = AppResources.drawable.icon_bmi;
            promoAppInfo.name = context.getString(AppResources.string.promo_bmi_app_name);
            promoAppInfo.description = context.getString(AppResources.string.promo_bmi_app_name_description);
            promoAppInfo.rating = 3.85;
            promoAppInfo.downloads = "340 000+";
            promoAppInfo.packageName = "com.drabedex.bmicalculator";
        }
        else
        if (promoApp.appId.equalsIgnoreCase("com.drabedex.alarmclock"))
        {
            promoAppInfo = new PromoAppInfo();
            promoAppInfo.iconRes = AppResources.drawable.icon_alarmclock;
            promoAppInfo.name = context.getString(AppResources.string.promo_alarmclock_app_name);
            promoAppInfo.description = context.getString(AppResources.string.promo_alarmclock_app_name_description);
            promoAppInfo.rating = 4.16;
            promoAppInfo.downloads = "1 200 000+";
            promoAppInfo.packageName = "com.drabedex.alarmclock";
        }
        else
        if (promoApp.appId.equalsIgnoreCase("com.drabedex.hourlychime"))
        {
            promoAppInfo = new PromoAppInfo();
            promoAppInfo.iconRes = AppResources.drawable.icon_chime;
            promoAppInfo.name = context.getString(AppResources.string.promo_hourlychime_app_name);
            promoAppInfo.description = context.getString(AppResources.string.promo_hourlychime_app_name_description);
            promoAppInfo.rating = 4.22;
            promoAppInfo.downloads = "300 000+";
            promoAppInfo.packageName = "com.drabedex.hourlychime";
        }
        else
        if (promoApp.appId.equalsIgnoreCase("com.drabedex.timemanagement"))
        {
            promoAppInfo = new PromoAppInfo();
            promoAppInfo.iconRes = AppResources.drawable.icon_tm;
            promoAppInfo.name = context.getString(AppResources.string.promo_tm_app_name);
            promoAppInfo.description = context.getString(AppResources.string.promo_tm_app_name_description);
            promoAppInfo.rating = 3.68;
            promoAppInfo.downloads = "25 000+";
            promoAppInfo.packageName = "com.drabedex.timemanagement";
        }
        else if (promoApp.appId.equalsIgnoreCase("com.drabedex.home.workouts"))
        {
            promoAppInfo = new PromoAppInfo();
            promoAppInfo.iconRes = AppResources.drawable.icon_hw;
            promoAppInfo.name = context.getString(AppResources.string.promo_hw_app_name);
            promoAppInfo.description = context.getString(AppResources.string.promo_hw_app_name_description);
            promoAppInfo.rating = 4.32;
            promoAppInfo.downloads = "400 000+";
            promoAppInfo.packageName = "com.drabedex.home.workouts";
        }

        if (promoAppInfo != null)
        {
            // The first bind creates the row and adds it as the only child; later binds of the
            // recycled holder reuse child 0 and only refresh its data.
            if (controlLayout.getChildCount() == 0)
            {
                PromoAppRow promoAppRow = new PromoAppRow(context);

                // Theme is set before the info: on a new row setDarkTheme skips the star redraw
                // because no info is set yet, and setAppInfo then draws the stars in the chosen
                // theme.
                promoAppRow.setDarkTheme(darkTheme);
                promoAppRow.setAppInfo(promoAppInfo);

                controlLayout.addView(promoAppRow);
            }
            else
            {
                PromoAppRow rowPromoApp = (PromoAppRow)controlLayout.getChildAt(0);

                rowPromoApp.setDarkTheme(darkTheme);
                rowPromoApp.setAppInfo(promoAppInfo);
            }
        }
    }

    @Override
    public final void onSuccess(final File file)
    {
        // With no activity, or one that is finishing, there is no UI to update, so the result is
        // dropped.
        if (activity == null || activity.isFinishing())
            return;

        // The download may complete on a worker thread, and the view changes below must run on the
        // UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or missing file falls back to the card, the same as onFailure.
                if (file != null && file.exists())
                {
                    // Switch to image mode: hide spinner and card, show the banner layout.
                    progressBar.setVisibility(View.GONE);
                    controlLayout.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.VISIBLE);

                    // decodeFile returns null when the file cannot be decoded, which leaves the
                    // image view empty while still in image mode.
                    Bitmap finalImg = BitmapFactory.decodeFile(file.getAbsolutePath());

                    icon.setImageBitmap(finalImg);
                    // Adjusting view bounds lets the image view take the bitmap's aspect ratio;
                    // requestLayout makes it measure again for the new bitmap.
                    icon.setAdjustViewBounds(true);
                    icon.requestLayout();
                }
                else
                    // Load from resource
                    bindPromoApp(promoApp, activity);
            }
        });
    }

    @Override
    public final void onFailure()
    {
        if (activity == null || activity.isFinishing())
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any download failure shows the built-in card instead of the banner.
                bindPromoApp(promoApp, activity);
            }
        });
    }

    @Override
    public final void onClick(View view) {
        // Referrer data comes from the host app's package; medium is then replaced by
        // "imageappwall" so banner taps differ from card taps, which use "appwall".
        ReferrerParams referrerParams = AppWall.getAppWallInfo(activity);
        referrerParams.medium = "imageappwall";
        String referrerQuery = referrerParams.buildReferrer();
        try
        {
            // The market: link opens the store app; when no activity can handle it,
            // ActivityNotFoundException is caught and the same id and referrer go to the store's
            // web page instead. The referrer string is appended right after the id with no
            // separator added here.
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + promoApp.appId  + referrerQuery)));
        }
        catch (ActivityNotFoundException ex)
        {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + promoApp.appId  + referrerQuery)));
        }
    }
}

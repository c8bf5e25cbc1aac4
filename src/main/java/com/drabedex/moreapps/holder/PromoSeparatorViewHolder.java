/*
 * Holds the views of a separator row in the app wall list: a heading text, exposed through the
 * public separatorText field for the adapter to set, and the apps container found by id.
 */
package com.drabedex.moreapps.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.promo.apps.AppResources;

public final class PromoSeparatorViewHolder extends RecyclerView.ViewHolder
{
    private LinearLayout appsContainer;
    public  TextView     separatorText;

    public PromoSeparatorViewHolder(View itemView)
    {
        super(itemView);
        separatorText = (TextView)itemView.findViewById(AppResources.id.promo_txtSeparator);
        appsContainer = (LinearLayout)itemView.findViewById(AppResources.id.apps_container);
    }
}

/*
 * Mutable holder for one promoted app's display data and store package name, filled by
 * PromoAppViewHolder and shown by PromoAppRow.
 */
package com.drabedex.promo.widget;

public final class PromoAppInfo
{
    public int iconRes;
    public String name;
    public String description;
    public double rating;
    public String downloads;
    public String packageName;
}

/*
 * Flattens a catalog of app groups into RecyclerView rows, with one header row per group followed
 * by that group's apps, leaving out the host app itself. getItemCount rebuilds the
 * position-indexed arrays groups and entries, and getItemViewType and onBindViewHolder read those
 * arrays, so they depend on a count call having filled them first. Header rows show the group
 * title in the device language when one exists. App rows with images show a spinner and get a
 * screen-sized image either from the cache directory or from a background download, and the others
 * bind straight away.
 */
package com.drabedex.moreapps.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.download.FileDownloader;
import com.drabedex.moreapps.holder.PromoAppViewHolder;
import com.drabedex.moreapps.holder.PromoSeparatorViewHolder;
import com.drabedex.catalog.model.AppCatalog;
import com.drabedex.catalog.model.AppGroup;
import com.drabedex.catalog.model.AppItem;
import com.drabedex.moreapps.json.LabelList;
import com.drabedex.promo.res.AppResources;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Parallel to groups: for each position below the returned count, exactly one of the two arrays
   * holds that row.
   */
  private AppItem[] entries;
  private AppGroup[] groups;
  private AppsLoader listener;
  private LayoutInflater inflater;
  /**
   * Header rows use type 0 and app rows type 1.
   */
  int groupViewType = 0;
  int appViewType = 1;
  private AppCatalog data;

  private String packageName;

  public AppsAdapter(AppCatalog data, AppsLoader listener, Context context) {
    packageName = context.getPackageName();
    this.data = data;
    this.listener = listener;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getItemViewType(int position) {
    // A position with no group in the array is treated as an app row.
    return groups[position] != null ? groupViewType : appViewType;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == groupViewType) {
      View convertView =
          inflater.inflate(AppResources.layout.morecaynax_apps_group, parent, false);
      return new PromoSeparatorViewHolder(convertView);
    } else {
      View convertView = inflater.inflate(AppResources.layout.morecaynax_app, parent, false);
      return new PromoAppViewHolder(convertView, listener);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) == groupViewType) {
      TextView separatorText = ((PromoSeparatorViewHolder) holder).separatorText;
      AppGroup group = groups[position];
      String language = Locale.getDefault().getLanguage();
      LabelList labels = group.title;
      // Sorts the group's own label list in place.
      Collections.sort(labels.entries);
      // the first label is the fallback, a label in the device language replaces it
      LabelList.Label selected = null;
      for (LabelList.Label label : labels.entries) {
        // The match ignores case, and the last matching label wins. For example, with [en, de] on
        // a German device, selected becomes en and then de, while on a French device it stays en.
        // A group needs at least one label, because selected is dereferenced below.
        if (selected == null || language.equalsIgnoreCase(label.lang)) {
          selected = label;
        }
      }
      separatorText.setText(selected.text);
    } else {
      PromoAppViewHolder appHolder = (PromoAppViewHolder) holder;
      AppItem app = entries[position];
      appHolder.promoApp = app;
      // Apps with images take the asynchronous path, and the holder's onSuccess receives the file.
      if (appHolder.promoApp.images != null) {
        AppsLoader loader = appHolder.promoSource;
        appHolder.progressBar.setVisibility(View.VISIBLE);
        Display display =
            appHolder.promoSource.fragment.getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize exists from API 13 onward, and older devices use the width and height getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
          display.getSize(size);
        } else {
          size.x = display.getWidth();
          size.y = display.getHeight();
        }
        // The chosen image depends on the display size in pixels and the device language.
        String iconUrl = app.pickImage(size, Locale.getDefault().getLanguage());
        FileDownloader downloader = loader.fileCache;
        // cached icons are stored under the hash of their url
        String fileName = String.valueOf(iconUrl.hashCode());
        File file = new File(downloader.cacheDir, fileName);
        if (file.exists()) {
          new StringBuilder("Get image from cache: ").append(file.getAbsolutePath());
          appHolder.onSuccess(file);
        } else {
          // The download runs on the downloader's executor and reports back to this holder.
          downloader.executor.execute(downloader.new FileDownloadTask(iconUrl, file, appHolder));
        }
      } else {
        appHolder.bindPromoApp(app, appHolder.activity);
      }
    }
  }

  @Override
  public final int getItemCount() {
    // Example: two groups with 3 and 2 apps, where one app is the host app, give 2 + 5 - 1 = 6
    // rows.
    int totalItems = data.groups.size();
    for (int i = 0; i < data.groups.size(); i++) {
      totalItems += data.groups.get(i).apps.size();
    }
    entries = new AppItem[totalItems];
    groups = new AppGroup[totalItems];

    // first item is always group header
    if (!data.groups.isEmpty())
      groups[0] = data.groups.get(0);
    int nextItem = 1;

    for (int j = 0; j < data.groups.size(); j++) {
      //add all groups except first because first is already added above
      if (j > 0 && j <= data.groups.size() - 1) {
        // A later group's header lands directly after the previous group's last app row.
        groups[nextItem] = data.groups.get(j);
        nextItem++;
      }

      //add all apps which 'id' doesn't match our current app
      for (int k = 0; k < data.groups.get(j).apps.size(); k++) {

        // The host app is skipped and the total shrinks by one, so the filled positions stay
        // contiguous.
        if (!packageName.equalsIgnoreCase(data.groups.get(j).apps.get(k).appId)) {
          entries[nextItem] = data.groups.get(j).apps.get(k);
          nextItem++;
        } else totalItems--;
      }
    }

    return totalItems;
  }
}

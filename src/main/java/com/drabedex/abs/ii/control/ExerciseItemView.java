/*
 * Inflates a fixed layout into this LinearLayout, finds two text views and two image views, and
 * sets the Roboto Regular typeface on both texts. Callers fill the row through the setters. Each
 * image setter also makes its image visible, so an image the caller never sets keeps the
 * visibility the layout gives it. Both images are recycled when the view is detached.
 */
package com.drabedex.abs.ii.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.view.utils.ViewUtils;
import com.drabedex.view.utils.image.ImageLoaderView;

public final class ExerciseItemView extends LinearLayout
{
  private TextView      orderText;
  private TextView      descriptionText;
  public final ImageLoaderView       exerciseImage;
  public final ImageLoaderView       exerciseSecondImage;

  public ExerciseItemView(Context context)
  {
    // Attributes are passed as null, so styling comes only from the inflated layout.
    super(context, null);
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with this view as the root attaches the layout's children directly, which lets the
    // findViewById calls below find them.
    layoutInflater.inflate(R.layout.rbx_uhrjrdc_bbtytixekmewesvmzvxwkitn, this);


    orderText = (TextView) findViewById(R.id.vxjrubwuDtjwomeazos_lqxOrsvl);
    TypefaceUtils.setTypefaceSafe(orderText, RobotoRegular.getTypeface(getContext()));

    descriptionText = (TextView) findViewById(R.id.vxjrubwuDtjwomeazos_lqxDehtlftipfn);
    TypefaceUtils.setTypefaceSafe(descriptionText, RobotoRegular.getTypeface(getContext()));

    exerciseImage = (ImageLoaderView) findViewById(R.id.vxjrubwuDtjwomeazos_afkImpxy);
    exerciseSecondImage = (ImageLoaderView) findViewById(R.id.vxjrubwuDtjwomeazos_afkImpxy2);
  }


  public final void setDescription(String text)
  {
    descriptionText.setText(text);
  }

  public final void setOrder(String order)
  {
    orderText.setText(order);
  }

  public final void setExerciseImage(int resid)
  {
    exerciseImage.setVisibility(VISIBLE);
    exerciseImage.setImageResource(resid);
  }

  public final void setExerciseSecondImage(int resid)
  {
    exerciseSecondImage.setVisibility(VISIBLE);
    exerciseSecondImage.setImageResource(resid);
  }

  @Override
  protected final void onDetachedFromWindow()
  {
    // This looks the images up again by the IDs the constructor used, so it recycles the same two
    // views held in the public fields. Recycling runs before super.
    ViewUtils.recycle(findViewById(R.id.vxjrubwuDtjwomeazos_afkImpxy));
    ViewUtils.recycle(findViewById(R.id.vxjrubwuDtjwomeazos_afkImpxy2));
    super.onDetachedFromWindow();
  }
}

/*
 * Holds drawable resource ids as fixed int constants in one nested class. The numbers are used as
 * given, with no lookup at runtime.
 */
package com.drabedex.resources;

public final class ResourceIds {
  /**
   * The dark and light divider ids each come in a plain and an inset form.
   */
  public static final class DrawableIds {
    public static final int list_divider_material_dark        = 2130837780;
    public static final int list_divider_material_dark_inset  = 2130837781;
    public static final int list_divider_material_light       = 2130837782;
    public static final int list_divider_material_light_inset = 2130837783;
    public static final int material_blue_ripple              = 2130837793;
    public static final int material_lightblue_ripple         = 2130837794;
    public static final int progress_horizontal_material_dark = 2130837871;
    public static final int progress_horizontal_material_light = 2130837872;
  }
}

/*
 * An activity that finishes itself as soon as it is created and shows nothing.
 */
package com.drabedex.utils.system.android.activity;

import android.app.Activity;
import android.os.Bundle;

public class FinishActivity extends Activity {


  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    finish();
  }

}

/*
 * Builds a URL query fragment that carries a source and an optional medium tracking parameter,
 * URI-encoded as one referrer value.
 */
package com.drabedex.utils.system.android.referrer;

import android.net.Uri;
import android.text.TextUtils;

public final class ReferrerParams {

  private String mSource;
  public  String medium;

  public ReferrerParams(final String source, final String medium) {
    this.mSource = source;
    this.medium = medium;
  }

  public final String buildReferrer() {
    String refString = "utm_source=" + mSource;

    if (!TextUtils.isEmpty(medium)) {
      refString += "&utm_medium=" + medium;
    }

    // For example, source a and medium b give &referrer=utm_source%3Da%26utm_medium%3Db.
    return "&referrer=" + Uri.encode(refString);
  }
}

package com.drabedex.utils.system.android;

import android.content.Context;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetReader {

  /**
   * Read the contents of an asset in the Android package and return it
   * as a String.
   *
   * @param asset Identifier of the asset to read.
   * @return The asset.
   */
  public static CharSequence readAsset(final String asset, final Context context) {
    BufferedReader reader = null;
    StringBuilder builder;

    try {
      // A missing asset throws IOException, which returns "" instead.
      reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset)));
      builder = new StringBuilder();
      String line;

      while ((line = reader.readLine()) != null) {
        // Every line gets '\n', so a final newline is always present, even if the asset had none.
        builder.append(line).append('\n');
      }
    } catch (IOException e) {
      return "";
    } finally {
      closeQuietly(reader);
    }
    // Returns the builder itself, not a String copy.
    return builder;
  }

  private static void closeQuietly(final Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException ignore) {}
  }
}

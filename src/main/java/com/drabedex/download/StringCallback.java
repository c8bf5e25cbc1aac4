/*
 * Callback for AssetReadTask. onSuccess receives the asset's whole text.
 */
package com.drabedex.download;

public interface StringCallback
{
  void onFailure();
  void onSuccess(String result);
}

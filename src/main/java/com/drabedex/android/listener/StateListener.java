/*
 * Callback pair for something that opens and closes.
 */
package com.drabedex.android.listener;

public interface StateListener
{
  void onOpened();
  void onClosed();
}

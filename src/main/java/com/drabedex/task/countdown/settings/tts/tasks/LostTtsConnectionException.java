/*
 * Checked exception signalling that the speech service connection is gone, carrying a message.
 */
package com.drabedex.task.countdown.settings.tts.tasks;

public final class LostTtsConnectionException extends Exception
{
  public LostTtsConnectionException(String message) {
    super(message);
  }
}

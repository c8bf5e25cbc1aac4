/*
 * Declares two callbacks: one signals completion, and one carries an int section.
 */
package com.drabedex.abs.ii.lib.application.update;

public interface UpdateCallback {
    void onFinished();
    void selectSection(int section);
}

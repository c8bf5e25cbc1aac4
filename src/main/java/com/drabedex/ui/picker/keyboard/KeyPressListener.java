/*
 * Receives one KeyPress for each key click that KeyboardView forwards.
 */
package com.drabedex.ui.picker.keyboard;

public interface KeyPressListener
{
    void onKeyPressed(KeyPress key);
}

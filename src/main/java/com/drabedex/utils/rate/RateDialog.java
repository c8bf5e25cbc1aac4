/*
 * A final class with no members; RateDialogListener stores a reference to it.
 */
package com.drabedex.utils.rate;

public final class RateDialog {
}

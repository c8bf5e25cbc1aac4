/*
 * Supplies seven strings for a dialog through no-argument getters, leaving it to each implementer
 * where the text comes from.
 */
package com.drabedex.dialog;

/**
 * The texts of a confirm dialog: three titles (premium, full, default), then the button labels
 * (full positive, positive, full negative, negative).
 */
public interface DialogTexts
{
	String getHeaderTitle();

	String getHeaderSubtitle();

	String getHeaderDetail();

	String getButtonText();

	String getFooterText();

	String getOptionText();

	String getAboutText();
}

package com.drabedex.abs.ii.lib.steps;

/**
 * Unchecked; catch blocks for IndexOutOfBoundsException also catch it.
 */
public final class StepIndexException extends IndexOutOfBoundsException {

	public StepIndexException() {
	}

	public StepIndexException(String detailMessage) {
		super(detailMessage);
	}
}

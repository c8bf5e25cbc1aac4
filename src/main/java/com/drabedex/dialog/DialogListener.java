/*
 * Adds no methods; it marks the check listener type that ServerRegistrar.register accepts.
 */
package com.drabedex.dialog;

public interface DialogListener extends com.drabedex.utils.server.client.check.CheckListener
{

}

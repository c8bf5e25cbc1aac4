/*
 * The pro build's subclass of AbsMonitorReceiver, with no behavior of its own.
 */
package com.drabedex.abs.ii.pro.service;

import com.drabedex.abs.ii.service.AbsMonitorReceiver;

public class ProReminderService extends AbsMonitorReceiver
{
}

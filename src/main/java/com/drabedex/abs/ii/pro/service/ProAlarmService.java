/*
 * The pro build's sound service, named in AbsProApplication. It adds nothing to AbsSoundService.
 */
package com.drabedex.abs.ii.pro.service;

import com.drabedex.abs.ii.service.AbsSoundService;

public class ProAlarmService extends AbsSoundService
{

}

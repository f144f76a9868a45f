/*
 * Application class that adds nothing to ControlApplication's behaviour.
 */
package com.GalvaFen.ArcadeRaiden;

import com.ellevan.sdk.ControlApplication;

public class StartApplication extends ControlApplication
{
}

package com.belbevik.sd.component.start;

/**
 * The launch configuration.
 */
public class LauncherBean {
}

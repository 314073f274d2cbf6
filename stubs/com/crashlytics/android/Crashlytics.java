/* Stand-in for the Crashlytics crash service, which is not rebuilt: a kit that reports nothing. */
package com.crashlytics.android;

public class Crashlytics {
}

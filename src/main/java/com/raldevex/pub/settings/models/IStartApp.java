/*
 * Supplies the two identifiers, for the app and the developer, that this ad network needs.
 */
package com.raldevex.pub.settings.models;

public interface IStartApp {
    String appID();

    String developerID();
}

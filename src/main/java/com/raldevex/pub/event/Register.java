package com.raldevex.pub.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on the app's Application class: names the class with the ad network keys and turns on
 * logging and the custom splash.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Register {
    Class clazz();

    boolean logging() default false;

    boolean customSplash() default false;
}

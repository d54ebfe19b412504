/*
 * Declares one method that injects the fields of a given SplashActivity.
 */
package com.miratec.landador.splash;

public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}

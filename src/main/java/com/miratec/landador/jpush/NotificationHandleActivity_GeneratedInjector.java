package com.miratec.landador.jpush;

/**
 * Hilt's activity component implements this to inject NotificationHandleActivity.
 */
public interface NotificationHandleActivity_GeneratedInjector {
    void injectNotificationHandleActivity(NotificationHandleActivity splashActivity);
}

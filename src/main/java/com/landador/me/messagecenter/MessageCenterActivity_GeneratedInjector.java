/*
 * Declares the hook through which a MessageCenterActivity receives its injected members.
 */
package com.landador.me.messagecenter;

public interface MessageCenterActivity_GeneratedInjector {
  void injectMessageCenterActivity(MessageCenterActivity messageCenterActivity);
}

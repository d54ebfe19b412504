/*
 * Declares the method that injects dependencies into a LinkAccountActivity instance.
 */
package com.miratec.landador.signin.link;

public interface LinkAccountActivity_GeneratedInjector {
  void injectLinkAccountActivity(LinkAccountActivity linkAccountActivity);
}

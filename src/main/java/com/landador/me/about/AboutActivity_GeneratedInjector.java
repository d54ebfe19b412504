/*
 * Declares the entry point that injects an AboutActivity's fields.
 */
package com.landador.me.about;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}

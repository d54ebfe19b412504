/*
 * Declares one method that injects dependencies into a given AdDialog instance.
 */
package com.miratec.landador.main;

public interface AdDialog_GeneratedInjector {
  void injectAdDialog(AdDialog adDialog);
}

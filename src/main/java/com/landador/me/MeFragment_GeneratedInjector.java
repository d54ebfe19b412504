/*
 * Declares the entry point that fills in a MeFragment's injected fields.
 */
package com.landador.me;

public interface MeFragment_GeneratedInjector {
  void injectMeFragment(MeFragment meFragment);
}

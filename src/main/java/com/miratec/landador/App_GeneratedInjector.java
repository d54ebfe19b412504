/*
 * Declares the single injection call for App, which SingletonC implements below.
 */
package com.miratec.landador;

public interface App_GeneratedInjector {
  void injectApp(App App);
}

/*
 * Declares the method that injects dependencies into a SigninComposeActivity instance.
 */
package com.miratec.landador.signin.login;

public interface SigninComposeActivity_GeneratedInjector {
  void injectSigninComposeActivity(SigninComposeActivity signinComposeActivity);
}

/*
 * Declares the method through which a PrimeSignUpActivity receives its injected fields.
 */
package com.miratec.prime.ui.signup;

// hilt injection
public interface PrimeSignUpActivity_GeneratedInjector {
  void injectPrimeSignUpActivity(PrimeSignUpActivity primeSignUpActivity);
}

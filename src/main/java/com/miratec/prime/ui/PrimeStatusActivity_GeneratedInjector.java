/*
 * Hilt's activity component implements this to fill PrimeStatusActivity's fields.
 */
package com.miratec.prime.ui;

// hilt injection
public interface PrimeStatusActivity_GeneratedInjector {
  void injectPrimeStatusActivity(PrimeStatusActivity primeStatusActivity);
}

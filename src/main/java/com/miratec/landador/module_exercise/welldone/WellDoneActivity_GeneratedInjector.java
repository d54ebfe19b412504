/*
 * Declares the hook through which a Hilt component injects the fields of a WellDoneActivity.
 */
package com.miratec.landador.module_exercise.welldone;

public interface WellDoneActivity_GeneratedInjector {
  void injectWellDoneActivity(WellDoneActivity wellDoneActivity);
}

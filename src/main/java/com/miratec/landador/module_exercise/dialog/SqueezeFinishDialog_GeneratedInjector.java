/*
 * Declares the hook through which a Hilt component injects the fields of a SqueezeFinishDialog.
 */
package com.miratec.landador.module_exercise.dialog;

public interface SqueezeFinishDialog_GeneratedInjector {
  void injectSqueezeFinishDialog(SqueezeFinishDialog squeezeFinishDialog);
}

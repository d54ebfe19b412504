/*
 * Declares the one method a component implements to fill a SqueezeAssessmentActivity's fields.
 */
package com.miratec.landador.module_exercise;

public interface SqueezeAssessmentActivity_GeneratedInjector {
  void injectSqueezeAssessmentActivity(SqueezeAssessmentActivity squeezeAssessmentActivity);
}

/*
 * Declares the one method a component implements to fill a BaseExerciseActivity's fields.
 */
package com.miratec.landador.module_exercise.base;

public interface BaseExerciseActivity_GeneratedInjector {
  void injectBaseExerciseActivity(BaseExerciseActivity baseExerciseActivity);
}

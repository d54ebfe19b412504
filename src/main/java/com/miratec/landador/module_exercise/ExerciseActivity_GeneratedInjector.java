/*
 * Declares the one method a component implements to fill an ExerciseActivity's fields.
 */
package com.miratec.landador.module_exercise;

public interface ExerciseActivity_GeneratedInjector {
  void injectExerciseActivity(ExerciseActivity exerciseActivity);
}

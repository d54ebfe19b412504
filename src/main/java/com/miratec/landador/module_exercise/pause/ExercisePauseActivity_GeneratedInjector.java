/*
 * Declares the hook through which a Hilt component injects the fields of an ExercisePauseActivity.
 */
package com.miratec.landador.module_exercise.pause;

public interface ExercisePauseActivity_GeneratedInjector {
  void injectExercisePauseActivity(ExercisePauseActivity exercisePauseActivity);
}

/*
 * Declares the one method a component implements to fill an ExerciseFragment's fields.
 */
package com.miratec.landador.module_exercise;

public interface ExerciseFragment_GeneratedInjector {
  void injectExerciseFragment(ExerciseFragment exerciseFragment);
}

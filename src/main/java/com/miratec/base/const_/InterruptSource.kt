/*
 * Maps stored integers to interrupt causes; fromValue turns any unmatched integer, such as 7, into
 * Other.
 */
package com.miratec.base.const_

import java.io.Serializable

enum class InterruptSource(val value: Int) : Serializable {
  Other(0),
  DuringAssessment(1),
  DuringExercise(2);

  companion object {
    fun fromValue(value: Int) =
      values().find { it.value == value } ?: Other
  }
}

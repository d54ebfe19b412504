/*
 * Numbers each Prime entry point; no constant has the value 6 or 7, so fromValue(6), like any
 * other unmatched value, falls back to UnKnow.
 */
package com.miratec.base.const_

import java.io.Serializable

enum class PrimeSource(val value: Int) : Serializable {
  UnKnow(0),
  SignUp(1),
  Me(2),
  SwitchExercise(3),
  ExerciseWellDone(4),
  HomePage(5),
  ProgramTask(8),
  Message(9),
  AlertMissout(10),
  Live(11),
  CarouselFigure(12),
  PipIcon(13),
  Private(14);

  companion object {
    fun fromValue(value: Int) =
      values().find { it.value == value } ?: UnKnow
  }
}

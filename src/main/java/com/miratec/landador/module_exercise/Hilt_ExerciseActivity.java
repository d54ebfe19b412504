/*
 * Base for ExerciseActivity that runs field injection once a context is available. The constructor
 * registers a listener, and that listener calls inject(). inject() casts this activity to reach
 * its component and asks it to fill the ExerciseActivity fields.
 */
package com.miratec.landador.module_exercise;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.miratec.landador.module_exercise.base.BaseExerciseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExerciseActivity extends BaseExerciseActivity {
  private boolean injected = false;

  Hilt_ExerciseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns any later call into a no-op, so a second context event or another call to
    // inject() cannot inject twice.
    if (!injected) {
      injected = true;
      ((ExerciseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectExerciseActivity((ExerciseActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}

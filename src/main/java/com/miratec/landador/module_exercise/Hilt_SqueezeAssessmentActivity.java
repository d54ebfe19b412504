/*
 * Base for SqueezeAssessmentActivity that injects its fields as soon as a context exists.
 * Construction registers a context-available listener whose only job is to call inject(). inject()
 * reaches the component through a cast of this activity and asks it to fill the
 * SqueezeAssessmentActivity fields.
 */
package com.miratec.landador.module_exercise;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.miratec.landador.module_exercise.base.BaseExerciseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SqueezeAssessmentActivity extends BaseExerciseActivity {
  private boolean injected = false;

  Hilt_SqueezeAssessmentActivity() {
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
    // Setting the flag before injecting makes any repeat call, from the listener or elsewhere,
    // return without touching the component again.
    if (!injected) {
      injected = true;
      ((SqueezeAssessmentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSqueezeAssessmentActivity((SqueezeAssessmentActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}

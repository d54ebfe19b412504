/*
 * Declares the hook through which a DiaryFragment instance receives its dependencies.
 */
package com.miratec.module.ui.home;

public interface DiaryFragment_GeneratedInjector {
  void injectDiaryFragment(DiaryFragment diaryFragment);
}

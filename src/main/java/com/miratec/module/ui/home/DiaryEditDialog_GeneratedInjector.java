/*
 * Declares the hook through which a DiaryEditDialog instance receives its dependencies.
 */
package com.miratec.module.ui.home;

public interface DiaryEditDialog_GeneratedInjector {
  void injectDiaryEditDialog(DiaryEditDialog diaryEditDialog);
}

package com.landador.other;

/**
 * The dialog calls this to receive its field injections.
 */
public interface FeedbackDialog_GeneratedInjector {
  void injectFeedbackDialog(FeedbackDialog feedbackDialog);
}

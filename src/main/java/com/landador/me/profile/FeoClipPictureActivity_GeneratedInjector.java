/*
 * Declares the hook through which a FeoClipPictureActivity receives its injected members.
 */
package com.landador.me.profile;

public interface FeoClipPictureActivity_GeneratedInjector {
  void injectFeoClipPictureActivity(FeoClipPictureActivity feoClipPictureActivity);
}

/*
 * Declares the hook through which a ChoosePhotoDialog receives its injected members.
 */
package com.landador.me.profile;

public interface ChoosePhotoDialog_GeneratedInjector {
  void injectChoosePhotoDialog(ChoosePhotoDialog choosePhotoDialog);
}

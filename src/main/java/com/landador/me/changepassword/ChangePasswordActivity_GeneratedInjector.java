/*
 * Declares the entry point that injects a ChangePasswordActivity's fields.
 */
package com.landador.me.changepassword;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}

/*
 * Declares one method that injects the fields of a given InputInformationActivity.
 */
package com.miratec.landador.signin.register;

public interface InputInformationActivity_GeneratedInjector {
    void injectInputInformationActivity(InputInformationActivity inputInformationActivity);
}

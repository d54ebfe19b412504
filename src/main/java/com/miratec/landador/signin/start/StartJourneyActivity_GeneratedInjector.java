/*
 * Declares one method that injects the fields of a given StartJourneyActivity.
 */
package com.miratec.landador.signin.start;

public interface StartJourneyActivity_GeneratedInjector {
    void injectStartJourneyActivity(StartJourneyActivity startJourneyActivity);
}

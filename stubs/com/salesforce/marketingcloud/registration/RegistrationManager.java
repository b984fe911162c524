// Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry); only the parts the
// tree does not hold.
package com.salesforce.marketingcloud.registration;

public interface RegistrationManager {
    void registerForRegistrationEvents(RegistrationEventListener listener);

    void unregisterForRegistrationEvents(RegistrationEventListener listener);

    interface RegistrationEventListener {
        void onRegistrationReceived(Registration registration);
    }
}

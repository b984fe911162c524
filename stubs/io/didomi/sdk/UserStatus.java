// Stand-in for the Didomi consent SDK (not served by any registry): a small local consent store.
package io.didomi.sdk;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The user's consent choices at the time of the call. */
public class UserStatus {
    private final Vendors vendors;

    UserStatus(Set<String> enabledVendors) {
        this.vendors = new Vendors(new Ids(enabledVendors));
    }

    public Vendors getVendors() {
        return vendors;
    }

    public static class Vendors {
        private final Ids global;

        Vendors(Ids global) {
            this.global = global;
        }

        public Ids getGlobal() {
            return global;
        }
    }

    public static class Ids {
        private final Set<String> enabled;

        Ids(Set<String> enabled) {
            this.enabled = Collections.unmodifiableSet(new LinkedHashSet<>(enabled));
        }

        public Set<String> getEnabled() {
            return enabled;
        }
    }
}

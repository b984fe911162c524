package app.tickets.params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of the real-time information request of the tickets of one locator.
 */
public class ParamsBuilder {

    public Map<String, String> build(String locator) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("locator", locator);
        return params;
    }
}

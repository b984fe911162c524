package params;

import java.util.LinkedHashMap;

/**
 * Para un proveedor de Parameters a una entidad.
 */
public interface ParamsBuilder {

    String getKey();

    /**
     * LinkedHashMap keeps the parameters in the order they were put.
     */
    LinkedHashMap<String, String> build();
}

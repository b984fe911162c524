package mapper;

import mappers.ListMapper;

/**
 * A ListMapper under the name its callers use: maps each item of a list with the wrapped mapper.
 */
public class PaymentTypeMapper<F, T> extends ListMapper<F, T> {

    public PaymentTypeMapper(Mapper<F, T> mapper) {
        super(mapper);
    }
}

/*
 * Dagger factory whose shared instance is created when the holder class loads on the first
 * getInstance call; get() and createReceipt still return a new UpdateClientRegisterMapper each
 * time.
 */
package model.factories;

import dagger.internal.Factory;

public final class UpdateClientRegisterMapperFactory implements Factory<UpdateClientRegisterMapper> {

    public static UpdateClientRegisterMapperFactory getInstance() {
        return ReceiptFactoryHolder.instance;
    }

    public static UpdateClientRegisterMapper createReceipt() {
        return new UpdateClientRegisterMapper();
    }

    @Override
    public UpdateClientRegisterMapper get() {
        return createReceipt();
    }

    private static final class ReceiptFactoryHolder {
        static final UpdateClientRegisterMapperFactory instance = new UpdateClientRegisterMapperFactory();
    }
}

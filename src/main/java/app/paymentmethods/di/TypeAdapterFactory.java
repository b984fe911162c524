/*
 * Supplies a TypeAdapter by passing a TypeFactory from a provider to
 * PaymentMethodsModule.provideTypeAdapter. The module is held in the field named instance, and get
 * repeats the module call on every request.
 */
package app.paymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di.checkout.TypeAdapter;
import app.di.checkout.TypeFactory;

public final class TypeAdapterFactory implements Factory<TypeAdapter> {

  private final PaymentMethodsModule instance;

  private final Provider<TypeFactory> provider;

  private TypeAdapterFactory(PaymentMethodsModule instance,
      Provider<TypeFactory> provider) {
    this.instance = instance;
    this.provider = provider;
  }

  public static TypeAdapterFactory create(PaymentMethodsModule instance,
      Provider<TypeFactory> provider) {
    return new TypeAdapterFactory(instance, provider);
  }

  public static TypeAdapter newInstance(PaymentMethodsModule instance, TypeFactory typeFactory) {
    // checkNotNullFromProvides rejects a null adapter from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTypeAdapter(typeFactory));
  }

  @Override
  public TypeAdapter get() {
    return newInstance(instance, provider.get());
  }
}

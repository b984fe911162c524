// Alias of dagger.internal.Preconditions under the minified name the generated factories use.
package Oe;

public final class f_2 {
  private f_2() {}

  public static <T> T e(T instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}

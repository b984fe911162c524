// Alias of dagger.internal.Factory under the minified name the generated factories use.
package Oe;

public interface d_2<T> extends dagger.internal.Factory<T>, g_2<T> {}

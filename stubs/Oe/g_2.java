// Alias of javax.inject.Provider under the minified name the generated factories use.
package Oe;

public interface g_2<T> extends javax.inject.Provider<T> {}

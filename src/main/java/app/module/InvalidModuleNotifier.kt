/*
 * Callback that validate uses to report an invalid module instead of throwing.
 */
package app.module

interface InvalidModuleNotifier {
  fun onInvalidModule(module: ModuleDescriptor)
}

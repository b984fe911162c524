/*
 * Reports an invalid module through its InvalidModuleNotifier capability, or throws
 * InvalidModuleDescriptorException when the module has none.
 */
package app.module

private val invalidModuleKey =
  CapabilityKey<InvalidModuleNotifier>("InvalidModuleNotifier")

fun ModuleDescriptor.validate() {
  val notifier = getCapability(invalidModuleKey)

  if (notifier != null) {
    notifier.onInvalidModule(this)
  } else {
    throw InvalidModuleDescriptorException("Accessing invalid module descriptor $this")
  }
}

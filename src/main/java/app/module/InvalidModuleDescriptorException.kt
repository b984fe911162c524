/*
 * IllegalStateException thrown by validate when a module lacks an InvalidModuleNotifier.
 */
package app.module

class InvalidModuleDescriptorException(message: String) : IllegalStateException(message)

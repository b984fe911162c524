/*
 * Describes a module as a top-level declaration that exposes package views, capabilities,
 * built-ins, subpackages and dependencies, and visitors reach it through visitModuleDeclaration.
 */
package app.module

interface ModuleDescriptor : DeclarationDescriptor {

  fun getPackage(fqName: FqName): PackageViewDescriptor?

  override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R = visitor.visitModuleDeclaration(this, data)

  fun isFriendModule(moduleDescriptor: ModuleDescriptor): Boolean

  /**
   * A module is a root, so it has no containing declaration.
   */
  override fun getContainingDeclaration(): DeclarationDescriptor? = null

  /**
   * validate treats a null result as a missing notifier.
   */
  fun <T> getCapability(capability: CapabilityKey<T>): T?

  fun getBuiltIns(): KotlinBuiltIns

  fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName>

  fun getAllDependencies(): List<ModuleDescriptor>
}

package app.module

/**
 * Describes a class by its module, fully qualified name and member scope.
 */
interface ClassDescriptor : ClassifierDescriptor {
  override fun getModule(): ModuleDescriptor
  fun getFqName(): FqName
  fun getMemberScope(): MemberScope
}

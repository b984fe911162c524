/*
 * Lists the classes in a package and its child packages filtered by name.
 */
package app.module

interface PackageClassProvider {
  fun getClassesInPackage(fqName: FqName): List<ClassDescriptor>

  fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName>
}

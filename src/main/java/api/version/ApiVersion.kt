/*
 * Lists the API versions, each holding a path segment that ends in a slash.
 */
package api.version

enum class ApiVersion(val version: String) { V1("v1/"), V2("v2/") }

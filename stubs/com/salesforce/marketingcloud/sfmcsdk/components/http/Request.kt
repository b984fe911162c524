// Stand-in for the Marketing Cloud SDK's HTTP request (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.http

class Request private constructor(val method: String, val url: String, val name: String) {
    class Builder {
        private var method = "GET"
        private var url: String? = null
        private var name = ""

        fun method(method: String) = apply { this.method = method }

        fun url(url: String) = apply { this.url = url }

        fun name(name: String) = apply { this.name = name }

        fun build(): Request = Request(method, requireNotNull(url) { "url is required" }, name)
    }
}

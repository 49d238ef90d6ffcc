package network

/** The lookup service's answer for an IP address: [region] and [ip] as it names them, read back as province and ISP. */
data class SearchResult(
    var country: String = "",
    var province: String = "",
    var city: String = "",
    var isp: String = ""
) {
    var region: String = ""
    var ip: String? = null
}

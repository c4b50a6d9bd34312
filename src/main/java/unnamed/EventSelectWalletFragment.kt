/*
 * Pairs a nullable wallet address with a nullable type string.
 */
package unnamed

class EventSelectWalletFragment(
    val walletAddress: String?,
    val type: String?
)

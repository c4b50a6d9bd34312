/*
 * Carries no data; the class itself identifies the event.
 */
package unnamed

class EventRefreshManageWallet

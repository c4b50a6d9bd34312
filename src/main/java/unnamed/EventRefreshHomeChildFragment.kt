package unnamed

/**
 * @param id     刷新目标选项卡的id
 */
class EventRefreshHomeChildFragment(val id: String, val isSync: Boolean? = false) {
}

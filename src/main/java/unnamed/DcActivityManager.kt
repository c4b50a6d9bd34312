/*
 * Keeps a stack of activities so that code can reach the most recently added one, finish
 * activities by instance or by class, or finish all of them and end the process. The stack lives
 * in the companion object, so every DcActivityManager instance shares it. Entries appear only
 * through addActivity and leave only through the remove and finish methods.
 */
package unnamed

import android.app.Activity
import android.util.Log
import java.util.Stack
import kotlin.system.exitProcess

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 *
 */

class DcActivityManager private constructor() {
    companion object {
        private var activityStack: Stack<Activity> = Stack()
        @get:JvmName("instanceValue")
        var instance = DcActivityManager()
        fun getInstance(): DcActivityManager = instance
    }

    private val TAG: String = "AppManager"

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    val topActivity: Activity
        get() = activityStack.lastElement()

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    fun finishTopActivity() {
        // lastElement throws NoSuchElementException when the stack is empty; topActivity behaves
        // the same way.
        val activity = activityStack.lastElement()
        finishActivity(activity)
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        // Removing through the iterator lets entries be dropped during the loop. The match is on
        // the exact class, so subclasses are skipped, and every matching instance is finished.
        val it = activityStack.iterator()
        while (it.hasNext()) {
            val activity = it.next()
            if (activity.javaClass == cls) {
                it.remove()
                activity.finish()
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        val size = activityStack.size
        // Finishes activities in push order, oldest first, and clears only after the loop so the
        // indexes stay valid.
        for (i in 0..size - 1) {
            if (null != activityStack[i]) {
                activityStack[i].finish()
            }
        }
        activityStack.clear()
    }

    /**
     * 退出应用程序
     */
    fun appExit() {
        try {
            finishAllActivity()
            // exitProcess ends the process, so the catch only covers failures raised while
            // finishing activities.
            exitProcess(0)
        } catch (e: Exception) {
            Log.e(TAG, "退出App异常:" + e.message)
        }
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
            activity.finish()
        }
    }

    /**
     * Unlike finishActivity, this drops the entry without calling finish.
     */
    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
        }
    }

    /**
     * Returns the oldest instance of exactly that class, or null if there is none.
     */
    fun getActivity(cls: Class<*>): Activity? {
        for (activity in activityStack) {
            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    val activityStack: Stack<Activity>
        get() = Companion.activityStack
}

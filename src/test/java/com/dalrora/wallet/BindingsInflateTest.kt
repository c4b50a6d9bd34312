/*
 * Lists the generated binding classes of two packages from their compiled class files, then calls
 * each one's static inflate(LayoutInflater, ViewGroup, boolean) reflectively with an activity that
 * uses the application theme. All failures are gathered with their root causes and reported in one
 * assertion.
 */
package com.dalrora.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    private fun bindingClasses(pkg: String): List<Class<*>> {
        // This needs the package to be a directory on the test classpath. A package inside a jar
        // would give a URI that File cannot take.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        // Sorting keeps the order of classes, and so of reported failures, stable between runs.
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    @Test
    fun everyBindingInflatesUnderTheAppTheme() {
        // the manifest gives the application theme (Theme.Wallet) to an activity that names none
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This checks the precondition that the application theme really is Theme.Wallet before
        // blaming a layout.
        assertEquals(R.style.Theme_Wallet, activity.packageManager.getApplicationInfo(activity.packageName, 0).theme)
        val parent = FrameLayout(activity)
        val classes = bindingClasses("com.dalrora.wallet.databinding") + bindingClasses("com.dalrora.uikit.databinding")
        // The lower bound stops an empty or partial listing from passing with no failures.
        assertTrue(classes.size > 90)
        val failures = classes.mapNotNull { cls ->
            runCatching {
                // The parent only supplies layout params; false keeps each view out of it, so the
                // parent stays empty.
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, activity.layoutInflater, parent, false)
            }.exceptionOrNull()?.let { e ->
                var cause: Throwable = e
                // Reflection wraps the error in InvocationTargetException, so the loop walks to
                // the deepest cause.
                while (cause.cause != null) cause = cause.cause!!
                "${cls.simpleName}: $cause"
            }
        }
        // The message lists one failure per line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}

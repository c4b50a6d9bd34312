/*
 * Two start-up checks. One confirms that the manifest's Application set up the core and that the
 * boot screen shows the privacy dialog. The other confirms that a signed-in user can open the
 * profile screen by its route.
 */
package com.dalrora.wallet

import android.content.Intent
import com.dalrora.core.DcCore
import com.dalrora.wallet.ui.boot.BootActivity
import com.dalrora.wallet.ui.dialog.PrivacyAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun programStartsAndLauncherAsksForConsent() {
        // the Application from the manifest initialised the core and the router
        assertEquals("app.wallet.example", DcCore.appCoreConfig.schemeConfig.appHost)
        assertEquals(AppDriver.app, DcCore.application)
        val boot = Robolectric.buildActivity(BootActivity::class.java, Intent(AppDriver.app, BootActivity::class.java)).setup().get()
        // Idling runs posted work, so a dialog fragment added after setup is present in the
        // fragment manager.
        AppDriver.idle()
        assertNotNull(boot.supportFragmentManager.fragments.firstOrNull { it is PrivacyAgreementDialog })
    }

    @Test
    fun signedInUserOpensAScreenByItsRoute() {
        // Signing in runs the SMS-code and login requests against the StubServer and stores the
        // user in DcUserManager before routing.
        val user = AppDriver.signIn()
        // route returns null when nothing was started, so !! fails the test there.
        val profile = AppDriver.route("/profile")!!
        assertEquals("com.dalrora.wallet.ui.profile.ProfileActivity", profile.javaClass.name)
        assertNotNull(user.sessionToken)
    }
}

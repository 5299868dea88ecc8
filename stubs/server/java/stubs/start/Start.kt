/*
 * Passes the steps to StartRun through a system property and exits with 1 if the run fails.
 */
package stubs.start

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The start command: runs the app as Android would, under Robolectric (the host), with the
 * stand-in servers on this machine, and prints each screen, dialog, notification and WebView URL
 * it reaches. Arguments name the steps to take after the start (see [StartRun.steps] and
 * [pageSteps]); with none it goes from the launcher through to the home screen's login-mode
 * dialog.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // The run happens in Robolectric's sandbox, which loads its own copy of these classes: the
        // steps travel as a system property.
        System.setProperty(StartRun.STEPS_PROPERTY, args.joinToString(","))
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println("FAILED: ${it.message}\n${it.trace}") }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

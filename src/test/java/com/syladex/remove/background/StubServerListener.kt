package com.syladex.remove.background

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import stubserver.StubServer
import java.nio.file.Files

/**
 * Surefire listener (see the pom): one stand-in server of stubs/ for the whole test run, started
 * before any test, since the app's RetrofitBuilders read their base URLs once. Tests find its data
 * folder in the system property stub.server.dir (PRIVATE-TOKEN "TOKEN", removal key "KEY").
 */
class StubServerListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        val dir = Files.createTempDirectory("stub-server").toFile()
        val url = "http://127.0.0.1:${StubServer.start(0, dir, "TOKEN", "KEY").address.port}/"
        System.setProperty("stub.server.dir", dir.path)
        System.setProperty("api.upload.url", url)
        System.setProperty("api.removebg.url", url)
        System.setProperty("api.gitlab.url", url + "api/v4/")
    }
}

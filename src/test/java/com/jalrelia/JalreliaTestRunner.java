package com.jalrelia;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import standin.ApiStandIn;

/**
 * Runs the app in its host here, Robolectric. Before each test it does what a device's install would:
 * the folder DatabaseHelper copies the bundled database into exists and holds no database yet. The VM
 * names itself as a device's does, so that Retrofit hands replies to the main thread as it does there.
 * The app is pointed at the API server's stand-in on this machine (started once, shared by the tests).
 */
public class JalreliaTestRunner extends RobolectricTestRunner {

    private static ApiStandIn standIn;

    public JalreliaTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** The stand-in every test talks to; the tests and the runner see one instance. */
    public static synchronized ApiStandIn standIn() throws IOException {
        if (standIn == null) {
            standIn = ApiStandIn.start(0);
            System.setProperty("jalrelia.baseUrl", standIn.baseUrl());
        }
        return standIn;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.")
                .doNotAcquireClass(JalreliaTestRunner.class.getName())
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        File databases = new File("/data/data/com.jalrelia/databases");
        databases.mkdirs();
        File[] old = databases.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        System.setProperty("java.vm.name", "Dalvik");
        standIn();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}

/*
 * Changes how Robolectric builds each test's class loader, and the VM name the JVM reports, so the
 * app under test and the stub backend can run side by side. The static block runs when this class
 * loads, before JUnit builds the runner, so the property is already set when any sandbox loads
 * networking classes.
 */
package com.evvador.boba;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the stub backend's classes loaded once by the JVM's own class loader,
 * so every sandbox talks to the same running server and its state. The VM is named as on a device,
 * so Retrofit and OkHttp choose their Android platform (Retrofit then calls back on the main thread).
 */
public class BobaTestRunner extends RobolectricTestRunner {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    public BobaTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from Robolectric's default configuration for this method and only adds the
        // package exclusion, so every other instrumentation rule stays as Robolectric chose it.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }
}

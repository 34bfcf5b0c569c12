// Stand-in for gpuimage-plus (org.wysaid): the shared GL context; there is no GL here, so it does nothing.
package org.wysaid.common;

public class SharedContext {
    private SharedContext() {
    }

    public static SharedContext create() {
        return new SharedContext();
    }

    public void makeCurrent() {
    }

    public void release() {
    }
}

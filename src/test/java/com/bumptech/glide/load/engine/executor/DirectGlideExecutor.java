/*
 * Wraps a direct executor service, which runs each job on the thread that submits it; the class
 * sits in Glide's package to reach GlideExecutor's package-level constructor.
 */
package com.bumptech.glide.load.engine.executor;

import com.google.common.util.concurrent.MoreExecutors;

/** Glide executors that run on the calling thread, so that tests load pictures deterministically. */
public final class DirectGlideExecutor {
    private DirectGlideExecutor() {
    }

    public static GlideExecutor create() {
        return new GlideExecutor(MoreExecutors.newDirectExecutorService());
    }
}

/*
 * Immutable settings copied from a TaskConfigBuilder; create() returns one built from a fresh
 * builder's defaults.
 */
package com.zallario.sdk.core.internal.task;

public class TaskConfig {

    final Object value;

    TaskConfig(TaskConfigBuilder builder) {
        this.value = builder.value;
    }

    public static TaskConfig create() {
        return new TaskConfigBuilder().build();
    }
}

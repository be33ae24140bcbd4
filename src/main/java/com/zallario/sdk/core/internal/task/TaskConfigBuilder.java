/*
 * Mutable holder of the value that build() copies into a new TaskConfig.
 */
package com.zallario.sdk.core.internal.task;

public class TaskConfigBuilder {

    Object value;

    /**
     * 根据当前配置项创建<code>TaskConfig</code>实例
     *
     * @return 配置信息
     */
    public TaskConfig build() {
        return new TaskConfig(this);
    }
}

/*
 * Collects an event name and string-valued properties for one analytics report, preset with
 * appKey, sdkVersion and sdkType. Callers add upload details through the setters, and
 * AnalyticsAgent.report reads the name and the map.
 */
package com.media.upload.client.sdk.analytics;

import com.media.upload.client.sdk.AppConfig;

import java.util.HashMap;

public class ReportEvent {
    private String eventName;
    private HashMap<String, String> properties;

    public ReportEvent(String eventName) {
        this.eventName = eventName;
        this.properties = new HashMap();
        this.properties.put("appKey", AnalyticsAgent.sessionPrefix);
        this.properties.put("sdkVersion", AppConfig.sdkVersion);
        this.properties.put("sdkType", AppConfig.sdkType);
    }

    String getEventName() {
        return this.eventName;
    }

    /**
     * Stores String.valueOf of the value, so a null value becomes the text "null"; returns the
     * previous value for that key, or null if there was none.
     */
    public String putProperty(String name, Object val) {
        return (String) this.properties.put(name, String.valueOf(val));
    }

    public void setHost(Object val) {
        this.putProperty("host", val);
    }

    public void setNamespaceAndRequestId(Object namespace, Object requestId) {
        this.putProperty("namespace", namespace);
        this.putProperty("requestId", requestId);
    }

    public void setResult(Object totalTime, Object code, Object message, Object startDate, Object sessionID) {
        this.putProperty("totalTime", totalTime);
        this.putProperty("code", code);
        this.putProperty("message", message);
        this.putProperty("startDate", startDate);
        this.putProperty("sessionID", sessionID);
    }

    /**
     * Unlike setNamespaceAndRequestId, this writes requestId and uploadSize only when they are
     * non-null, so they stay absent rather than becoming "null"; a later write to the same key
     * replaces an earlier one.
     */
    public void setUploadInfo(Object namespace, Object requestId, Object useHttpdns, Object dir, Object name, Object uploadSize) {
        this.putProperty("namespace", namespace);
        if (requestId != null) {
            this.putProperty("requestId", requestId);
        }

        this.putProperty("useHttpdns", useHttpdns);
        this.putProperty("dir", dir);
        this.putProperty("name", name);
        if (uploadSize != null) {
            this.putProperty("uploadSize", uploadSize);
        }

    }

    /**
     * Returns the live map rather than a copy, so later property changes are visible to whoever
     * holds it.
     */
    HashMap<String, String> getProperties() {
        return this.properties;
    }
}

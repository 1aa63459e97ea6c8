// Stand-in for Firebase Messaging's RemoteMessage: the data map and the optional notification part.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public final Map<String, String> data = new HashMap<>();
    public final Notification notification;

    /**
     * Built from a data map and an optional notification here; Firebase's RemoteMessage is built
     * from a Bundle.
     */
    public RemoteMessage(Map<String, String> data) { this(data, null); }

    public RemoteMessage(Map<String, String> data, Notification notification) {
        if (data != null) this.data.putAll(data);
        this.notification = notification;
    }

    public Map<String, String> getData() { return data; }

    public Notification getNotification() { return notification; }

    public static class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() { return title; }

        public String getBody() { return body; }
    }
}

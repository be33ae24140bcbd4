/*
 * Puts either the given bitmap or, in the overload taking failReason, a default drawable into the
 * service's notification image. It then re-posts the notification and keeps the service in the
 * foreground with it. The two other callbacks do nothing.
 */
package com.simple.media;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.d.a.b.a.b_2;
import com.d.a.b.f.a_2;
import com.ixtenia.voaenglish.R;

class NotificationImageListener implements a_2 {

    final MusicService service;

    NotificationImageListener(final MusicService service) {
        this.service = service;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void b(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        try {
            service.notification.contentView.setImageViewResource(R.id.notification_image,
                    R.drawable.notification_default);
            // The expanded view is touched only on API 16 and up, where bigContentView exists.
            if (Build.VERSION.SDK_INT >= 16)
                service.notification.bigContentView.setImageViewResource(R.id.notification_image,
                        R.drawable.notification_default);
            // FLAG_NO_CLEAR keeps the user from swiping the notification away.
            service.notification.flags |= Notification.FLAG_NO_CLEAR;
            // notify refreshes the shown notification, and startForeground with the same id binds
            // the service to the updated one; errors are swallowed and leave the old image.
            if (service.notificationManager != null)
                service.notificationManager.notify(MusicService.notificationId, service.notification);
            service.startForeground(MusicService.notificationId, service.notification);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void a(String imageUri, View view, Bitmap bitmap) {
        try {
            service.notification.contentView.setImageViewBitmap(R.id.notification_image, bitmap);
            if (Build.VERSION.SDK_INT >= 16)
                service.notification.bigContentView.setImageViewBitmap(R.id.notification_image, bitmap);
            service.notification.flags |= Notification.FLAG_NO_CLEAR;
            if (service.notificationManager != null)
                service.notificationManager.notify(MusicService.notificationId, service.notification);
            service.startForeground(MusicService.notificationId, service.notification);
        } catch (Throwable ignored) {
        }
    }

}

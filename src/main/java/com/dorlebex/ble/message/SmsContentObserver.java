package com.dorlebex.ble.message;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.dorlebex.ble.log.LogcatHelper;
import com.dorlebex.ble.manager.BLEManager;

/**
 * Watches content://sms and forwards each newly received SMS (sender, body) to the watch while the
 * SMS switch is on. Only SMS received after the observer was made count, and the provider
 * reports one arrival several times, so the last forwarded row id is kept and not sent again.
 */
public class SmsContentObserver extends ContentObserver {

    private final Context context;
    /**
     * Rows dated before this are older SMS and are never forwarded, not even on the first change.
     */
    private final long createdAt = System.currentTimeMillis();
    /**
     * -1 matches no row id, so the first new SMS is sent.
     */
    private long lastId = -1;

    public SmsContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The older callback is routed to the Uri one, which ignores the uri.
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Cursor cursor = null;
        try {
            // Only the inbox is read, newest first, and only its top row, so two SMS arriving in
            // one change forward only the newer one.
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"_id", "address", "body", "date"}, null, null, "date desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            long id = cursor.getLong(0);
            String address = cursor.getString(1);
            String body = cursor.getString(2);
            long date = cursor.getLong(3);
            // Both dates are epoch ms. The id check stops the provider's repeated reports of one
            // arrival.
            if (id != lastId && date >= createdAt) {
                // The row is marked as seen even while the SMS switch is off, so turning the
                // switch on later does not resend it.
                lastId = id;
                if (BLEManager.getInstance().getNotification().isSms()) {
                    // The sender goes as the title and the body as the text.
                    NotificationReceiver.sendToWatch(NotificationReceiver.TYPE_SMS, address == null ? "" : address, body == null ? "" : body);
                }
            }
        } catch (Exception e) {
            // Without READ_SMS the query is refused; SMS are then not forwarded.
            LogcatHelper.getInstance().d("SmsContentObserver", "onChange: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

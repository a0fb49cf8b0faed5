/*
 * Keeps one repeating alarm per order, and each alarm fires the trace-upload broadcast to
 * LocBroadcastReceiver. onStartCommand creates or replaces the alarm for the order id in the start
 * intent and records its PendingIntent in pendingIntents. A destroy broadcast naming an order
 * cancels that order's alarm and removes it from the map. onDestroy cancels whatever is left and
 * unregisters the receiver, so the receiver registered in onCreate lives exactly as long as the
 * service.
 */
package com.cyberia.tourGuide.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.cyberia.tourGuide.receiver.LocBroadcastReceiver;
import com.cyberia.tourGuide.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OdMainService extends Service {

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, so the upload fires every 30 minutes.
     */
    private final static int ALARM_INTERVAL = 30 * 60 * 1000;  //定时时间间隔
    public static final String ACTION_DESTROY_ONE = "com.cyberia.tourGuide.order.destroy.one"; //销毁某个订单内容
    public static final String EXTRA_ORDER_ID = "InServerOrderId";

    AlarmManager alarmManager;
    /**
     * Keyed by order id. Starting again with the same id overwrites the entry, and because the
     * request code is the same, the same PendingIntent is updated rather than added.
     */
    private Map<String, PendingIntent> pendingIntents;//一个订单对应一个行踪记录定时任务

    @Override
    public void onCreate() {
        super.onCreate();
        pendingIntents = new HashMap<>();
        registerOrderReceiver();
    }


    private OrderDestroyReceiver orderReceiver; //订单销毁广播接收者

    private void registerOrderReceiver() {
        IntentFilter filter = new IntentFilter(OdMainService.ACTION_DESTROY_ONE);
        // The highest priority delivers ordered broadcasts here first, and abortBroadcast below
        // then stops lower receivers.
        filter.setPriority(1000);
        orderReceiver = new OrderDestroyReceiver();
        this.registerReceiver(orderReceiver, filter);
    }

    //订单销毁广播接收者
    private class OrderDestroyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //不是订单销毁的广播，不处理，丢弃
            if (!ACTION_DESTROY_ONE.equals(intent.getAction())) {
                abortBroadcast();
                return;
            }
            String order_id = intent.getStringExtra(EXTRA_ORDER_ID);
            if (order_id == null) {
                return;
            }
            // Removing through the iterator avoids ConcurrentModificationException and keeps
            // onDestroy from cancelling the same alarm again.
            if (alarmManager != null && pendingIntents != null && pendingIntents.size() > 0) {
                Iterator<Map.Entry<String, PendingIntent>> entryIterator = pendingIntents.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, PendingIntent> entry = entryIterator.next();
                    if (entry.getKey().equals(order_id)) {
                        alarmManager.cancel(entry.getValue());
                        entryIterator.remove();
                    }
                }
            }
            abortBroadcast();//终止广播向下传播
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service; then no alarm is scheduled.
        String key = intent != null ? intent.getStringExtra(EXTRA_ORDER_ID) : null;//订单对应行踪记录定时任务
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intEvent = new Intent(this, LocBroadcastReceiver.class);
        if (key != null) {
            intEvent.putExtra(EXTRA_ORDER_ID, key);  //服务器端的订单号
            Logger.log("order trace upload service onStartCommand : %s", key);
            intEvent.setAction("com.cyberia.touGuider.broadcast.action.send_loc");//定时上传轨迹点
            // The order id doubles as the request code, so each order gets its own PendingIntent.
            // A non-numeric id makes parseInt throw NumberFormatException. FLAG_UPDATE_CURRENT
            // refreshes the extras of an existing PendingIntent with that code.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Integer.parseInt(key),
                    intEvent, PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntents.put(key, pendingIntent);
            // The first trigger is now, then every ALARM_INTERVAL, and RTC_WAKEUP wakes the device
            // to deliver it.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    ALARM_INTERVAL, pendingIntent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only through startService; any bind attempt throws here.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onDestroy() {
        // Alarms and their PendingIntents are cancelled before the receiver is unregistered.
        // Unregistering keeps the receiver from leaking past the service's lifetime.
        if (alarmManager != null) {
            if (pendingIntents != null && pendingIntents.size() > 0) {
                for (Map.Entry<String, PendingIntent> entry : pendingIntents.entrySet()) {
                    alarmManager.cancel(entry.getValue());
                    entry.getValue().cancel();//取消任务
                }
            }
            alarmManager = null;
        }
        if (orderReceiver != null) {
            this.unregisterReceiver(orderReceiver);
            orderReceiver = null;
        }
        super.onDestroy();
    }


}

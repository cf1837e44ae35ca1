/*
 * Lets the user schedule or cancel a single reminder broadcast to AlarmReceiver at a time picked
 * on screen. Both buttons share one click handler. On every click it builds the same broadcast
 * PendingIntent, so the Set and Cancel paths refer to the same alarm. Set schedules the next
 * occurrence of the picked hour and minute, and Cancel removes it.
 */
package com.garleno.marcin.push_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

public class NotificationPage extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sent to AlarmReceiver as the "notificationId" extra; nothing here changes it, so every
     * reminder carries 1.
     */
    private int notificationId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_page);
        findViewById(R.id.btnSet).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        TimePicker timePicker = findViewById(R.id.tpTimePicker);

        Intent notificationIntent = new Intent(this, AlarmReceiver.class);

        notificationIntent.setAction("It's time!!!");
        notificationIntent.putExtra("notificationId", notificationId);
        // Request code 0, the fixed action and the same target class make every click build a
        // matching PendingIntent, which is what lets cancel() find the alarm that set() scheduled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);

        switch (view.getId()) {
            case R.id.btnSet:

                int hours = timePicker.getCurrentHour();
                int min = timePicker.getCurrentMinute();

                // Today at the picked time, or tomorrow when that time has already passed today.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, min);
                // Seconds are fixed at 1 and milliseconds keep their current value. Example:
                // picking 07:30 at 09:00 gives 07:30:01 today, which is already past, so the day
                // is advanced to tomorrow.
                calendar.set(Calendar.SECOND, 1);
                if (calendar.before(Calendar.getInstance())) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                long time = calendar.getTimeInMillis();
                // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; setting an alarm
                // with a matching PendingIntent replaces the earlier one.
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                Toast.makeText(this, "Your reminder has been set!", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btnCancel:
                alarmManager.cancel(pendingIntent);
                Toast.makeText(this, "You current reminder has been deleted!", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

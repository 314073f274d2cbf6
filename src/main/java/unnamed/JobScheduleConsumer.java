/*
 * Receives a delay in minutes. While the stored "enabled" flag is false, it schedules one delayed
 * wake-up that carries isInit=1. Below API 21 this is an AlarmManager broadcast to SetAlarm. From
 * API 21 it is a persisted JobScheduler job for UpdateJob. When the flag is true it does nothing.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import com.orhanobut.logger.Logger;
import com.raldevex.pub.service.job.SetAlarm;
import com.raldevex.pub.service.job.UpdateJob;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

final class JobScheduleConsumer implements Consumer {
    private final Context context;

    @Override
    public final void accept(Object param) {
        Integer delay = (Integer)param;

        // loadSetting returns false for a missing key, so a fresh install schedules. A null delay
        // fails when it is unboxed on the next line.
        if(!((Boolean) AdLoader.loadSetting(context,"enabled",Boolean.class))){
            // For example, a delay of 15 gives 900000 ms.
            long latency = TimeUnit.MINUTES.toMillis(delay);
            if (Build.VERSION.SDK_INT < 21) {
                Intent intent = new Intent(context, SetAlarm.class);
                intent.putExtra("isInit",1);
                // Request code 0 and flags 0 mean an equal intent gets the same PendingIntent, so
                // a later set replaces the earlier alarm instead of adding one.
                PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);

                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP counts wall-clock time and wakes the device at now plus latency.
                alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + latency, pi);
            }else {
                ComponentName serviceComponent = new ComponentName(context, UpdateJob.class);

                PersistableBundle pb = new PersistableBundle();
                pb.putInt("isInit",1);

                // The fixed job id identifies this job. setPersisted(true) needs the
                // RECEIVE_BOOT_COMPLETED permission, or build and schedule reject it.
                JobInfo.Builder builder = new JobInfo.Builder(264918912, serviceComponent)
                        .setPersisted(true)
                        .setExtras(pb);
                // The job may run any time from latency until 5 s after it. With 15 minutes, that
                // window is 900000 to 905000 ms.
                builder = builder.setMinimumLatency(latency);
                builder = builder.setOverrideDeadline(latency +5000L);

                JobInfo myJobInfo = builder.build();
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                List allPendingJobs = jobScheduler.getAllPendingJobs();
                // Any pending job of this app, whatever its id, prevents scheduling this one.
                if (allPendingJobs.isEmpty()) {
                    if (jobScheduler.schedule(myJobInfo) == JobScheduler.RESULT_SUCCESS) {
                        Logger.d("Job scheduled");
                    } else {
                        Logger.d("Job scheduling failed");
                    }
                } else {
                    Logger.d("Ya hay un job");
                }
            }
        }
    }

    private JobScheduleConsumer(Context context) {
        this.context = context;
    }

    public static Consumer create(Context context) {
        return new JobScheduleConsumer(context);
    }
}

/*
 * Runs on the Timer's thread but only hands host.post a Runnable, so
 * IiiiIIIiLllLILILIiIIiILLIIiiLiLIiLLLl executes wherever host.post dispatches it, once per
 * firing.
 */
package codec.bytes.text;

import com.mcto.sspsdk.a.f.p;

import java.util.TimerTask;

public class ReportTimerTask extends TimerTask {
    public final p host;

    public ReportTimerTask(p host){
        this.host = host;
    }

    @Override
    public void run() {
        this.host.post(new Runnable() {
            @Override
            public void run() {
                ReportTimerTask.this.host.IiiiIIIiLllLILILIiIIiILLIIiiLiLIiLLLl();
            }
        });
    }
}

/*
 * Holds one process-wide Context and Application, reached through get(). Both fields stay null
 * until initContext and initApplication are called, and they are set and read without
 * synchronization.
 */
package nu.vellania.catalyst.base.utils;

import android.app.Application;
import android.content.Context;

public class ContextUtil {
    private Context context;
    private Application application;
    
    public Application getApplication() {
        return application;
    }
    
    public static ContextUtil get() {
        return InstanceHolder.getInstance();
    }
    
    public Context getContext() {
        return context;
    }
    
    public void initApplication(Application application) {
        this.application = application;
        
    }
    
    public void initContext(Context context) {
        this.context = context;
    }
    
    /**
     * The nested class is initialized on the first get(), which creates the single instance at
     * that point.
     */
    public static final class InstanceHolder {
        public final static ContextUtil INSTANCE = new ContextUtil();
        
        public static ContextUtil getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Finds a two-argument method (String, IPackageStatsObserver) on the package manager's runtime
 * class by reflection, calls it for one package, and blocks until the observer callback fires. The
 * callback writes its sum into the shared cacheSize field, and the latch makes the caller read
 * that field only after the callback's countDown. Any exception during lookup, invocation or
 * waiting returns 0.
 */
package codec.bytes.text;

import android.app.Activity;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public class CacheSizeReader {
    public Method method;
    public long cacheSize = 0L;

    public Long readCacheSize(Activity c, String appPackageName, int end) {
        try {
            // getMethod finds only public methods whose parameter types match exactly; if none
            // matches, the NoSuchMethodException goes to the catch and the result is 0.
            method = c.getPackageManager().getClass()
                    .getMethod(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new Class[]{String.class, IPackageStatsObserver.class});
            // The count is one, so the single countDown in the callback releases the await below.
            final CountDownLatch latch = new CountDownLatch(1);
            method.invoke(c.getPackageManager(), appPackageName,
                    new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats pStats,
                                                        boolean succeeded) {

                            if (succeeded) {
                                try {
                                    // For example, cacheSize 100 and externalCacheSize 50 give
                                    // 150, which is the result for any end other than -1.
                                    cacheSize = pStats.cacheSize
                                            + pStats.externalCacheSize;

                                    // with -1, data and code sizes are counted as well
                                    if (end == -1) {
                                        cacheSize += pStats.dataSize;

                                        cacheSize += pStats.externalDataSize;

                                        cacheSize += pStats.codeSize;

                                        cacheSize += pStats.externalCodeSize;
                                    }
                                } catch (Exception ignore) {
                                }
                            }

                            // This runs whether or not succeeded is true, so the waiting caller is
                            // released even when no sizes were reported.
                            latch.countDown();
                        }
                    });

            latch.await();
            return cacheSize;
        } catch (Exception e) {
            return 0L;
        }

    }
}
